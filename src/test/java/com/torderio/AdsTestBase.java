package com.torderio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.torderio.stubs.AdSettingsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Gives each test the AdsKeys defaults, no ads held from an earlier test, and a started Activity
 * as the app's screen.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AdsTestBase {
    private static final Map<Field, Object> DEFAULT_KEYS = adsKeys();

    protected Activity activity;
    protected HttpServer server;

    @Before
    public void resetAdsAndStartScreen() throws Exception {
        for (Map.Entry<Field, Object> key : DEFAULT_KEYS.entrySet()) {
            key.getKey().set(null, key.getValue());
        }
        InterstitialAds.mInterstitialAdAdmob = null;
        RewardedAds.mRewardedAd = null;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** Every static field of AdsKeys with its value now. */
    protected static Map<Field, Object> adsKeys() {
        Map<Field, Object> keys = new HashMap<>();
        try {
            for (Field field : AdsKeys.class.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    keys.put(field, field.get(null));
                }
            }
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
        return keys;
    }

    /** Starts the ad-settings server from stubs/ on a free port; returns its base URL. */
    protected String startServer(Path dataFile) throws Exception {
        server = AdSettingsServer.start(0, dataFile);
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Runs the main looper until done holds, for network and Glide work done on other threads. */
    protected static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }
}
