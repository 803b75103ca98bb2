/*
 * Fills a given FrameLayout with one banner, taking the first source that has a non-empty key in
 * AdsKeys, in this order: a custom image from bannerImageUrl, then AdMob, Unity, GreedyGame,
 * AppLovin MAX and ironSource. The same ImageView (id imgBanner) serves both the custom image and
 * the bundled fallback image that showFailed puts in place. The fallback is used when no source is
 * configured, when AdMob reports a load failure, or when the custom image fails to load. All
 * configuration comes from static AdsKeys fields, and the click handlers write back into some of
 * them. When a fallback or custom image is shown, the frame's other children are removed.
 */
package com.torderio;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.ads.nativetemplates.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.greedygame.core.adview.general.AdLoadCallback;
import com.greedygame.core.adview.general.GGAdview;
import com.greedygame.core.models.general.AdErrors;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

/**
 * Holds no per-call state; each call reads its inputs from the arguments and from AdsKeys.
 */
public class BannerAds {
    private static String TAG = "AllBannerAds";


    /**
     * Picks one banner source and attaches it to adsFrameLayout. A null view means imgBanner is
     * looked up in the activity instead, and a null frame makes the call do nothing.
     */
    public static void showBannerAds(FrameLayout adsFrameLayout, View view, Activity activity) {

        if (adsFrameLayout == null) {
            return;
        }
        ImageView imgBanner = null;
        // A failed lookup, such as a null activity when view is null, is only printed. imgBanner
        // then stays null, which turns off both the custom-image and fallback paths.
        try {
            if (view == null) {
                imgBanner = activity.findViewById(R.id.imgBanner);
            } else {
                imgBanner = view.findViewById(R.id.imgBanner);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Anonymous listeners can capture only effectively final locals, and imgBanner is
        // assigned more than once, so this copy is what the callbacks use.
        ImageView finalImgBanner = imgBanner;
        // The custom image goes ahead of every network, but only if the image view was found. For
        // example, with bannerImageUrl set but no imgBanner in the layout, the AdMob check is
        // tried next.
        if (!AdsKeys.bannerImageUrl.isEmpty() && finalImgBanner != null) {
            // custom banner
            showCustomAds(activity, adsFrameLayout, finalImgBanner);
        } else if (!AdsKeys.bannerId.equals("")) {
            try {
                // AdMob path, using the standard 320x50 banner size.
                AdView adView = new AdView(activity);
                adView.setAdSize(AdSize.BANNER);
                adView.setAdUnitId(AdsKeys.bannerId);
                adView.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        // showFailed clears the frame, so this failed AdView is replaced by the
                        // fallback image.
                        showFailed(activity, adsFrameLayout, finalImgBanner);
                    }

                    @Override
                    public void onAdOpened() {
                        super.onAdOpened();
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                    }

                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                    }
                });

                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
                // The frame is cleared and the AdView attached straight after loadAd, so the
                // banner appears by itself in the frame once the load succeeds.
                adsFrameLayout.removeAllViews();
                adsFrameLayout.addView(adView);

            } catch (Exception e) {
                // An exception in this block is only logged; no fallback is shown and the frame
                // keeps whatever it held before.
                Log.d(TAG, "showBannerAds: " + e.getMessage());
            }
        } else if (!AdsKeys.unityBannerId.equals("")) {
            // Unity path with a fixed 320x50 size. The frame is not cleared here, so the banner is
            // added next to any existing children.
            BannerView bottomBanner = new BannerView(activity, AdsKeys.unityBannerId, new UnityBannerSize(320, 50));
            bottomBanner.setListener(new BannerView.IListener() {
                @Override
                public void onBannerLoaded(BannerView bannerAdView) {
                    // Only a successful load changes anything; the failure callback is empty, so
                    // no fallback follows.
                    bottomBanner.setVisibility(View.VISIBLE);
                }

                @Override
                public void onBannerClick(BannerView bannerAdView) {

                }

                @Override
                public void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo) {

                }

                @Override
                public void onBannerLeftApplication(BannerView bannerView) {

                }
            });


            adsFrameLayout.addView(bottomBanner);
            bottomBanner.load();

        } else if (!AdsKeys.greedyGameBannerID.equals("")) {
            GGAdview ggAdview = new GGAdview(activity);
            ggAdview.setUnitId(AdsKeys.greedyGameBannerID);

            // Caps the GreedyGame view at 250 in height.
            ggAdview.setAdsMaxHeight(250);
            ggAdview.loadAd(new AdLoadCallback() {
                @Override
                public void onAdLoaded() {
                    adsFrameLayout.setVisibility(View.VISIBLE);
                    Log.d(TAG, "onAdLoaded: ");

                }

                @Override
                public void onAdLoadFailed(AdErrors adErrors) {
                    Log.d(TAG, "onAdLoadFailed: ");
                }

                @Override
                public void onUiiOpened() {
                    Log.d(TAG, "onUiiOpened: ");
                }

                @Override
                public void onUiiClosed() {
                    Log.d(TAG, "onUiiClosed: ");
                }

                @Override
                public void onReadyForRefresh() {
                    Log.d(TAG, "onReadyForRefresh: ");
                }
            });
            // The frame is made visible before the load result arrives, and onAdLoaded sets it
            // again; a failure is only logged.
            adsFrameLayout.setVisibility(View.VISIBLE);
            adsFrameLayout.addView(ggAdview);

        } else if (!AdsKeys.maxBannerId.equals("")) {
            // MAX view is attached before its listener is set and the load starts. Every callback
            // is empty, so the outcome is not acted on and no fallback follows.
            MaxAdView adView = new MaxAdView(AdsKeys.maxBannerId, activity);
            adsFrameLayout.addView(adView);
            adView.setListener(new MaxAdViewAdListener() {
                @Override
                public void onAdExpanded(MaxAd ad) {

                }

                @Override
                public void onAdCollapsed(MaxAd ad) {

                }

                @Override
                public void onAdLoaded(MaxAd ad) {

                }

                @Override
                public void onAdDisplayed(MaxAd ad) {


                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {

                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                }

                @Override
                public void onAdClicked(MaxAd ad) {

                }

                @Override
                public void onAdHidden(MaxAd ad) {

                }
            });
            adView.setRevenueListener(new MaxAdRevenueListener() {
                @Override
                public void onAdRevenuePaid(final MaxAd ad) {


                }
            });
            adView.loadAd();

        } else if (!AdsKeys.ironSourceAppKeyBanner.equals("")) {
            // ironSource banner is created, attached, given a listener and then loaded through
            // IronSource.loadBanner. IronSource.init is called in InitializeAds when any of the
            // three ironSource keys is set.
            IronSourceBannerLayout banner = IronSource.createBanner(activity, ISBannerSize.BANNER);


            adsFrameLayout.addView(banner);
            banner.setBannerListener(new BannerListener() {
                @Override
                public void onBannerAdLoaded() {
                    // Called after an ad has been successfully loaded
                    adsFrameLayout.setVisibility(View.VISIBLE);
                    Log.d(TAG, "onBannerAdLoaded: ");
                }

                @Override
                public void onBannerAdLoadFailed(IronSourceError error) {
                    Log.d(TAG, "onBannerAdLoadFailed: ");
                    // Called after a banner has attempted to load an ad but failed.
                }

                @Override
                public void onBannerAdClicked() {
                    Log.d(TAG, "onBannerAdClicked: ");
                    // Called after a banner has been clicked.
                }

                @Override
                public void onBannerAdScreenPresented() {
                    Log.d(TAG, "onBannerAdScreenPresented: ");
                    // Called when a banner is about to present a full screen content.
                }

                @Override
                public void onBannerAdScreenDismissed() {
                    Log.d(TAG, "onBannerAdScreenDismissed: ");
                    // Called after a full screen content has been dismissed.
                }

                @Override
                public void onBannerAdLeftApplication() {
                    Log.d(TAG, "onBannerAdLeftApplication: ");
                    // Called when a user would be taken out of the application context.
                }
            });


            IronSource.loadBanner(banner);


        } else {
            // No network key is set, so the bundled fallback image is used if the image view
            // exists.
            showFailed(activity, adsFrameLayout, finalImgBanner);
        }


    }

    /**
     * Shows the bundled failed_banner image, makes it open staticBannerUrl, and puts it alone in
     * the frame. Without an image view the frame is left as it is.
     */
    private static void showFailed(Activity activity, FrameLayout adsFrameLayout, ImageView finalImgBanner) {
        // Without an image view nothing changes and the frame keeps its old content.
        if (finalImgBanner == null) {
            return;
        }
        Glide.with(activity).load(R.drawable.failed_banner).into(finalImgBanner);
        finalImgBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty staticBannerUrl is replaced by staticUrl on the first click, and the
                // change stays in the shared static field for every later click and caller.
                if (AdsKeys.staticBannerUrl.isEmpty()) {
                    AdsKeys.staticBannerUrl = AdsKeys.staticUrl;
                }
                try {

                    // If no app can handle the URI, startActivity throws; the exception is caught
                    // and only logged.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AdsKeys.staticBannerUrl)));
                } catch (Exception e) {
                    Log.d("TAG", "onClick: ");
                }
            }
        });
        // Clearing the frame first detaches the image view when it already sits inside this frame.
        // addView only accepts a view that has no parent.
        adsFrameLayout.removeAllViews();
        adsFrameLayout.addView(finalImgBanner);
    }

    /**
     * Loads bannerImageUrl as a bitmap through the application context, so the request is not tied
     * to the activity's lifecycle. The image is moved into the frame only once the bitmap is
     * ready, so the frame keeps its earlier content while the load is in progress. The click
     * target is set right away, whatever the outcome of the load.
     */
    private static void showCustomAds(Activity activity, FrameLayout adsFrameLayout, ImageView imgBanner) {

        Uri uri = Uri.parse(AdsKeys.bannerImageUrl);
        Glide.with(activity.getApplicationContext())
                .asBitmap()
                .load(uri)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // Glide refuses a new load into the same view from inside its callback,
                        // so the fallback is posted to the main thread.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                showFailed(activity, adsFrameLayout, imgBanner);
                            }
                        });
                        // Returning false lets Glide finish its normal handling of the target
                        // before the fallback is set.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // On success the frame is cleared and holds only the image view. Returning
                        // false lets Glide put the bitmap into the view itself.
                        adsFrameLayout.removeAllViews();
                        adsFrameLayout.addView(imgBanner);
                        return false;
                    }
                }).into(imgBanner);

        // This listener is set at once. If the load later fails, showFailed replaces it with its
        // own listener.
        imgBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same fallback rule as in showFailed: an empty bannerNavigationUrl is overwritten
                // with staticUrl on the shared static field.
                if (AdsKeys.bannerNavigationUrl.isEmpty()) {
                    AdsKeys.bannerNavigationUrl = AdsKeys.staticUrl;
                }
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AdsKeys.bannerNavigationUrl)));
                } catch (Exception e) {
                    Log.d("TAG", "onClick: ");
                }
            }
        });
    }
}
