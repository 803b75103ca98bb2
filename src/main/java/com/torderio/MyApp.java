/*
 * Application subclass that installs MultiDex when the base context is attached, keeps itself in a
 * static field during onCreate for getApplication, and sets a count through NativePreferenceUtil
 * at startup; appOpenManager is a public static field that is not assigned here.
 */
package com.torderio;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class MyApp extends Application {

    /**
     * getApplication returns null until onCreate has run.
     */
    private static MyApp myApplication;
    public static AppOpenManager appOpenManager;


    public static MyApp getApplication() {
        return myApplication;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so MultiDex is installed before the rest of
        // startup.
        MultiDex.install(this);
    }


    @Override
    public void onCreate() {
        Logger.d("SafeDK|SafeDK: App> Lcom/torderio/MyApp;->onCreate()V");
        // The SafeDK hook runs before super.onCreate and before the static instance is set.
        DexBridge.appClassOnCreateBefore(this);
        super.onCreate();
        myApplication = this;
        new NativePreferenceUtil(this).setCountRate();
    }
}
