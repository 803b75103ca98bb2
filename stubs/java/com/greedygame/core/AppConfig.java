/* Stand-in (stubs/) for the GreedyGame ads SDK, which no registry here serves: no network, no screens. */
package com.greedygame.core;

import android.content.Context;

public class AppConfig {
    private final String appId;

    private AppConfig(String appId) {
        this.appId = appId;
    }

    public static class Builder {
        private String appId;

        public Builder(Context context) {
        }

        public Builder withAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public AppConfig build() {
            return new AppConfig(appId);
        }
    }
}
