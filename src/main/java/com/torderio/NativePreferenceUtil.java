package com.torderio;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the app's launch count in SharedPreferences.
 */
public class NativePreferenceUtil {
    private final SharedPreferences preferences;

    public NativePreferenceUtil(Context context) {
        preferences = context.getSharedPreferences("NativePreference", Context.MODE_PRIVATE);
    }

    // Each call adds one to the launch count.
    public void setCountRate() {
        preferences.edit().putInt("countRate", preferences.getInt("countRate", 0) + 1).apply();
    }
}
