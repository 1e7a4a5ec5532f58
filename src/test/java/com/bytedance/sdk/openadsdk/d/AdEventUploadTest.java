package com.bytedance.sdk.openadsdk.d;

import static org.junit.Assert.assertEquals;

import com.bytedance.sdk.AdServerWait;
import com.bytedance.sdk.openadsdk.core.SdkManager;
import com.bytedance.sdk.openadsdk.core.d.i;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.adserver.StubAdServer;

@RunWith(RobolectricTestRunner.class)
public class AdEventUploadTest {
    private static final String BATCH = "/ad/stats/batch";

    @BeforeClass
    public static void startServer() throws Exception {
        AdServerWait.start();
    }

    @Test
    public void adEventsAreUploadedAndHeldBackWhileTheServerIsBusy() throws Exception {
        i ad = new i();
        ad.j("ad-1");
        e.a(SdkManager.a(), ad, "show");
        assertEquals(1, AdServerWait.await(BATCH, 1).size());

        StubAdServer.respondStatus(BATCH, 509);
        e.a(SdkManager.a(), ad, "click");
        int afterBusy = AdServerWait.await(BATCH, 2).size();
        assertEquals(2, afterBusy);
        e.a(SdkManager.a(), ad, "close");
        Thread.sleep(1000);
        assertEquals(afterBusy, StubAdServer.requests(BATCH).size());
    }

    /** A timed event goes to the ad server's root address. */
    @Test
    public void aTimedEventIsSent() throws Exception {
        int before = AdServerWait.await("/", 0).size();
        e.a(SdkManager.a(), "load", 1000L);
        assertEquals(before + 1, AdServerWait.await("/", before + 1).size());
    }
}
