/* Stand-in (stubs/) for the Unity Ads SDK, which no registry here serves: no network, no screens. */
package com.unity3d.services.banners;

public class UnityBannerSize {
    public UnityBannerSize(int width, int height) {
    }
}
