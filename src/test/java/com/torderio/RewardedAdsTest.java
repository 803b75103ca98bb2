/*
 * Tests RewardedAds in the same way as interstitials. A loaded mRewardedAd is shown, the intent
 * starts after dismissal, the activity finishes when asked and a new ad loads. A count makes only
 * the count-th call show the ad. A show made while the reload after a dismissal is still queued
 * navigates at once. A spent ad leads to the fallback dialog without starting the intent.
 */
package com.torderio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.ads.rewarded.RewardedAd;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class RewardedAdsTest extends AdsTestBase {
    private final Intent next = new Intent("com.torderio.NEXT");

    @Test
    public void aLoadedAdShowsThenTheIntentStartsTheActivityFinishesAndTheNextAdLoads() {
        AdsKeys.rewardedId = "g-rewarded";
        RewardedAds.loadAds(activity);
        idle();
        RewardedAd loaded = RewardedAds.mRewardedAd;
        assertNotNull(loaded);

        RewardedAds.showRewardedAds(activity, next, true, false);
        assertNull(nextStarted());
        assertFalse(activity.isFinishing());
        idle();
        assertEquals(next.getAction(), nextStarted().getAction());
        assertTrue(activity.isFinishing());
        assertNotNull(RewardedAds.mRewardedAd);
        assertNotSame(loaded, RewardedAds.mRewardedAd);
    }

    @Test
    public void withCountThreeCallsOneAndTwoOnlyNavigateAndCallThreeShows() {
        AdsKeys.rewardedId = "g-rewarded";
        // Count "3" with the fourth argument true gives two calls that only navigate, then a third
        // that shows the ad.
        AdsKeys.rewardedCount = "3";
        RewardedAds.loadAds(activity);
        idle();

        for (int call = 1; call <= 2; call++) {
            RewardedAds.showRewardedAds(activity, next, false, true);
            assertEquals(next.getAction(), nextStarted().getAction());
        }
        RewardedAds.showRewardedAds(activity, next, false, true);
        assertNull(nextStarted());
        idle();
        assertEquals(next.getAction(), nextStarted().getAction());
    }

    @Test
    public void aShowBeforeTheReloadEndsNavigatesAtOnce() {
        AdsKeys.rewardedId = "g-rewarded";
        RewardedAds.loadAds(activity);
        idle();
        RewardedAds.showRewardedAds(activity, next, false, false);
        // Shown, then dismissed; the reload that the dismissal asks for is still queued.
        shadowOf(Looper.getMainLooper()).runOneTask();
        // Running two single tasks instead of idling leaves the reload pending, so the next call
        // finds no ad ready.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(next.getAction(), nextStarted().getAction());

        RewardedAds.showRewardedAds(activity, next, false, false);
        assertEquals(next.getAction(), nextStarted().getAction());
    }

    @Test
    public void anAdThatFailsToShowGivesTheFallbackAdAloneAndANewAdLoads() {
        AdsKeys.rewardedId = "g-rewarded";
        RewardedAds.loadAds(activity);
        idle();
        RewardedAd spent = RewardedAds.mRewardedAd;
        // Showing the ad directly with an empty reward listener spends it before showRewardedAds
        // tries to show it.
        spent.show(activity, rewardItem -> { });
        idle();

        RewardedAds.showRewardedAds(activity, next, false, false);
        idle();
        // Only checks that the fallback dialog is showing and that no intent has started; skip is
        // not clicked here.
        assertNull(nextStarted());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertNotNull(RewardedAds.mRewardedAd);
        assertNotSame(spent, RewardedAds.mRewardedAd);
    }
}
