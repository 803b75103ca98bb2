/*
 * Tests InterstitialAds. loadInterstitial keeps a loaded ad in mInterstitialAdAdmob.
 * showInterstitial shows it, starts the intent only after the ad is dismissed, finishes the
 * activity when asked and loads the next ad. A count makes only the count-th call show the ad. A
 * spent ad leads to the custom fallback dialog. A custom image URL, or no key at all, leads
 * straight to the custom dialog.
 */
package com.torderio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;

import com.google.android.ads.nativetemplates.R;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class InterstitialAdsTest extends AdsTestBase {
    private final Intent next = new Intent("com.torderio.NEXT");

    @Test
    public void aLoadedAdShowsThenTheIntentStartsTheActivityFinishesAndTheNextAdLoads() {
        AdsKeys.interstitialId = "g-inter";
        InterstitialAds.loadInterstitial(activity);
        idle();
        InterstitialAd loaded = InterstitialAds.mInterstitialAdAdmob;
        assertNotNull(loaded);

        // Nothing starts and the activity is not finishing until idle runs the show and the
        // dismissal, so navigation waits for the ad to close.
        InterstitialAds.showInterstitial(activity, next, true, false);
        assertNull(nextStarted());
        assertFalse(activity.isFinishing());
        idle();
        assertEquals(next.getAction(), nextStarted().getAction());
        assertTrue(activity.isFinishing());
        assertNotNull(InterstitialAds.mInterstitialAdAdmob);
        assertNotSame(loaded, InterstitialAds.mInterstitialAdAdmob);
    }

    @Test
    public void withCountThreeCallsOneAndTwoOnlyNavigateAndCallThreeShows() {
        AdsKeys.interstitialId = "g-inter";
        // With count "3" and the fourth argument true, the first two calls only start the intent,
        // and the third shows the ad.
        AdsKeys.interstitialCount = "3";
        InterstitialAds.loadInterstitial(activity);
        idle();

        for (int call = 1; call <= 2; call++) {
            InterstitialAds.showInterstitial(activity, next, false, true);
            assertEquals(next.getAction(), nextStarted().getAction());
        }
        InterstitialAds.showInterstitial(activity, next, false, true);
        assertNull(nextStarted());
        idle();
        assertEquals(next.getAction(), nextStarted().getAction());
    }

    @Test
    public void anAdThatFailsToShowGivesTheFallbackAdThatNavigatesOnceAndANewAdLoads() {
        AdsKeys.interstitialId = "g-inter";
        InterstitialAds.loadInterstitial(activity);
        idle();
        InterstitialAd spent = InterstitialAds.mInterstitialAdAdmob;
        // Showing the ad directly spends it, so the show inside showInterstitial fails.
        spent.show(activity);
        idle();

        InterstitialAds.showInterstitial(activity, next, false, false);
        idle();
        // A failed show leads to the fallback dialog instead of navigation, and a fresh ad is
        // loaded. Its skip starts the intent once, so a second pop finds nothing.
        assertNull(nextStarted());
        assertNotNull(InterstitialAds.mInterstitialAdAdmob);
        assertNotSame(spent, InterstitialAds.mInterstitialAdAdmob);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.skipTv).performClick();
        assertEquals(next.getAction(), nextStarted().getAction());
        assertNull(nextStarted());
    }

    private void assertCustomDialogOpens(String url) {
        // A null intent is passed because only the image click is checked here.
        InterstitialAds.showInterstitial(activity, null, false, false);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.imgFullAds).performClick();
        assertEquals(url, nextStarted().getDataString());
    }

    @Test
    public void aCustomImageUrlGivesTheCustomDialogBeforeAnyNetwork() {
        AdsKeys.interstitialId = "g-inter";
        // The image need not load: a non-empty interstitialImageUrl alone chooses the custom
        // dialog ahead of the set interstitialId.
        AdsKeys.interstitialImageUrl = "http://127.0.0.1:1/ad.png";
        AdsKeys.interstitialNavigationUrl = "https://x.test/inter-offer";
        assertCustomDialogOpens("https://x.test/inter-offer");
    }

    @Test
    public void noKeyGivesTheCustomDialogWithThePlaceholder() {
        AdsKeys.staticIntersUrl = "https://x.test/static-inter";
        assertCustomDialogOpens("https://x.test/static-inter");
    }
}
