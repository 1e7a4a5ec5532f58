package com.tradplus.ads.mgr.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.tradplus.ads.base.common.TPTaskManager;
import com.tradplus.ads.open.TradPlusSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import stub.adserver.StubAdServer;

@RunWith(RobolectricTestRunner.class)
public class AutoLoadManagerTest {
    private ShadowLooper tasks;

    @Before
    public void setUp() throws Exception {
        StubAdServer.start(18089);
        StubAdServer.reset();
        StubAdServer.respond("/tradplus/config", "{\"\":{\"\":0}}");
        TradPlusSdk.initSdk(RuntimeEnvironment.getApplication(), "app");
        tasks = shadowOf(TPTaskManager.getInstance().getThreadHandler().getLooper());
    }

    private static long adRequests(String placementId) {
        return StubAdServer.requests().stream()
                .filter(r -> r.path.equals("/tradplus/ad") && r.query.equals("=" + placementId)).count();
    }

    @Test
    public void failedLoadsAreRetriedAfter15Then30Seconds() {
        PlacementAutoLoadEntry entry = PlacementAutoLoadEntry.register("p1");
        tasks.idle();
        assertEquals(1, adRequests("p1"));
        assertEquals(1, entry.failCount);
        tasks.idleFor(Duration.ofSeconds(14));
        assertEquals(1, adRequests("p1"));
        tasks.idleFor(Duration.ofSeconds(1));
        assertEquals(2, adRequests("p1"));
        tasks.idleFor(Duration.ofSeconds(29));
        assertEquals(2, adRequests("p1"));
        tasks.idleFor(Duration.ofSeconds(1));
        assertEquals(3, adRequests("p1"));
    }

    @Test
    public void reloadsFollowTheFlagsAndTheIntervalSinceTheLastLoad() throws Exception {
        StubAdServer.respond("/tradplus/ad", "{\"\":{}}");
        PlacementAutoLoadEntry entry = PlacementAutoLoadEntry.register("p2");
        tasks.idle();
        assertEquals(1, adRequests("p2"));
        assertEquals(0, entry.failCount);
        AutoLoadManager manager = AutoLoadManager.getInstance();
        assertFalse(manager.tryReload("p2", 7));

        StubAdServer.respond("/tradplus/config", "{\"\":{\"\":1}}");
        PlacementAutoLoadEntry.register("p3");
        tasks.idle();
        assertFalse(manager.tryReload("p3", 7));
        Thread.sleep(1000);
        assertTrue(manager.tryReload("p3", 7));
        tasks.idle();
        assertEquals(2, adRequests("p3"));
    }
}
