/*
 * Opens the reward video screen for a minimal ad and counts requests on the stats batch path.
 * Creating the screen throws before its video view exists, yet one batch request must already have
 * gone out; finishing the screen must send one more.
 */
package com.bytedance.sdk.openadsdk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;

import com.bytedance.sdk.AdServerWait;
import com.bytedance.sdk.openadsdk.core.d.o;
import com.bytedance.sdk.openadsdk.core.model.AdInfo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stub.adserver.StubAdServer;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoScreenTest {
    /**
     * Counts on this path are taken relative to a before value, so requests left by earlier tests
     * do not matter.
     */
    private static final String BATCH = "/ad/stats/batch";

    @BeforeClass
    public static void startServer() throws Exception {
        AdServerWait.start();
    }

    @Test
    public void theScreenLogsTheShowThenStopsAtTheVideosHiddenLayoutAndLogsTheClose() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AdInfo ad = new AdInfo();
        ad.j("ad-1");
        ad.j(3);
        ad.a(new o("http://127.0.0.1:18089/video.mp4", "hash", 5));
        int before = StubAdServer.requests(BATCH).size();
        // The static a starts the activity through the application; Robolectric does not launch
        // it, so the intent is taken from the shadow and the activity is built from it by hand.
        TTRewardVideoActivity.a(app, ad, "listener-1");
        Intent intent = shadowOf(app).getNextStartedActivity();
        ActivityController<TTRewardVideoActivity> screen = Robolectric.buildActivity(TTRewardVideoActivity.class, intent);
        try {
            screen.create();
            fail();
        } catch (Resources.NotFoundException e) {
            // the video controller inflates its view by a hidden layout name
            assertEquals("Resource ID #0x0", e.getMessage());
        }
        // The show event must reach the server although create threw, so it is logged before the
        // view is inflated.
        assertEquals(before + 1, AdServerWait.await(BATCH, before + 1).size());
        // Finishing the half-created activity must still lead to the second batch request.
        screen.get().finish();
        assertEquals(before + 2, AdServerWait.await(BATCH, before + 2).size());
    }
}
