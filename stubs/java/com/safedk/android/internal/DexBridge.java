/* Stand-in (stubs/) for SafeDK, AppLovin's ad-safety hooks, which no registry here serves. */
package com.safedk.android.internal;

import android.content.Context;

public class DexBridge {
    public static void appClassOnCreateBefore(Context context) {
    }
}
