/*
 * Loads and shows full-screen interstitial ads from one ad network, picked by the first non-empty
 * id in AdsKeys in a fixed order: AdMob, Unity, GreedyGame, AppLovin MAX, then IronSource.
 * loadInterstitial requests an ad and keeps it either in a static field (AdMob, GreedyGame, MAX)
 * or inside the network SDK (Unity, IronSource). showInterstitial later reads those same fields
 * and ids. A shared click counter in AdsKeys can skip the show. Outside the CustomFullAds paths, a
 * show either navigates at once when no ad is ready, or waits for the ad's close or failure
 * callback before starting the intent and optionally finishing the activity; most of these paths
 * also request the next ad.
 */
package com.torderio;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.greedygame.core.interstitial.general.GGInterstitialAd;
import com.greedygame.core.interstitial.general.GGInterstitialEventsListener;
import com.greedygame.core.models.general.AdErrors;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.internal.special.SpecialsBridge;
import com.safedk.android.utils.Logger;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

/**
 * All state is static, so each network's loaded ad is shared by every activity that calls in.
 */
public class InterstitialAds {
    /**
     * Holds the AdMob ad from the last successful load. It is null before any load succeeds, after
     * a load failure, and once the ad has been shown or has failed to show.
     */
    static InterstitialAd mInterstitialAdAdmob;
    /**
     * A new GreedyGame ad object is made on each load; showInterstitial asks it whether its ad is
     * loaded.
     */
    static GGInterstitialAd greedyInterstitial;
    /**
     * A new MAX ad object is made on each load; showInterstitial shows it only when isReady is
     * true.
     */
    static MaxInterstitialAd maxInterstitialAd;
    private final static String TAG = "InterstitialAds";

    public static void loadInterstitial(Activity activity) {
        // An empty string marks a network as not configured. The first configured id wins, so when
        // the AdMob id is set no other network is ever loaded.
        if (!AdsKeys.interstitialId.equals("")) {
            AdRequest adRequest = new AdRequest.Builder().build();
            // Loading is asynchronous; the callback stores the result where showInterstitial will
            // look for it.
            InterstitialAd.load(activity, AdsKeys.interstitialId, adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            mInterstitialAdAdmob = interstitialAd;
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // With the field cleared, the next showInterstitial takes its
                            // not-ready branch, which navigates at once and asks for a new ad.
                            mInterstitialAdAdmob = null;
                        }
                    });
        } else if (!AdsKeys.unityInterstitialId.equals("")) {
            // Unity keeps the loaded ad itself, so nothing is stored here on success.
            UnityAds.load(AdsKeys.unityInterstitialId, new IUnityAdsLoadListener() {
                @Override
                public void onUnityAdsAdLoaded(String placementId) {
                }

                @Override
                public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                    // A failed load is retried at once, with no delay or count, and the Unity
                    // branch is chosen again as long as the AdMob id stays empty.
                    loadInterstitial(activity);
                }
            });
        } else if (!AdsKeys.greedyGameInterstitialId.equals("")) {
            // This replaces any earlier GreedyGame object, so an ad loaded by that earlier object
            // is no longer reachable.
            greedyInterstitial = new GGInterstitialAd(activity, AdsKeys.greedyGameInterstitialId);
            // This listener only logs. showInterstitial swaps in one that navigates just before it
            // shows the ad.
            greedyInterstitial.setListener(new GGInterstitialEventsListener() {
                @Override
                public void onAdLoaded() {
                    Log.d("TAG", "onAdLoaded: ");
                }

                @Override
                public void onAdOpened() {
                    Log.d("TAG", "onAdOpened: ");

                }

                @Override
                public void onAdClosed() {
                    Log.d("TAG", "onAdClosed: ");

                }

                @Override
                public void onAdLoadFailed(AdErrors adErrors) {
                    Log.d("TAG", "onAdLoadFailed: ");


                }

                @Override
                public void onAdShowFailed() {
                    Log.d("TAG", "onAdShowFailed: ");

                }

            });

            greedyInterstitial.loadAd();
        } else if (!AdsKeys.maxInterstitialId.equals("")) {
            maxInterstitialAd = new MaxInterstitialAd(AdsKeys.maxInterstitialId, activity);
            // As with GreedyGame, this logging listener is replaced at show time by one that
            // navigates.
            maxInterstitialAd.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {
                    Log.e(TAG, "onAdLoaded: ");
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {
                    Log.e(TAG, "onAdDisplayed: ");
                }

                @Override
                public void onAdHidden(MaxAd ad) {
                    Log.e(TAG, "onAdHidden: ");
                }

                @Override
                public void onAdClicked(MaxAd ad) {
                    Log.e(TAG, "onAdClicked: ");
                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                    Log.e(TAG, "onAdLoadFailed: ");
                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                    Log.e(TAG, "onAdDisplayFailed: ");
                }

            });
            maxInterstitialAd.loadAd();
        } else {
            // IronSource is keyed by an app key rather than a placement id; the loaded ad lives in
            // the SDK and is queried through isInterstitialReady at show time.
            if (!AdsKeys.ironSourceAppKeyInters.equals("")) {
                IronSource.loadInterstitial();
            }
        }
    }

    /**
     * A null intent means no navigation, and isFinished finishes the calling activity after
     * navigation; when isCount is true, the ad is shown only on every Nth counted call.
     */
    public static void showInterstitial(Activity activity, Intent intent, boolean isFinished, boolean isCount) {
        if (isCount) {
            // Example with interstitialCount "3": counts 1 and 2 skip straight to navigation, 3
            // shows an ad, 4 and 5 skip, 6 shows. A non-numeric count makes parseInt throw
            // NumberFormatException, and "0" makes the modulo throw ArithmeticException.
            AdsKeys.clickCountsInters = AdsKeys.clickCountsInters + 1;
            if (AdsKeys.clickCountsInters % Integer.parseInt(AdsKeys.interstitialCount) != 0) {
                if (intent!=null){
                    startActivity(activity, intent);
                }
                // A skipped show still does the caller's navigation and finish right away.
                if (isFinished) {
                    activity.finish();
                }
                return;
            }
        }
        // A non-empty custom image URL takes precedence over every network, and CustomFullAds then
        // handles the intent and finish.
        if (!AdsKeys.interstitialImageUrl.equals("")) {
            CustomFullAds.loadCustomFullAds(activity, intent, isFinished, false, false);
        } else if (!AdsKeys.interstitialId.equals("")) {
            // The callback is attached before the show, so navigation happens only once the ad is
            // dismissed or fails.
            if (mInterstitialAdAdmob != null) {
                mInterstitialAdAdmob.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        // The ad is spent, so the next one is requested. On a show failure the
                        // intent goes to CustomFullAds alone, which starts it when left.
                        mInterstitialAdAdmob = null;
                        loadInterstitial(activity);
                        CustomFullAds.loadCustomFullAds(activity, intent, isFinished, true, false);
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        // An ad is shown once. Reload comes before navigation, so the next ad is
                        // requested while the new screen opens.
                        mInterstitialAdAdmob = null;
                        loadInterstitial(activity);
                        if (intent!=null){
                            // This mirrors the logging in the startActivity helper below but also
                            // tags the intent with the AdMob package through detectAdClick before
                            // starting it.
                            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
                            BrandSafetyUtils.detectAdClick(intent, "com.google.ads");
                            activity.startActivity(intent);
                        }
                        if (isFinished) {
                            activity.finish();
                        }
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                    }

                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                    }
                });
                // The show goes through SpecialsBridge with the ad and activity; this method
                // returns at once, and the callbacks above do the navigation later.
                SpecialsBridge.interstitialAdShow(mInterstitialAdAdmob, activity);
            } else {
                // When no ad is ready, a new one is requested for a later call, and navigation
                // happens now so the user never waits on a load.
                loadInterstitial(activity);
                if (intent!=null){
                    startActivity(activity, intent);
                }
                if (isFinished) {
                    activity.finish();
                }
            }
        } else if (!AdsKeys.unityInterstitialId.equals("")) {
            // Only SDK initialization is checked, not whether the placement has loaded; an
            // unloaded placement ends in onUnityAdsShowFailure, which still navigates.
            if (UnityAds.isInitialized()) {
                UnityAds.show(activity, AdsKeys.unityInterstitialId, new IUnityAdsShowListener() {
                    @Override
                    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                        // A show failure navigates without calling loadInterstitial here.
                        if (intent!=null){
                            startActivity(activity, intent);
                        }
                        if (isFinished) {
                            activity.finish();
                        }
                    }

                    @Override
                    public void onUnityAdsShowStart(String placementId) {
                    }

                    @Override
                    public void onUnityAdsShowClick(String placementId) {
                    }

                    @Override
                    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                        // Completion covers both finished and skipped states, and both reload and
                        // navigate.
                        loadInterstitial(activity);
                        if (intent!=null){
                            startActivity(activity, intent);
                        }
                        if (isFinished) {
                            activity.finish();
                        }
                    }
                });
            } else {
                loadInterstitial(activity);
                if (intent!=null){
                    startActivity(activity, intent);
                }
                if (isFinished) {
                    activity.finish();
                }
            }
        } else if (!AdsKeys.greedyGameInterstitialId.equals("")) {
            // greedyInterstitial stays null if loadInterstitial never took the GreedyGame branch,
            // for example before the first load.
            if (greedyInterstitial != null) {
                if (greedyInterstitial.isAdLoaded()) {
                    // This replaces the logging listener set at load time, so the close and
                    // failure events drive navigation.
                    greedyInterstitial.setListener(new GGInterstitialEventsListener() {
                        @Override
                        public void onAdLoaded() {

                        }

                        @Override
                        public void onAdOpened() {

                        }

                        @Override
                        public void onAdClosed() {
                            // The reload makes a new GGInterstitialAd with its logging listener,
                            // so this listener is not reused.
                            loadInterstitial(activity);
                            if (intent!=null){
                                startActivity(activity, intent);
                            }
                            if (isFinished) {
                                activity.finish();
                            }
                        }

                        @Override
                        public void onAdLoadFailed(AdErrors adErrors) {
                            if (intent!=null){
                                startActivity(activity, intent);
                            }
                            if (isFinished) {
                                activity.finish();
                            }
                        }

                        @Override
                        public void onAdShowFailed() {
                            if (intent!=null){
                                startActivity(activity, intent);
                            }
                            if (isFinished) {
                                activity.finish();
                            }
                        }

                    });
                    greedyInterstitial.show();
                } else {
                    loadInterstitial(activity);
                    if (intent!=null){
                        startActivity(activity, intent);
                    }
                    if (isFinished) {
                        activity.finish();
                    }
                }
            } else {
                loadInterstitial(activity);
                if (intent!=null){
                    startActivity(activity, intent);
                }
                if (isFinished) {
                    activity.finish();
                }
            }
        } else if (!AdsKeys.maxInterstitialId.equals("")) {
            // The null check covers the case where no MAX load has been started yet.
            if (maxInterstitialAd != null && maxInterstitialAd.isReady()) {
                maxInterstitialAd.setListener(new MaxAdListener() {
                    @Override
                    public void onAdLoaded(MaxAd ad) {

                    }

                    @Override
                    public void onAdDisplayed(MaxAd ad) {

                    }

                    @Override
                    public void onAdHidden(MaxAd ad) {
                        // Here navigation comes before the reload, unlike the AdMob path; the
                        // reload replaces maxInterstitialAd with a new object.
                        if (intent!=null){
                            startActivity(activity, intent);
                        }
                        if (isFinished) {
                            activity.finish();
                        }
                        loadInterstitial(activity);
                    }

                    @Override
                    public void onAdClicked(MaxAd ad) {

                    }

                    @Override
                    public void onAdLoadFailed(String adUnitId, MaxError error) {
                        if (intent!=null){
                            startActivity(activity, intent);
                        }
                        if (isFinished) {
                            activity.finish();
                        }
                        loadInterstitial(activity);
                    }

                    @Override
                    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                        if (intent!=null){
                            startActivity(activity, intent);
                        }
                        if (isFinished) {
                            activity.finish();
                        }
                        loadInterstitial(activity);
                    }
                });
                maxInterstitialAd.showAd();
            } else {
                if (intent!=null){
                    startActivity(activity, intent);
                }
                if (isFinished) {
                    activity.finish();
                }
                loadInterstitial(activity);
            }
        } else if (!AdsKeys.ironSourceAppKeyInters.equals("")) {
            if (IronSource.isInterstitialReady()) {
                // The listener is set on the IronSource SDK as a whole and is replaced on each
                // show, so it also receives the events of the reload started on close.
                IronSource.setInterstitialListener(new InterstitialListener() {
                    @Override
                    public void onInterstitialAdReady() {
                    }

                    @Override
                    public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
                        // Only the reload after close can fail here, and close has navigated.
                    }

                    @Override
                    public void onInterstitialAdOpened() {

                    }

                    @Override
                    public void onInterstitialAdClosed() {
                        loadInterstitial(activity);
                        if (intent!=null){
                            startActivity(activity, intent);
                        }
                        if (isFinished) {
                            activity.finish();
                        }
                    }

                    @Override
                    public void onInterstitialAdShowSucceeded() {
                    }

                    @Override
                    public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
                        if (intent!=null){
                            startActivity(activity, intent);
                        }
                        if (isFinished) {
                            activity.finish();
                        }
                    }

                    @Override
                    public void onInterstitialAdClicked() {
                    }
                });
                // The call returns at once; onInterstitialAdClosed or onInterstitialAdShowFailed
                // does the navigation.
                IronSource.showInterstitial();
            } else {
                loadInterstitial(activity);
                if (intent!=null){
                    startActivity(activity, intent);
                }
                if (isFinished) {
                    activity.finish();
                }
            }
        } else {
            // With no network configured, CustomFullAds handles the intent and finish.
            CustomFullAds.loadCustomFullAds(activity, intent, isFinished, true, false);
        }
    }

    // Logs the call for SafeDK, then starts the activity if an intent is given
    public static void startActivity(Activity activity, Intent intent) {
        // The log line is written even when the intent is null.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        // Callers may pass null, and then no activity is started.
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
