/*
 * Tests CustomFullAds.loadCustomFullAds, which shows an AlertDialog with a full-screen image and a
 * skip label. For a rewarded ad, skip stays disabled behind a seconds countdown for about five
 * seconds. Skip starts the given intent, closes the dialog, and finishes the activity only when
 * asked. The image opens the ad's own navigation URL, or the static URL for its kind when
 * isStaticBanner is set.
 */
package com.torderio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.ads.nativetemplates.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.nio.file.Paths;
import java.time.Duration;

public class CustomFullAdsTest extends AdsTestBase {
    /**
     * A bare action is enough, because the tests compare only the action of the started intent.
     */
    private final Intent next = new Intent("com.torderio.NEXT");

    private AlertDialog show(boolean finishActivity, boolean isStaticBanner, boolean isRewardedAd) {
        CustomFullAds.loadCustomFullAds(activity, next, finishActivity, isStaticBanner, isRewardedAd);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void aRewardedAdShowsItsImageAndKeepsSkipDisabledForFiveSeconds() throws Exception {
        AdsKeys.rewardedImageUrl = startServer(Paths.get("stubs/data/ads.json")) + "images/ad.png";
        AlertDialog dialog = show(true, false, true);
        TextView skip = dialog.findViewById(R.id.skipTv);
        ImageView image = dialog.findViewById(R.id.imgFullAds);
        idleUntil(() -> image.getDrawable() != null);
        assertNotNull(image.getDrawable());

        assertFalse(skip.isEnabled());
        assertTrue(skip.getText().toString().endsWith(" Secs"));
        // After 3.5 s skip is still disabled, and after a further 1.6 s (5.1 s in all) it is
        // enabled, so the countdown ends between those two times.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertFalse(skip.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertTrue(skip.isEnabled());
        assertEquals("Skip >>", skip.getText().toString());

        skip.performClick();
        assertEquals(next.getAction(), nextStarted().getAction());
        // finishActivity was true, so the activity finishes as well.
        assertTrue(activity.isFinishing());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void skipStartsTheIntentAndFinishesOnlyWhenAsked() {
        AlertDialog dialog = show(false, true, false);
        TextView skip = dialog.findViewById(R.id.skipTv);
        assertTrue(skip.isEnabled());

        skip.performClick();
        assertEquals(next.getAction(), nextStarted().getAction());
        assertFalse(activity.isFinishing());
        assertFalse(dialog.isShowing());
    }

    private void assertImageOpens(boolean isStaticBanner, boolean isRewardedAd, String url) {
        // Each call opens a new dialog, and the latest one is the one clicked.
        show(false, isStaticBanner, isRewardedAd).findViewById(R.id.imgFullAds).performClick();
        // The link's activity starts after the intent, so it comes first as the latest.
        assertEquals(url, nextStarted().getDataString());
        // A second pop returns the ad's own intent, so clicking the image also moves the app
        // onward.
        assertEquals(next.getAction(), nextStarted().getAction());
    }

    @Test
    public void theImageOpensTheAdsOwnLinkOrTheStaticOne() {
        AdsKeys.rewardedNavigationUrl = "https://x.test/rewarded";
        AdsKeys.interstitialNavigationUrl = "https://x.test/inter";
        AdsKeys.staticRewardedUrl = "https://x.test/static-rewarded";
        AdsKeys.staticIntersUrl = "https://x.test/static-inter";
        // The four calls cover both flags: the ad's own links when isStaticBanner is false and the
        // static links when it is true, for rewarded and interstitial ads alike.
        assertImageOpens(false, true, "https://x.test/rewarded");
        assertImageOpens(false, false, "https://x.test/inter");
        assertImageOpens(true, true, "https://x.test/static-rewarded");
        assertImageOpens(true, false, "https://x.test/static-inter");
    }
}
