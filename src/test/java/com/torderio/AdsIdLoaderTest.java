/*
 * Runs AdsIdLoader.apiCall against a local ad-settings server. Each test writes entries under the
 * package name into a temporary JSON file, points ApiClient.BASE_URL at the server, and calls as
 * the splash screen does. It then requires exactly one handler message and compares the static
 * AdsKeys fields. Snapshots from adsKeys show that nothing changed beyond the fields a test names.
 */
package com.torderio;

import static org.junit.Assert.assertEquals;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.torderio.retrofit.ApiClient;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

public class AdsIdLoaderTest extends AdsTestBase {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private int messages;

    /**
     * Builds one entry with the eight keys of AdsDetailsData, so every value is a JSON string.
     * String.format inserts the values raw, so none may contain a quote or a backslash.
     */
    private static String entry(String active, String network, String category, String custom,
            String failedUrl, String file, String key, String count) {
        return String.format("{\"isActive\":\"%s\",\"appAdvName\":\"%s\",\"appCatName\":\"%s\",\"isCustom\":\"%s\","
                + "\"isFailed\":\"%s\",\"fileUpload\":\"%s\",\"socialLinkKey\":\"%s\",\"count\":\"%s\"}",
                active, network, category, custom, failedUrl, file, key, count);
    }

    /** Serves the entries under com.example.app; returns the server's base URL. */
    private String serve(String... entries) throws Exception {
        Path data = folder.newFile("ads.json").toPath();
        Files.writeString(data, "{\"com.example.app\": [" + String.join(",", entries) + "]}");
        return startServer(data);
    }

    /** Serves the entries and asks for that package as the app does. */
    private void load(String... entries) throws Exception {
        // ApiClient.getClient reads BASE_URL each time it builds a client, so the URL is set
        // before the call.
        ApiClient.BASE_URL = serve(entries);
        callApi();
    }

    /** Calls as the splash screen does. */
    private void callApi() throws InterruptedException {
        AdsIdLoader.apiCall(activity, "com.example.app", true, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                messages++;
            }
        });
        // Retrofit posts callbacks to the main looper, so the looper is idled until the handler
        // counts a message. The sleep and the second idle then catch any late second message,
        // which the check for exactly one would reject.
        idleUntil(() -> messages > 0);
        Thread.sleep(200);
        idle();
        assertEquals(1, messages);
    }

    @Test
    public void storesEachEntryByNetworkAndCategory() throws Exception {
        // The six entries use different network and category pairs, so each one lands in its own
        // AdsKeys field. bannerId stays empty because no entry is a Google Banner.
        load(entry("1", "Google", "Interstitial", "0", "https://x.test/i", "", "g-inter", "3"),
                entry("1", "Unity", "ApplicationID", "0", "", "", "unity-app", "1"),
                entry("1", "AppLovin", "Banner", "0", "https://x.test/b", "", "max-banner", "1"),
                entry("1", "Iron-Source", "Rewarded", "0", "", "", "iron-key", "2"),
                entry("1", "AdxGreedyGame", "Native", "0", "", "", "gg-native", "1"),
                entry("1", "Google", "appOpenAdId", "0", "", "", "g-open", "1"));

        assertEquals("g-inter", AdsKeys.interstitialId);
        assertEquals("3", AdsKeys.interstitialCount);
        assertEquals("unity-app", AdsKeys.unityAppId);
        assertEquals("max-banner", AdsKeys.maxBannerId);
        assertEquals("iron-key", AdsKeys.ironSourceAppKeyRewarded);
        assertEquals("2", AdsKeys.rewardedCount);
        assertEquals("gg-native", AdsKeys.greedyNativeId);
        assertEquals("g-open", AdsKeys.appOpenAdsId);
        assertEquals("", AdsKeys.bannerId);
    }

    @Test
    public void inactiveEntriesChangeNothing() throws Exception {
        Map<Field, Object> before = adsKeys();
        // Entries with isActive "0" leave every static field as it was, including the custom and
        // static URL values.
        load(entry("0", "Google", "Banner", "0", "https://x.test/b", "", "g-banner", "1"),
                entry("0", "Google", "Rewarded", "1", "https://x.test/r", "http://x.test/r.png", "https://x.test/go", "4"));
        assertEquals(before, adsKeys());
    }

    @Test
    public void customEntryStoresImageNavigationAndCountButNoNetworkId() throws Exception {
        // With isCustom "1", fileUpload goes to the image field and socialLinkKey to the
        // navigation field, not to interstitialId, which stays empty. The count is still stored.
        load(entry("1", "Google", "Interstitial", "1", "https://x.test/i", "http://x.test/i.png", "https://x.test/go", "5"));
        assertEquals("http://x.test/i.png", AdsKeys.interstitialImageUrl);
        assertEquals("https://x.test/go", AdsKeys.interstitialNavigationUrl);
        assertEquals("5", AdsKeys.interstitialCount);
        assertEquals("", AdsKeys.interstitialId);
    }

    @Test
    public void everyActiveEntrySetsItsCategorysStaticUrl() throws Exception {
        // Each active entry, custom or not, sets its category's static URL from isFailed. The
        // Banner entry's empty isFailed leaves staticBannerUrl empty. staticIntersUrl keeps its
        // default because no entry is an Interstitial.
        load(entry("1", "Google", "Native", "0", "https://x.test/native", "", "g-native", "1"),
                entry("1", "Unity", "Rewarded", "1", "https://x.test/rewarded", "http://x.test/r.png", "https://x.test/go", "1"),
                entry("1", "Google", "Banner", "0", "", "", "g-banner", "1"));
        assertEquals("https://x.test/native", AdsKeys.staticNativeUrl);
        assertEquals("https://x.test/rewarded", AdsKeys.staticRewardedUrl);
        assertEquals("", AdsKeys.staticBannerUrl);
        assertEquals("https://808.live.qureka.com", AdsKeys.staticIntersUrl);
    }

    @Test
    public void unknownNetworkOrCategoryStoresNothing() throws Exception {
        Map<Field, Object> before = adsKeys();
        // Ids are matched by exact network and category: an unknown pair, a lower-case google and
        // Iron-Source with Native each store no id. Still, an active entry with a known category
        // sets that category's static URL, so the expected map is changed for those two fields.
        load(entry("1", "Facebook", "Video", "0", "https://x.test/v", "", "fb-video", "7"),
                entry("1", "google", "Interstitial", "0", "https://x.test/i", "", "lower-case", "7"),
                entry("1", "Iron-Source", "Native", "0", "https://x.test/n", "", "iron-native", "7"));
        before.put(AdsKeys.class.getField("staticIntersUrl"), "https://x.test/i");
        before.put(AdsKeys.class.getField("staticNativeUrl"), "https://x.test/n");
        assertEquals(before, adsKeys());
    }

    @Test
    public void nonOkAnswerAndFailedConnectionEachSendOneMessageAndChangeNothing() throws Exception {
        // The extra path segment draws a non-OK answer, and the stopped server gives a failed
        // connection. In both cases exactly one message must arrive and AdsKeys must stay the
        // same.
        Map<Field, Object> before = adsKeys();
        String baseUrl = serve(entry("1", "Google", "Banner", "0", "", "", "g-banner", "1"));
        ApiClient.BASE_URL = baseUrl + "missing/";
        callApi();
        assertEquals(before, adsKeys());

        // The counter is reset because callApi requires exactly one message per call.
        messages = 0;
        ApiClient.BASE_URL = baseUrl;
        server.stop(0);
        // Set to null so that stopServer in AdsTestBase does not stop the server a second time.
        server = null;
        callApi();
        assertEquals(before, adsKeys());
    }
}
