package com.bytedance.sdk.adnet.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import com.bytedance.sdk.AdServerWait;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import stub.adserver.StubAdServer;

@RunWith(RobolectricTestRunner.class)
public class SyncManagerTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AdServerWait.start();
    }

    @Test
    public void appStartAsksTheAdServerForTheNetConfig() throws Exception {
        // the app start (SdkManager.init -> AdNetSdk.init) synced once per run; an earlier test
        // class may have started the app before the server, so sync once more
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        SyncManager.getInstance(RuntimeEnvironment.getApplication()).doSync(true);
        List<StubAdServer.Request> requests = AdServerWait.await("/sdk/net_config", 1);
        assertFalse(requests.isEmpty());
        StubAdServer.Request request = requests.get(0);
        assertEquals("GET", request.method);
        assertTrue(request.query, request.query.contains(Build.SUPPORTED_ABIS[0]));
    }

    /** A reply that holds the hidden status but no config fails to parse; the sync still ends, so another can start. */
    @Test
    public void aConfigThatFailsToParseStillEndsTheSync() throws Exception {
        SyncManager sync = SyncManager.getInstance(RuntimeEnvironment.getApplication());
        StubAdServer.respond("/sdk/net_config", "{\"\":\"\"}");
        try {
            // each wait starts one sync once the one before it has ended
            for (int i = 0; i < 2; i++) {
                boolean[] started = {false};
                assertTrue(AdServerWait.until(() -> started[0] || (started[0] = sync.requestSync(true))));
            }
        } finally {
            StubAdServer.respond("/sdk/net_config", "{}");
        }
    }
}
