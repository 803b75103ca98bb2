/* Stand-in (stubs/) for SafeDK, AppLovin's ad-safety hooks, which no registry here serves. */
package com.safedk.android.analytics.brandsafety;

import android.content.Intent;

public class BrandSafetyUtils {
    public static void detectAdClick(Intent intent, String sdkPackageName) {
    }
}
