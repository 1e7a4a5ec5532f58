package com.anythink.expressad.videocommon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.anythink.core.common.Await;
import com.anythink.expressad.foundation.campaign.CampaignEx;
import com.anythink.expressad.out.SdkInitializer;
import com.anythink.expressad.videocommon.cache.ResourceLoader;
import com.anythink.expressad.videocommon.cache.VideoCacheTask;
import com.anythink.expressad.videocommon.config.AdUnitSetting;
import com.anythink.expressad.videocommon.config.ConfigManager;
import com.anythink.expressad.videocommon.listener.CacheCallback;
import com.anythink.expressad.foundation.prefs.PrefsStore;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import glare.flashlight.best.flashlight.R;
import stub.adserver.StubAdServer;

/** The H5 resource cache, the video file download and the unit settings, after the SDK has started. */
@RunWith(RobolectricTestRunner.class)
public class VideoCommonCacheTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubAdServer.start(18089);
    }

    @AfterClass
    public static void stopServer() {
        StubAdServer.stop();
    }

    private static Application start() {
        Application app = RuntimeEnvironment.getApplication();
        SdkInitializer.getInstance().init(new HashMap<>(), app);
        return app;
    }

    @Test
    public void resourceIsDownloadedIntoTheFileCache() throws Exception {
        Application app = start();
        StubAdServer.respond("/res/", "{\"page\":1}");
        String url = app.getString(R.string.ad_server_url) + "/res/endcard.zip";
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<String> loaded = new AtomicReference<>();
        // an ordinary Listener, not only a ReadyListener, is told
        ResourceLoader.getInstance().loadWithListener(url, new ResourceLoader.Listener() {
            @Override
            public void onSuccess(String loadedUrl) {
                loaded.set(loadedUrl);
                done.countDown();
            }

            @Override
            public void onError(String loadedUrl, String error) {
                done.countDown();
            }
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals(url, loaded.get());
        boolean requested = false;
        for (StubAdServer.Request request : StubAdServer.requests()) {
            requested |= request.path.equals("/res/endcard.zip");
        }
        assertTrue(requested);
    }

    @Test
    public void videoDownloadRetriesOnceThenReportsTheFailure() throws Exception {
        start();
        // the offer's keys are hidden (""): its video URL reads the one value
        CampaignEx campaign = CampaignEx.parseOffer(new JSONObject().put("", "http://127.0.0.1:18089/video/v.mp4"),
                null, null, null, false, null, null);
        ExecutorService executor = Executors.newSingleThreadExecutor();
        VideoCacheTask task = new VideoCacheTask(RuntimeEnvironment.getApplication(), campaign, executor, "req-1");
        AtomicReference<String> failure = new AtomicReference<>();
        task.setListener(new CacheCallback() {
            @Override
            public void onResult(String url) {
            }

            @Override
            public void onResult(String reason, String url) {
                failure.set(reason + "|" + url);
            }
        });
        task.start();
        for (int i = 0; i < 50 && failure.get() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        executor.shutdown();
        shadowOf(Looper.getMainLooper()).idle();
        // the failed download is released: its record and partial file are gone
        assertEquals(0, task.getStatus());
        // The request method is a hidden string, which HttpURLConnection refuses: both attempts fail.
        assertNotNull(failure.get());
        assertTrue(failure.get().endsWith("|http://127.0.0.1:18089/video/v.mp4"));
    }

    @Test
    public void unitSettingsComeFromTheStoreOrDefaults() throws Exception {
        // the app's start sweeps the hidden-named prefs file "" (anythink's CrashHandler and ConfigCache): wait for it
        Await.startSweeps();
        start();
        ConfigManager.getInstance().getCachedData("sdk", "unit-none");
        AdUnitSetting defaults = ConfigManager.getInstance().getCachedDataOrDefault("sdk", "unit-none", true);
        assertEquals(5, defaults.getEndCardTime());
        PrefsStore.getInstance().putString("sdkunit-1", "{\"\":[{\"\":\"unit-1\"}]}");
        AdUnitSetting stored = ConfigManager.getInstance().getCachedData("sdk", "unit-1");
        assertNotNull(stored);
        assertEquals(-1, stored.getEndCardTime());
    }
}
