/*
 * Holds shared, mutable static ad settings: ad unit ids per network, custom-ad image and
 * navigation URLs, fallback URLs and show counters. AdsIdLoader writes them from the server reply;
 * readers see the defaults until then.
 */
package com.torderio;

public class AdsKeys {
    /**
     * Ids start empty and stay so unless an active server row sets them.
     */
    public static String nativeId = "";
    public static String interstitialId = "";
    public static String rewardedId = "";
    public static String bannerId = "";
    public static String appOpenAdsId = "";
    // unity ads keys

    public static String staticUrl = "https://808.live.qureka.com";

    public static String unityAppId = "";

    public static String unityInterstitialId = "";
    public static String unityRewardedId = "";
    public static String unityBannerId = "";

    public static String ironSourceAppKeyRewarded = "";
    public static String ironSourceAppKeyInters = "";
    public static String ironSourceAppKeyBanner = "";
    // max
    public static String maxNativeId = "";
    public static String maxInterstitialId = "";
    public static String maxRewardedId = "";
    public static String maxBannerId = "";

    public static String greedyGameAppID = "";
    public static String greedyNativeId = "";
    public static String greedyRewardedId = "";
    public static String greedyGameInterstitialId = "";
    public static String greedyGameBannerID = "";


    // counters

    public static String rewardedCount = "1";
    /**
     * Counts are kept as strings, the form the loader copies from each row; both start at "1".
     */
    public static String interstitialCount = "1";

    /**
     * Running click counters start at zero; AdsIdLoader never writes them.
     */
    public static int clickCountsInters = 0;
    public static int clickCountsRewarded = 0;

    public static String nativeImageUrl = "";
    public static String rewardedImageUrl = "";
    public static String interstitialImageUrl = "";
    public static String bannerImageUrl = "";
    public static String nativeNavigationUrl = "";
    public static String rewardedNavigationUrl = "";
    public static String interstitialNavigationUrl = "";
    public static String bannerNavigationUrl = "";

    /**
     * Static fields initialize in declaration order, so staticUrl, declared above, is already set
     * when these four copy it; moving them above staticUrl would leave them null.
     */
    public static String staticNativeUrl = staticUrl;
    public static String staticRewardedUrl = staticUrl;
    public static String staticIntersUrl = staticUrl;
    public static String staticBannerUrl = staticUrl;


}
