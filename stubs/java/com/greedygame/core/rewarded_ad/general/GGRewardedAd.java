/* Stand-in (stubs/) for the GreedyGame ads SDK, which no registry here serves: no network, no screens. */
package com.greedygame.core.rewarded_ad.general;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Every show calls onReward and then closes with no user action, and loads never fail, unlike the
 * GreedyGame SDK.
 */
public class GGRewardedAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private GGRewardedAdsEventListener listener;
    private boolean adLoaded;

    public GGRewardedAd(Activity activity, String unitId) {
    }

    public void setListener(GGRewardedAdsEventListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(() -> {
            adLoaded = true;
            if (listener != null) {
                listener.onAdLoaded();
            }
        });
    }

    public boolean isAdLoaded() {
        return adLoaded;
    }

    public void show() {
        adLoaded = false;
        handler.post(() -> {
            if (listener != null) {
                listener.onAdOpened();
                listener.onReward();
            }
        });
        handler.post(() -> {
            if (listener != null) {
                listener.onAdClosed();
            }
        });
    }
}
