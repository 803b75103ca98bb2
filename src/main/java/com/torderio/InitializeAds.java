/*
 * Starts the ad SDKs before any ad is requested. Unity, ironSource and GreedyGame start only when
 * their key in AdsKeys is non-empty, while AdMob and AppLovin start on every call. It also creates
 * the AppOpenManager stored in MyApp. Most callbacks only log their result.
 */
package com.torderio;

import android.app.Activity;
import android.util.Log;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.greedygame.core.AppConfig;
import com.greedygame.core.GreedyGameAds;
import com.greedygame.core.interfaces.GreedyGameAdsEventsListener;
import com.greedygame.core.models.general.InitErrors;
import com.ironsource.mediationsdk.IronSource;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;
import java.util.Arrays;

public class InitializeAds {

    /**
     * The activity passed in is the context given to every SDK.
     */
    public static void initializeAds(Activity activity) {
        if (!AdsKeys.unityAppId.equals("")) {
            UnityAds.initialize(activity, AdsKeys.unityAppId, new IUnityAdsInitializationListener() {
                @Override
                public void onInitializationComplete() {
                    Log.e("TAG", "onInitializationComplete: ");
                }

                @Override
                public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String message) {
                    Log.e("TAG", "onInitializationFailed: " + unityAdsInitializationError.toString());

                }
            });
        }


        // Collects the ironSource keys in the order banner, interstitial, rewarded, and calls
        // IronSource.init once with the first non-empty one, covering all four ad units. For
        // example, an empty banner key and a set interstitial key start it with the interstitial
        // key, and break stops a second init. If all three keys are empty, ironSource is not
        // started. Each key must be non-null, because isEmpty is called on it.
        ArrayList<String> ironSourceAppKeys = new ArrayList<>();
        ironSourceAppKeys.add(AdsKeys.ironSourceAppKeyBanner);
        ironSourceAppKeys.add(AdsKeys.ironSourceAppKeyInters);
        ironSourceAppKeys.add(AdsKeys.ironSourceAppKeyRewarded);
        for (String key : ironSourceAppKeys) {
            if (!key.isEmpty()) {
                IronSource.init(activity, key, IronSource.AD_UNIT.OFFERWALL, IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.REWARDED_VIDEO, IronSource.AD_UNIT.BANNER);
                break;
            }
        }


        if (!AdsKeys.greedyGameAppID.equals("")) {

            GreedyGameAds.initWith(new AppConfig.Builder(activity).withAppId(AdsKeys.greedyGameAppID).build(), new GreedyGameAdsEventsListener() {
                @Override
                public void onInitSuccess() {
                    Log.d("TAG", "onInitSuccess: ");
                }

                @Override
                public void onInitFailed(InitErrors initErrors) {
                    Log.d("TAG", "onInitFailed: ");
                }
            });
        }

        // AdMob starts on every call, and its status is ignored.
        MobileAds.initialize(activity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Assigning a new AppOpenManager replaces any earlier instance held in the static field.
        MyApp.appOpenManager = new AppOpenManager(MyApp.getApplication());

        // The mediation provider is set before initializeSdk, so the SDK starts in MAX mediation
        // mode.
        AppLovinSdk.getInstance(activity).setMediationProvider("max");
        AppLovinSdk.initializeSdk(activity, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                // The listed advertising ids are registered as test devices only after the SDK
                // reports it is initialised.
                AppLovinSdk.getInstance(activity).getSettings().setTestDeviceAdvertisingIds(Arrays.asList("YOUR_GAID_HERE"));
            }
        });
    }

}
