/*
 * Checks app start-up under Robolectric. The application is MyApp and adds one to the launch count
 * each time onCreate runs. InitializeAds.initializeAds starts the Unity and IronSource SDKs and
 * creates the app-open manager. AppOpenManager loads an ad on one foreground and shows it on the
 * next. The manager's private fields are read by reflection, and the app is sent to the background
 * by pausing and stopping the activity and then letting time pass.
 */
package com.torderio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import androidx.startup.InitializationProvider;

import com.ironsource.mediationsdk.IronSource;
import com.unity3d.ads.UnityAds;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;

public class AppStartTest extends AdsTestBase {

    @Test
    public void appStartIsMyAppAndCountsLaunches() {
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        assertSame(app, MyApp.getApplication());
        // Robolectric has already run onCreate once, so the count under the countRate key starts
        // at 1, and a second onCreate makes it 2.
        assertEquals(1, app.getSharedPreferences("NativePreference", Context.MODE_PRIVATE).getInt("countRate", 0));

        app.onCreate();
        assertEquals(2, app.getSharedPreferences("NativePreference", Context.MODE_PRIVATE).getInt("countRate", 0));
    }

    @Test
    public void initializeAdsStartsTheSdksWithKeysAndTheAppOpenManager() {
        AdsKeys.unityAppId = "unity-app";
        AdsKeys.ironSourceAppKeyInters = "iron-key";
        // Cleared so the check proves that initializeAds creates the manager, rather than finding
        // one left from start-up.
        MyApp.appOpenManager = null;

        InitializeAds.initializeAds(activity);
        idle();

        assertTrue(UnityAds.isInitialized());
        assertTrue(IronSource.isRewardedVideoAvailable());
        assertNotNull(MyApp.appOpenManager);
    }

    private static Object field(AppOpenManager manager, String name) throws Exception {
        Field field = AppOpenManager.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(manager);
    }

    private static void toBackground(ActivityController<Activity> screen) {
        screen.pause().stop();
        // ProcessLifecycleOwner sends ON_STOP after its delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void foregroundLoadsAnAppOpenAdAndShowsItTheNextTimeOnlyWithAnId() throws Exception {
        // The host's part: on a device androidx.startup's provider starts ProcessLifecycleOwner.
        Robolectric.setupContentProvider(InitializationProvider.class);
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).create();
        InitializeAds.initializeAds(screen.get());
        AppOpenManager manager = MyApp.appOpenManager;

        // appOpenAdsId is still empty, so onStart returns before fetching and no ad is held.
        screen.start().resume();
        idle();
        assertNull(field(manager, "appOpenAd"));
        toBackground(screen);

        // With an id set, the next start finds no ad held and fetches one, and the load completes
        // during idle.
        AdsKeys.appOpenAdsId = "g-open";
        screen.restart().resume();
        idle();
        Object firstAd = field(manager, "appOpenAd");
        assertNotNull(firstAd);
        assertSame(screen.get(), field(manager, "currentActivity"));

        toBackground(screen);
        // This start shows the held ad. onStart clears the field before showing, so the field is
        // null straight away; after idle, the dismissal's fetch fills it with a different ad.
        screen.restart().resume();
        assertNull(field(manager, "appOpenAd"));
        idle();
        // Shown and dismissed, so the next one is loaded.
        assertNotNull(field(manager, "appOpenAd"));
        assertNotSame(firstAd, field(manager, "appOpenAd"));
    }
}
