/*
 * Loads and shows one rewarded ad from the first ad network that has a non-empty key in AdsKeys,
 * then continues with the caller's navigation. loadAds and showRewardedAds test the keys in the
 * same order (AdMob, Unity, GreedyGame, AppLovin MAX, ironSource), so the network that was loaded
 * is the one asked to show. The static fields hold the loaded ad objects between the two calls.
 * showRewardedAds starts the given intent and can finish the activity, either at once when no ad
 * is ready or later from the network's close or failure callback, and most of its paths call
 * loadAds again so a later show can find an ad ready.
 */
package com.torderio;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.greedygame.core.models.general.AdErrors;
import com.greedygame.core.rewarded_ad.general.GGRewardedAd;
import com.greedygame.core.rewarded_ad.general.GGRewardedAdsEventListener;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.internal.special.SpecialsBridge;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public class RewardedAds {
    /**
     * AdMob ad from the last successful load. It is set to null on a load failure and after each
     * show or failed show, so a non-null value means a fresh ad is waiting.
     */
    static RewardedAd mRewardedAd;
    /**
     * GreedyGame ad created by loadAds. showRewardedAds replaces the listener set at load time
     * before it shows the ad.
     */
    static GGRewardedAd greedyRewarded;
    /**
     * AppLovin MAX ad obtained in loadAds. This method attaches no listener to it; the listener
     * comes from showRewardedAds.
     */
    static MaxRewardedAd maxRewardedAd;

    /**
     * Starts a load only for the first network whose key is non-empty, checked in the same order
     * as showRewardedAds. Each key that is reached must be non-null, because equals is called on
     * it. Results arrive asynchronously, in the static fields or in the network's own state, so a
     * show made right after this call may find nothing ready.
     */
    public static void loadAds(Activity context) {
        if (!AdsKeys.rewardedId.equals("")) {
            AdRequest adRequest = new AdRequest.Builder().build();
            // The callback stores the ad for showRewardedAds. A failed load clears the field, so
            // the show path treats AdMob as having nothing ready.
            RewardedAd.load(context, AdsKeys.rewardedId, adRequest, new RewardedAdLoadCallback() {
                @Override
                public void onAdLoaded(RewardedAd rewardedAd) {
                    mRewardedAd = rewardedAd;
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    mRewardedAd = null;
                }
            });
        } else if (!AdsKeys.unityRewardedId.equals("")) {
            // Unity keeps the loaded ad itself, so nothing is stored here. showRewardedAds only
            // checks that the SDK is initialized.
            UnityAds.load(AdsKeys.unityRewardedId, new IUnityAdsLoadListener() {
                @Override
                public void onUnityAdsAdLoaded(String placementId) {

                }

                @Override
                public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError unityAdsLoadError, String message) {
                    // A failed load calls loadAds again. With the keys unchanged, that call
                    // re-enters this branch and requests the same placement.
                    loadAds(context);
                }
            });
        } else if (!AdsKeys.greedyRewardedId.equals("")) {
            // A new GGRewardedAd replaces any earlier one on each call, and the listener set here
            // only logs events.
            greedyRewarded = new GGRewardedAd(context, AdsKeys.greedyRewardedId);
            greedyRewarded.setListener(new GGRewardedAdsEventListener() {
                @Override
                public void onAdLoaded() {
                    Log.d("rewarded", "onAdLoaded: ");
                }

                @Override
                public void onAdLoadFailed(AdErrors adErrors) {
                    Log.d("rewarded", "onAdLoadFailed: ");
                }

                @Override
                public void onReward() {
                    Log.d("rewarded", "onReward: ");
                }

                @Override
                public void onAdShowFailed() {
                    Log.d("rewarded", "onAdShowFailed: ");
                }

                @Override
                public void onAdOpened() {
                    Log.d("rewarded", "onAdOpened: ");
                }

                @Override
                public void onAdClosed() {
                    Log.d("rewarded", "onAdClosed: ");
                }
            });
            greedyRewarded.loadAd();
        } else if (!AdsKeys.maxRewardedId.equals("")) {
            // Creates the instance for the key and starts its load. showRewardedAds later uses
            // isReady to check whether that load has finished.
            maxRewardedAd = MaxRewardedAd.getInstance(AdsKeys.maxRewardedId, context);
            maxRewardedAd.loadAd();
        } else if (!AdsKeys.ironSourceAppKeyRewarded.equals("")) {
            // This branch registers a listener and starts no request. showRewardedAds relies on
            // IronSource.isRewardedVideoAvailable instead, and closing an ad while this listener
            // is active calls loadAds, which registers it again.
            IronSource.setRewardedVideoListener(new RewardedVideoListener() {
                @Override
                public void onRewardedVideoAdOpened() {
                    Log.d("rewarded", "onRewardedVideoAdOpened: ");
                }

                @Override
                public void onRewardedVideoAdClosed() {
                    loadAds(context);
                    Log.d("rewarded", "onRewardedVideoAdClosed: ");
                }

                @Override
                public void onRewardedVideoAvailabilityChanged(boolean available) {
                    Log.d("rewarded", "onRewardedVideoAvailabilityChanged: ");
                }

                @Override
                public void onRewardedVideoAdStarted() {
                    Log.d("rewarded", "onRewardedVideoAdStarted: ");
                }

                @Override
                public void onRewardedVideoAdEnded() {
                    Log.d("rewarded", "onRewardedVideoAdEnded: ");
                }

                @Override
                public void onRewardedVideoAdRewarded(Placement placement) {
                    Log.d("rewarded", "onRewardedVideoAdRewarded: ");
                }

                @Override
                public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {
                    Log.d("rewarded", "onRewardedVideoAdShowFailed: ");
                }

                @Override
                public void onRewardedVideoAdClicked(Placement placement) {
                    Log.d("rewarded", "onRewardedVideoAdClicked: ");
                }
            });
        }
    }

    /**
     * Shows a rewarded ad when one is due, then navigates: a non-null intent is started, and the
     * activity is finished when isFinished is true. With isCounter set, an ad is tried only on
     * every rewardedCount-th call; without it, each call tries to show an ad.
     */
    public static void showRewardedAds(final Activity activity, final Intent intent, final boolean isFinished, boolean isCounter) {
        if (isCounter) {
            // The shared counter is incremented before the test. With rewardedCount "3", calls one
            // and two give 1 % 3 and 2 % 3, so they navigate and return; call three gives 0 and
            // goes on to show an ad. rewardedCount must parse as a non-zero integer, otherwise
            // parseInt or the modulo throws.
            AdsKeys.clickCountsRewarded++;
            if (AdsKeys.clickCountsRewarded % Integer.parseInt(AdsKeys.rewardedCount) != 0) {
                if (intent != null)
                    activity.startActivity(intent);
                if (isFinished)
                    activity.finish();
                return;
            }
        }
        // A non-empty rewardedImageUrl takes priority over every network key and passes the call
        // to CustomFullAds with flags false and true. The final fallback below passes true and
        // true instead.
        if (!AdsKeys.rewardedImageUrl.equals("")) {
            CustomFullAds.loadCustomFullAds(activity, intent, isFinished, false, true);
        } else {
            if (!AdsKeys.rewardedId.equals("")) {
                // Null means no ad has loaded since the last show. In that case the else branch
                // requests one and navigates at once.
                if (mRewardedAd != null) {
                    // Shows the stored ad through SpecialsBridge. The reward callback is empty, so
                    // earning a reward changes nothing here.
                    SpecialsBridge.rewardedAdShow(mRewardedAd, activity, new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(RewardItem rewardItem) {

                        }
                    });
                    // The callback closes over intent and isFinished, so navigation waits until
                    // the ad is dismissed or fails to show.
                    mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            super.onAdFailedToShowFullScreenContent(adError);
                            // The ad is spent, so the next one is requested. On a failed show this
                            // falls back to the custom full-screen ad, which starts the intent.
                            mRewardedAd = null;
                            loadAds(activity);
                            CustomFullAds.loadCustomFullAds(activity, intent, isFinished, true, true);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            super.onAdShowedFullScreenContent();
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            // An ad is shown once. Request the next ad before leaving, so a later
                            // call can find one ready.
                            mRewardedAd = null;
                            loadAds(activity);
                            if (intent != null) {
                                BrandSafetyUtils.detectAdClick(intent,"com.google.ads");
                                activity.startActivity(intent);
                            }
                            if (isFinished)
                                activity.finish();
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
                } else {
                    // No ad is ready, so one is requested for the next call and navigation goes
                    // ahead without showing anything.
                    loadAds(activity);
                    if (intent != null)
                        activity.startActivity(intent);
                    if (isFinished)
                        activity.finish();
                }
            } else if (!AdsKeys.unityRewardedId.equals("")) {
                // Only SDK initialization is checked here, not whether this placement has loaded.
                if (UnityAds.isInitialized()) {
                    UnityAds.show(activity, AdsKeys.unityRewardedId, new IUnityAdsShowListener() {
                        @Override
                        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError unityAdsShowError, String message) {
                            // A failed show navigates but does not call loadAds, unlike the
                            // completion path below.
                            if (intent != null)
                                activity.startActivity(intent);
                            if (isFinished)
                                activity.finish();
                        }

                        @Override
                        public void onUnityAdsShowStart(String placementId) {

                        }

                        @Override
                        public void onUnityAdsShowClick(String placementId) {

                        }

                        @Override
                        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
                            // Completion requests the next ad before navigating, whatever the
                            // completion state is.
                            loadAds(activity);
                            if (intent != null)
                                activity.startActivity(intent);
                            if (isFinished)
                                activity.finish();
                        }
                    });
                } else {
                    loadAds(activity);
                    if (intent != null)
                        activity.startActivity(intent);
                    if (isFinished)
                        activity.finish();
                }
            } else if (!AdsKeys.greedyRewardedId.equals("")) {
                // Null means loadAds has never reached the GreedyGame branch. isAdLoaded then
                // separates a finished load from one that is still pending or has failed.
                if (greedyRewarded != null) {
                    if (greedyRewarded.isAdLoaded()) {
                        // Replaces the logging listener from loadAds, so the close and failure
                        // events act on this call's intent and isFinished.
                        greedyRewarded.setListener(new GGRewardedAdsEventListener() {
                            @Override
                            public void onAdLoaded() {

                            }

                            @Override
                            public void onAdLoadFailed(AdErrors adErrors) {
                                // A load failure reported to this listener navigates the same way
                                // as a show failure, without making a new request.
                                if (intent != null)
                                    activity.startActivity(intent);
                                if (isFinished)
                                    activity.finish();
                            }

                            @Override
                            public void onReward() {

                            }

                            @Override
                            public void onAdShowFailed() {
                                if (intent != null)
                                    activity.startActivity(intent);
                                if (isFinished)
                                    activity.finish();
                            }

                            @Override
                            public void onAdOpened() {

                            }

                            @Override
                            public void onAdClosed() {
                                // Closing requests the next ad and then navigates. onReward is
                                // empty, so an earned reward has no effect.
                                loadAds(activity);
                                if (intent != null)
                                    activity.startActivity(intent);
                                if (isFinished)
                                    activity.finish();
                            }
                        });
                        greedyRewarded.show();
                    } else {
                        loadAds(activity);
                        if (intent != null)
                            activity.startActivity(intent);
                        if (isFinished)
                            activity.finish();
                    }
                } else {
                    loadAds(activity);
                    if (intent != null)
                        activity.startActivity(intent);
                    if (isFinished)
                        activity.finish();
                }
            } else if (!AdsKeys.maxRewardedId.equals("")) {
                if (maxRewardedAd != null) {
                    // isReady keeps the ad from being shown before the load started in loadAds has
                    // finished.
                    if (maxRewardedAd.isReady()) {
                        // Only onAdHidden and onAdDisplayFailed act. Both navigate first and then
                        // request the next ad, which is the reverse of the order used for the
                        // other networks.
                        maxRewardedAd.setListener(new MaxRewardedAdListener() {
                            @Override
                            public void onRewardedVideoStarted(MaxAd maxAd) {

                            }

                            @Override
                            public void onRewardedVideoCompleted(MaxAd maxAd) {

                            }

                            @Override
                            public void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {

                            }

                            @Override
                            public void onAdLoaded(MaxAd maxAd) {

                            }

                            @Override
                            public void onAdDisplayed(MaxAd maxAd) {

                            }

                            @Override
                            public void onAdHidden(MaxAd maxAd) {
                                if (intent != null)
                                    activity.startActivity(intent);
                                if (isFinished)
                                    activity.finish();
                                loadAds(activity);
                            }

                            @Override
                            public void onAdClicked(MaxAd maxAd) {

                            }

                            @Override
                            public void onAdLoadFailed(String adUnitId, MaxError maxError) {

                            }

                            @Override
                            public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                                if (intent != null)
                                    activity.startActivity(intent);
                                if (isFinished)
                                    activity.finish();
                                loadAds(activity);
                            }
                        });
                        // Called after setListener, so the hidden and failure events reach the
                        // listener that belongs to this call.
                        maxRewardedAd.showAd();
                    } else {
                        loadAds(activity);
                        if (intent != null)
                            activity.startActivity(intent);
                        if (isFinished)
                            activity.finish();
                    }
                } else {
                    loadAds(activity);
                    if (intent != null)
                        activity.startActivity(intent);
                    if (isFinished)
                        activity.finish();
                }
            } else if (!AdsKeys.ironSourceAppKeyRewarded.equals("")) {
                // Availability is tracked by IronSource itself, because loadAds makes no request
                // for this network.
                if (IronSource.isRewardedVideoAvailable()) {
                    // Replaces the logging listener from loadAds, so this listener calls loadAds
                    // itself on close before navigating.
                    IronSource.setRewardedVideoListener(new RewardedVideoListener() {
                        @Override
                        public void onRewardedVideoAdOpened() {
                            Log.d("rewarded", "onRewardedVideoAdOpened: ");
                        }

                        @Override
                        public void onRewardedVideoAdClosed() {
                            loadAds(activity);
                            if (intent != null)
                                activity.startActivity(intent);
                            if (isFinished)
                                activity.finish();
                        }

                        @Override
                        public void onRewardedVideoAvailabilityChanged(boolean available) {

                        }

                        @Override
                        public void onRewardedVideoAdStarted() {

                        }

                        @Override
                        public void onRewardedVideoAdEnded() {

                        }

                        @Override
                        public void onRewardedVideoAdRewarded(Placement placement) {

                        }

                        @Override
                        public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {
                            if (intent != null)
                                activity.startActivity(intent);
                            if (isFinished)
                                activity.finish();
                        }

                        @Override
                        public void onRewardedVideoAdClicked(Placement placement) {

                        }
                    });
                    // Called without a placement name, so IronSource uses its default placement.
                    IronSource.showRewardedVideo();
                } else {
                    loadAds(activity);
                    if (intent != null)
                        activity.startActivity(intent);
                    if (isFinished)
                        activity.finish();
                }
            } else {
                // No network key is set, so CustomFullAds handles the call with both flags true,
                // the same arguments used after a failed AdMob show.
                CustomFullAds.loadCustomFullAds(activity, intent, isFinished, true, true);
            }
        }
    }

    private static final String TAG = "rewarded";
}
