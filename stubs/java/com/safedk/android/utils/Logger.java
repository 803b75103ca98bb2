/* Stand-in (stubs/) for SafeDK, AppLovin's ad-safety hooks, which no registry here serves. */
package com.safedk.android.utils;

import android.util.Log;

public class Logger {
    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}
