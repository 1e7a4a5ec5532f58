/*
 * Checks that a q built for a fullscreen interstitial ad sends nothing to the stub server's stats
 * batch path after a, h and a render_start step with its two times. Exactly one batch request must
 * arrive once b receives a render result.
 */
package com.bytedance.sdk.openadsdk.d;

import static org.junit.Assert.assertEquals;

import com.bytedance.sdk.AdServerWait;
import com.bytedance.sdk.openadsdk.core.d.i;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.adserver.StubAdServer;

@RunWith(RobolectricTestRunner.class)
public class LoadTimingTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AdServerWait.start();
    }

    @Test
    public void timingsAreSentOnceTheAdIsLoadedAndRendered() throws Exception {
        q timings = new q(1, "fullscreen_interstitial_ad", new i());
        timings.a();
        timings.h();
        timings.a("render_start", 10L, 25L, 0);
        // The pause gives any early send time to reach the stub server, so the zero count below
        // means nothing was sent, not that it had not arrived yet.
        Thread.sleep(300);
        assertEquals(0, StubAdServer.requests("/ad/stats/batch").size());
        timings.b(new JSONObject().put("render", "ok"));
        assertEquals(1, AdServerWait.await("/ad/stats/batch", 1).size());
    }
}
