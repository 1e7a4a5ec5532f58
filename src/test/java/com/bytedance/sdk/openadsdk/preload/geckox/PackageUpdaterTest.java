package com.bytedance.sdk.openadsdk.preload.geckox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.bytedance.sdk.AdServerWait;
import com.bytedance.sdk.openadsdk.preload.geckox.http.HttpFetcher;
import com.bytedance.sdk.openadsdk.preload.geckox.model.CheckRequestBodyModel;
import com.bytedance.sdk.openadsdk.preload.geckox.monitor.event.EventMonitor;
import com.bytedance.sdk.openadsdk.preload.geckox.monitor.event.EventSession;
import com.bytedance.sdk.openadsdk.preload.geckox.update.UpdateListener;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import stub.adserver.StubAdServer;

@RunWith(RobolectricTestRunner.class)
public class PackageUpdaterTest {

    private static final String CHECK_ANSWER = "{\"status\":0,\"data\":{"
            + "\"packages\":{\"ak\":[{\"channel\":\"ch\",\"version\":2,\"packageType\":0,"
            + "\"fullPackage\":{\"id\":7,\"urlList\":[\"http://127.0.0.1:18089/pkg/ch.zip\"],\"md5\":\"0\",\"length\":1}}]},"
            + "\"universalStrategies\":{\"ak\":{\"channels\":[{\"channel\":\"old\",\"updateType\":3}]}}}}";
    private final List<JSONObject> events = new CopyOnWriteArrayList<>();
    private final List<String> cleaned = new CopyOnWriteArrayList<>();

    private static File root() {
        return new File(RuntimeEnvironment.getApplication().getCacheDir(), "gecko");
    }

    @BeforeClass
    public static void startServer() throws Exception {
        AdServerWait.start();
    }

    /** Runs an update of group "group" (access key "ak", channel "ch") as offline/WebResourceCache configures it. */
    private void update(String checkAnswer) throws Exception {
        StubAdServer.reset();
        StubAdServer.respond("/", checkAnswer);
        Context context = RuntimeEnvironment.getApplication();
        CountDownLatch done = new CountDownLatch(1);
        PackageUpdater updater = PackageUpdater.create(new GeckoConfig.Builder(context)
                .setAllAccessKeys(new String[]{"ak"}).setAccessKeys(new String[]{"ak"})
                .setAppCode(38L).setHostAppId("5001").setHost("")
                .setMonitor(new EventMonitor.Builder().setLimit(20).setSession(EventSession.DEFAULT).build())
                .setCacheDir(root()).setChannel("ch")
                .setStatisticsListener((event, log) -> events.add(log))
                .build());
        updater.update("group", null, Collections.singletonMap("ak",
                Collections.singletonList(new CheckRequestBodyModel.TargetChannel("ch"))), new UpdateListener() {
            @Override
            public void onComplete() {
                done.countDown();
            }

            @Override
            public void onUpdateSuccess(String channel) {
            }

            @Override
            public void onUpdateFailed(String channel, Exception e) {
            }

            @Override
            public void onChannelCleaned(String channel) {
                cleaned.add(channel);
            }
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
    }

    /** The package's route keys are hidden (PackageDirResolver), so the run ends after the check and clean-up. */
    @Test
    public void updateChecksTheServerAndCleansStaleVersions() throws Exception {
        File stale = new File(root(), "ak/ch/3");
        File oldChannel = new File(root(), "ak/old/1");
        assertTrue(stale.mkdirs() && oldChannel.mkdirs());
        update(CHECK_ANSWER);
        List<StubAdServer.Request> checks = AdServerWait.await("/", 1);
        assertEquals("POST", checks.get(0).method);
        JSONObject body = new JSONObject(checks.get(0).body);
        assertEquals(3, body.getJSONObject("local").getJSONObject("ak").getJSONObject("ch").getLong("localVersion"));
        JSONObject group = body.getJSONObject("deployments").getJSONObject("ak");
        assertEquals("group", group.getString("groupName"));
        assertEquals("ch", group.getJSONArray("targetChannels").getJSONObject(0).getString("channelName"));
        assertFalse(events.isEmpty());
        for (int i = 0; i < 100 && (stale.exists() || cleaned.isEmpty()); i++) {
            Thread.sleep(50);
        }
        assertFalse(stale.exists());
        assertEquals(Collections.singletonList("old"), cleaned);
        assertFalse(oldChannel.exists());
    }

    @Test
    public void aRefusedCheckKeepsTheLocalVersions() throws Exception {
        File local = new File(root(), "ak/ch/3");
        assertTrue(local.mkdirs());
        update("{\"status\":1}");
        assertFalse(events.isEmpty());
        Thread.sleep(500);
        assertTrue(local.exists());
        assertTrue(cleaned.isEmpty());
    }

    /** The config's default downloader hands no error page on as package data. */
    @Test
    public void aDownloadTheServerRefusesWritesNothing() throws Exception {
        StubAdServer.reset();
        StubAdServer.respondStatus("/pkg/gone.zip", 404);
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        try {
            new HttpFetcher().download("http://127.0.0.1:18089/pkg/gone.zip", 0, written::write);
            fail();
        } catch (RuntimeException expected) {
        }
        assertEquals(0, written.size());
    }
}
