/* Stand-in (stubs/) for the GreedyGame ads SDK, which no registry here serves: no network, no screens. */
package com.greedygame.core;

import android.content.Context;

public class AppConfig {
    public static class Builder {
        public Builder(Context context) {
        }

        public Builder withAppId(String appId) {
            return this;
        }

        public AppConfig build() {
            return new AppConfig();
        }
    }
}
