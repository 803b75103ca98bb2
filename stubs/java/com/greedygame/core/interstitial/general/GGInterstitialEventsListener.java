/* Stand-in (stubs/) for the GreedyGame ads SDK, which no registry here serves: no network, no screens. */
package com.greedygame.core.interstitial.general;

import com.greedygame.core.models.general.AdErrors;

public interface GGInterstitialEventsListener {
    void onAdLoaded();

    void onAdOpened();

    void onAdClosed();

    void onAdLoadFailed(AdErrors adErrors);

    void onAdShowFailed();
}
