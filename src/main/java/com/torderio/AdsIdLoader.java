/*
 * Fetches ad settings for a package name from a remote service and copies them into the static
 * fields of AdsKeys, then starts ad initialization and loading. apiCall builds an
 * AdsDetailsRequest and enqueues it through a Retrofit service. In the callback it walks every
 * returned row, picking target fields by category and then either by the custom flag or by network
 * name. After all rows are applied it calls InitializeAds, RewardedAds and InterstitialAds, and on
 * every outcome it posts one Message to the caller's Handler.
 */
package com.torderio;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.torderio.retrofit.ApiClient;
import com.torderio.retrofit.ApiInterface;
import com.torderio.retrofit.models.AdsDetailsData;
import com.torderio.retrofit.models.AdsDetailsRequest;
import com.torderio.retrofit.models.AdsDetailsResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdsIdLoader {

    /**
     * Returns right after enqueuing, so values reach AdsKeys only later, when the callback runs;
     * callers should wait for the Handler message before reading them. context is handed on to the
     * ad initialization and loading calls.
     */
    public static void apiCall(Activity context, String packageName, boolean fromSplash, Handler apiCallHandler) {
        // A bare Message with no what, arg or obj set: the same empty message is sent on success,
        // on a non-200 reply and on transport failure, so the receiver learns only that the call
        // has finished, not how.
        Message msg = new Message();
        ApiInterface service = ApiClient.getClient().create(ApiInterface.class);
        AdsDetailsRequest request = new AdsDetailsRequest();
        request.setAppMasterName(packageName);

        Call<AdsDetailsResponse> call = service.getAdsDetails(request);

        // enqueue sends the request asynchronously; later exactly one of onResponse or onFailure
        // is called.
        call.enqueue(new Callback<AdsDetailsResponse>() {
            @Override
            public void onResponse(Call<AdsDetailsResponse> call, Response<AdsDetailsResponse> response) {
                // isSuccessful covers every 2xx code, so together with the 200 check only an exact
                // 200 with a non-null body is applied; a 204 reply, for example, takes the else
                // branch and only signals the Handler.
                if (response.code() == 200 && response.isSuccessful() && response.body() != null) {
                    // Rows are applied in list order and write shared static fields, so when two
                    // rows set the same field the later row wins; an active Google Rewarded row
                    // followed by an active Unity Rewarded row leaves rewardedCount at the Unity
                    // row's count.
                    for (AdsDetailsData adsDetailsData : response.body().getData()) {

                        // Rows whose active flag is anything other than the string "1" are skipped
                        // and change no field.
                        if (adsDetailsData.getIsActive().equals("1")) {

                            // For every active row, custom or not, the category picks which static
                            // URL field receives the row's getIsFailed value; any other category
                            // changes nothing here.
                            switch (adsDetailsData.getAppCatName()) {
                                case "Native":
                                    AdsKeys.staticNativeUrl = adsDetailsData.getIsFailed();
                                    break;
                                case "Rewarded":
                                    AdsKeys.staticRewardedUrl = adsDetailsData.getIsFailed();
                                    break;
                                case "Interstitial":
                                    AdsKeys.staticIntersUrl = adsDetailsData.getIsFailed();
                                    break;
                                case "Banner":
                                    AdsKeys.staticBannerUrl = adsDetailsData.getIsFailed();
                                    break;
                            }

                            // A custom row fills the image and navigation URL fields for its
                            // category and never reaches the network switch below, so it writes no
                            // network ad id.
                            if (adsDetailsData.getIsCustom().equals("1")) {
                                switch (adsDetailsData.getAppCatName()) {
                                    case "Native":
                                        AdsKeys.nativeImageUrl = adsDetailsData.getFileUpload();
                                        AdsKeys.nativeNavigationUrl = adsDetailsData.getSocialLinkKey() ;
                                        break;
                                    case "Rewarded":
                                        AdsKeys.rewardedImageUrl = adsDetailsData.getFileUpload();
                                        AdsKeys.rewardedNavigationUrl = adsDetailsData.getSocialLinkKey();
                                        // Only the Rewarded and Interstitial categories carry a
                                        // count; Native and Banner rows leave both counters as
                                        // they were.
                                        AdsKeys.rewardedCount = adsDetailsData.getCount();
                                        break;
                                    case "Interstitial":
                                        AdsKeys.interstitialImageUrl = adsDetailsData.getFileUpload();
                                        AdsKeys.interstitialNavigationUrl = adsDetailsData.getSocialLinkKey();
                                        AdsKeys.interstitialCount = adsDetailsData.getCount();
                                        break;
                                    case "Banner":
                                        AdsKeys.bannerImageUrl = adsDetailsData.getFileUpload();
                                        AdsKeys.bannerNavigationUrl = adsDetailsData.getSocialLinkKey();
                                        break;
                                }
                            } else {
                                // Non-custom rows are dispatched first by network name and then by
                                // category; any pair not listed, such as Native under Unity or
                                // ApplicationID under Google, writes nothing.
                                switch (adsDetailsData.getAppAdvName()) {
                                    case "Google":
                                        switch (adsDetailsData.getAppCatName()) {
                                            case "ApplicationID":
                                                break;
                                            case "Native":
                                                AdsKeys.nativeId = adsDetailsData.getSocialLinkKey();
                                                break;
                                            case "Rewarded":
                                                AdsKeys.rewardedId = adsDetailsData.getSocialLinkKey();
                                                AdsKeys.rewardedCount = adsDetailsData.getCount();
                                                break;
                                            case "Interstitial":
                                                AdsKeys.interstitialId = adsDetailsData.getSocialLinkKey();
                                                AdsKeys.interstitialCount = adsDetailsData.getCount();
                                                break;
                                            case "Banner":
                                                AdsKeys.bannerId = adsDetailsData.getSocialLinkKey();
                                                break;
                                            // appOpenAdId is matched only under Google, so only a
                                            // Google row can fill appOpenAdsId.
                                            case "appOpenAdId":
                                                AdsKeys.appOpenAdsId = adsDetailsData.getSocialLinkKey();
                                                break;
                                        }
                                        // Ends the Google case of the outer switch; without it
                                        // control would fall through into the Unity case and run
                                        // its category switch for the same row.
                                        break;
                                    case "Unity":
                                        switch (adsDetailsData.getAppCatName()) {
                                            case "ApplicationID":
                                                AdsKeys.unityAppId = adsDetailsData.getSocialLinkKey();
                                                break;
                                            case "Native":
                                                break;
                                            case "Rewarded":
                                                AdsKeys.unityRewardedId = adsDetailsData.getSocialLinkKey();
                                                AdsKeys.rewardedCount = adsDetailsData.getCount();
                                                break;
                                            case "Interstitial":
                                                AdsKeys.unityInterstitialId = adsDetailsData.getSocialLinkKey();
                                                AdsKeys.interstitialCount = adsDetailsData.getCount();
                                                break;
                                            case "Banner":
                                                AdsKeys.unityBannerId = adsDetailsData.getSocialLinkKey();
                                                break;
                                        }
                                        break;
                                    case "AppLovin":
                                        switch (adsDetailsData.getAppCatName()) {
                                            case "Native":
                                                AdsKeys.maxNativeId = adsDetailsData.getSocialLinkKey();
                                                break;
                                            case "Rewarded":
                                                AdsKeys.maxRewardedId = adsDetailsData.getSocialLinkKey();
                                                AdsKeys.rewardedCount = adsDetailsData.getCount();
                                                break;
                                            case "Interstitial":
                                                AdsKeys.maxInterstitialId = adsDetailsData.getSocialLinkKey();
                                                AdsKeys.interstitialCount = adsDetailsData.getCount();
                                                break;
                                            case "Banner":
                                                AdsKeys.maxBannerId = adsDetailsData.getSocialLinkKey();
                                                break;
                                        }
                                        break;
                                    case "Iron-Source":
                                        switch (adsDetailsData.getAppCatName()) {
                                            case "Rewarded":
                                                AdsKeys.ironSourceAppKeyRewarded = adsDetailsData.getSocialLinkKey();
                                                AdsKeys.rewardedCount = adsDetailsData.getCount();
                                                break;
                                            case "Interstitial":
                                                AdsKeys.ironSourceAppKeyInters = adsDetailsData.getSocialLinkKey();
                                                AdsKeys.interstitialCount = adsDetailsData.getCount();
                                                break;
                                            case "Banner":
                                                AdsKeys.ironSourceAppKeyBanner = adsDetailsData.getSocialLinkKey();
                                                break;
                                        }
                                        break;
                                    case "AdxGreedyGame":
                                        switch (adsDetailsData.getAppCatName()) {
                                            case "ApplicationID":
                                                AdsKeys.greedyGameAppID = adsDetailsData.getSocialLinkKey();
                                                break;
                                            case "Native":
                                                AdsKeys.greedyNativeId = adsDetailsData.getSocialLinkKey();
                                                break;
                                            case "Rewarded":
                                                AdsKeys.greedyRewardedId = adsDetailsData.getSocialLinkKey();
                                                AdsKeys.rewardedCount = adsDetailsData.getCount();
                                                break;
                                            case "Interstitial":
                                                AdsKeys.greedyGameInterstitialId = adsDetailsData.getSocialLinkKey();
                                                AdsKeys.interstitialCount = adsDetailsData.getCount();
                                                break;
                                            case "Banner":
                                                AdsKeys.greedyGameBannerID = adsDetailsData.getSocialLinkKey();
                                                break;
                                        }
                                        break;
                                }
                            }

                        }
                    }

                    // Initialization and both loads run only after the loop, so every id from this
                    // response is stored before they start; the failure paths skip them, leaving
                    // AdsKeys with its earlier values.
                    InitializeAds.initializeAds(context);

                    RewardedAds.loadAds(context);
                    InterstitialAds.loadInterstitial(context);

                    // Sent last, after the loads have been started, so the Handler hears once per
                    // apiCall.
                    apiCallHandler.sendMessage(msg);

                } else {
                    // A non-200 reply or missing body skips the loop and the ad setup but still
                    // sends the same message as on success.
                    apiCallHandler.sendMessage(msg);
                    Log.d("API Call Failed2", "onResponse: " );
                }
            }

            @Override
            public void onFailure(Call<AdsDetailsResponse> call, Throwable t) {
                // Transport or conversion failures also post the message and leave every AdsKeys
                // field untouched.
                apiCallHandler.sendMessage(msg);
            }
        });
    }
}
