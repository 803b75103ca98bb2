/* Stand-in (stubs/) for the GreedyGame ads SDK, which no registry here serves: no network, no screens. */
package com.greedygame.core.rewarded_ad.general;

import com.greedygame.core.models.general.AdErrors;

public interface GGRewardedAdsEventListener {
    void onAdLoaded();

    void onAdLoadFailed(AdErrors adErrors);

    void onReward();

    void onAdShowFailed();

    void onAdOpened();

    void onAdClosed();
}
