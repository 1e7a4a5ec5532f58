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
import com.bytedance.sdk.openadsdk.core.widget.webview.SSWebView;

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
    private static final String BATCH = "/ad/stats/batch";
    private static final String EVENTS = "/sdk/events";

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
        assertEquals(before + 1, AdServerWait.await(BATCH, before + 1).size());
        screen.get().finish();
        assertEquals(before + 2, AdServerWait.await(BATCH, before + 2).size());
    }

    @Test
    public void aPageLeftBeforeItLoadedSendsItsEvent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AdInfo ad = new AdInfo();
        ad.j("ad-2");
        TTRewardVideoActivity.a(app, ad, "listener-2");
        ActivityController<TTRewardVideoActivity> screen =
                Robolectric.buildActivity(TTRewardVideoActivity.class, shadowOf(app).getNextStartedActivity());
        try {
            screen.create();
        } catch (Resources.NotFoundException e) {
            // the video controller's hidden layout
        }
        // the screen finds its end card's WebView by a hidden id name: it is given one
        screen.get().j = new SSWebView(app);
        screen.get().a("endcard");
        int before = StubAdServer.requests(EVENTS).size();
        screen.get().onDestroy();
        assertEquals(before + 1, AdServerWait.await(EVENTS, before + 1).size());
        Thread.sleep(300);
        assertEquals(before + 1, StubAdServer.requests(EVENTS).size());
    }
}
