/* Stand-in (stubs/) for the GreedyGame ads SDK, which no registry here serves: no network, no screens. */
package com.greedygame.core.adview.general;

import com.greedygame.core.models.general.AdErrors;

public interface AdLoadCallback {
    void onAdLoaded();

    void onAdLoadFailed(AdErrors adErrors);

    void onUiiOpened();

    void onUiiClosed();

    void onReadyForRefresh();
}
