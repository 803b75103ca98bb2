/*
 * Tests BannerAds.showBannerAds on the banner layout. A custom image URL is drawn into imgBanner
 * and opens its link. A failed image, or no key at all, gives a placeholder that opens the static
 * banner URL. Otherwise the first network in a fixed order that has a key adds its view to the
 * frame. Images load on other threads, so tests idle the main looper until a drawable appears.
 */
package com.torderio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.applovin.mediation.ads.MaxAdView;
import com.google.android.ads.nativetemplates.R;
import com.google.android.gms.ads.AdView;
import com.greedygame.core.adview.general.GGAdview;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.unity3d.services.banners.BannerView;

import org.junit.Before;
import org.junit.Test;

import java.nio.file.Paths;

public class BannerAdsTest extends AdsTestBase {
    private FrameLayout frame;
    private ImageView imgBanner;

    @Before
    public void showBannerLayout() {
        activity.setContentView(R.layout.layout_banner);
        imgBanner = activity.findViewById(R.id.imgBanner);
        // The frame is found as imgBanner's parent, so showBannerAds gets the container that
        // already holds the image.
        frame = (FrameLayout) imgBanner.getParent();
    }

    private void assertOpens(String url) {
        imgBanner.performClick();
        Intent opened = nextStarted();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(url, opened.getDataString());
    }

    @Test
    public void customBannerImageFromTheServerFillsTheFrameAndOpensItsLink() throws Exception {
        AdsKeys.bannerImageUrl = startServer(Paths.get("stubs/data/ads.json")) + "images/ad.png";
        AdsKeys.bannerNavigationUrl = "https://x.test/offer";
        // An extra child is added first, so the test can see the custom-image path remove other
        // views and leave only imgBanner.
        View other = new View(activity);
        frame.addView(other);

        BannerAds.showBannerAds(frame, null, activity);
        idleUntil(() -> imgBanner.getDrawable() != null && frame.getChildCount() == 1);

        assertNotNull(imgBanner.getDrawable());
        assertEquals(1, frame.getChildCount());
        assertSame(imgBanner, frame.getChildAt(0));
        assertOpens("https://x.test/offer");
    }

    @Test
    public void aCustomImageThatFailsToLoadGivesThePlaceholder() throws Exception {
        // missing.png is not served, so the load fails, and the placeholder opens staticBannerUrl
        // because no navigation URL is set.
        AdsKeys.bannerImageUrl = startServer(Paths.get("stubs/data/ads.json")) + "images/missing.png";
        AdsKeys.staticBannerUrl = "https://x.test/static-banner";
        BannerAds.showBannerAds(frame, null, activity);
        idleUntil(() -> imgBanner.getDrawable() != null);

        assertNotNull(imgBanner.getDrawable());
        assertOpens("https://x.test/static-banner");
    }

    private View bannerShown() {
        // Each call adds its view to the frame, so the shown banner is taken as the frame's last
        // child.
        BannerAds.showBannerAds(frame, frame, activity);
        return frame.getChildAt(frame.getChildCount() - 1);
    }

    @Test
    public void theFirstNetworkWithAKeyWins() {
        // All five keys are set and then cleared one at a time from the front. The assertions
        // therefore fix the order: AdView, BannerView, GGAdview, MaxAdView, then
        // IronSourceBannerLayout.
        AdsKeys.bannerId = "g-banner";
        AdsKeys.unityBannerId = "unity-banner";
        AdsKeys.greedyGameBannerID = "gg-banner";
        AdsKeys.maxBannerId = "max-banner";
        AdsKeys.ironSourceAppKeyBanner = "iron-key";
        assertTrue(bannerShown() instanceof AdView);
        AdsKeys.bannerId = "";
        assertTrue(bannerShown() instanceof BannerView);
        AdsKeys.unityBannerId = "";
        assertTrue(bannerShown() instanceof GGAdview);
        AdsKeys.greedyGameBannerID = "";
        assertTrue(bannerShown() instanceof MaxAdView);
        AdsKeys.maxBannerId = "";
        assertTrue(bannerShown() instanceof IronSourceBannerLayout);
    }

    @Test
    public void noKeyShowsThePlaceholderThatOpensTheStaticUrl() throws Exception {
        AdsKeys.staticBannerUrl = "https://x.test/static-banner";
        BannerAds.showBannerAds(frame, null, activity);
        idleUntil(() -> imgBanner.getDrawable() != null);

        assertNotNull(imgBanner.getDrawable());
        assertSame(imgBanner, frame.getChildAt(0));
        assertOpens("https://x.test/static-banner");

        // With staticBannerUrl empty, the placeholder falls back to AdsKeys.staticUrl.
        AdsKeys.staticBannerUrl = "";
        assertOpens(AdsKeys.staticUrl);
    }

    @Test
    public void noKeyAndNoImageViewLeavesTheFrameAsItIs() {
        // With no key and a second layout that does not hold imgBanner, frame keeps imgBanner as
        // its first child.
        BannerAds.showBannerAds(frame, new FrameLayout(activity), activity);
        idle();
        assertSame(imgBanner, frame.getChildAt(0));
    }
}
