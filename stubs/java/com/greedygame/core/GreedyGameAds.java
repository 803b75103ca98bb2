/* Stand-in (stubs/) for the GreedyGame ads SDK, which no registry here serves: no network, no screens. */
package com.greedygame.core;

import android.os.Handler;
import android.os.Looper;

import com.greedygame.core.interfaces.GreedyGameAdsEventsListener;

public class GreedyGameAds {
    public static void initWith(AppConfig appConfig, GreedyGameAdsEventsListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::onInitSuccess);
    }
}
