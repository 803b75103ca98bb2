/* Stand-in (stubs/) for the GreedyGame ads SDK, which no registry here serves: no network, no screens. */
package com.greedygame.core.adview.general;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class GGAdview extends View {
    public GGAdview(Context context) {
        super(context);
    }

    public void setUnitId(String unitId) {
    }

    public void setAdsMaxHeight(int adsMaxHeight) {
    }

    public void loadAd(AdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(callback::onAdLoaded);
    }
}
