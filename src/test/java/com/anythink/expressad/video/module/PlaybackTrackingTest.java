/*
 * Builds a campaign whose tracking URLs point at the local test server, drives a
 * SkipTimerController with a mid-video progress event and then an end event, and checks three
 * results: the event codes the listener received, that the container shows its end card, and that
 * each tracking URL was requested. The server is started once before the class's tests and stopped
 * after them. set writes non-public fields by reflection, and requested polls the server's request
 * log so that requests arriving after logEvent returns are still seen.
 */
package com.anythink.expressad.video.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.anythink.expressad.foundation.campaign.CampaignEx;
import com.anythink.expressad.out.SdkInitializer;
import com.anythink.expressad.video.module.controller.SkipTimerController;
import com.anythink.expressad.video.module.listener.VideoEventListener;
import com.anythink.expressad.videocommon.cache.VideoCacheTask;
import com.anythink.expressad.videocommon.model.UnitConfig;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;

import glare.flashlight.best.flashlight.R;
import stub.adserver.StubAdServer;

/** The playback event chain: the controllers drive the views and send the campaign's tracking URLs. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackTrackingTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubAdServer.start(18089);
    }

    @AfterClass
    public static void stopServer() {
        StubAdServer.stop();
    }

    /**
     * Looks the field up on the object's own class first and falls back only to the direct
     * superclass; a field declared two or more levels up throws NoSuchFieldException from inside
     * the catch.
     */
    static void set(Object target, String name, Object value) throws Exception {
        Field field;
        try {
            field = target.getClass().getDeclaredField(name);
        } catch (NoSuchFieldException e) {
            // the id and the URLs are fields of CampaignEx's superclass foundation.d.b
            field = target.getClass().getSuperclass().getDeclaredField(name);
        }
        // Needed for fields that are not public; without it, set throws IllegalAccessException.
        field.setAccessible(true);
        field.set(target, value);
    }

    private static boolean requested(String pathPrefix) throws InterruptedException {
        // Up to 50 passes with a 100 ms pause after each, so about 5 seconds go by before false is
        // returned. Each pass rescans the whole log, and a match is by prefix, so /track/start
        // also matches /track/start?x=1.
        for (int i = 0; i < 50; i++) {
            for (StubAdServer.Request request : StubAdServer.requests()) {
                if (request.path.startsWith(pathPrefix)) {
                    return true;
                }
            }
            Thread.sleep(100);
        }
        return false;
    }

    @Test
    public void playbackEventsSendTrackingUrlsAndShowTheEndCard() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SdkInitializer.getInstance().init(new HashMap<>(), app);
        // The URLs are built from this resource while the server listens on port 18089, so the
        // resource must name that server for the requested checks to pass.
        String server = app.getString(R.string.ad_server_url);
        CampaignEx campaign = new CampaignEx();
        set(campaign, "campaignId", "c1");
        set(campaign, "videoUrl", server + "/video/v.mp4");
        set(campaign, "startUrl", server + "/track/start");
        set(campaign, "impressionUrl", server + "/track/imp");
        set(campaign, "trackingKey", "k");
        set(campaign, "eventUrls", Arrays.asList(server + "/track/event"));
        CampaignEx.Tracking tracking = new CampaignEx.Tracking();
        set(tracking, "primaryUrls", new String[]{server + "/track/primary"});
        set(tracking, "closeUrls", new String[]{server + "/track/close"});
        set(campaign, "tracking", tracking);

        AnythinkVideoView videoView = new AnythinkVideoView(app);
        AnythinkContainerView containerView = new AnythinkContainerView(app);
        VideoCacheTask task = new VideoCacheTask(app, campaign, Executors.newSingleThreadExecutor(), "req-1");
        List<Integer> events = new ArrayList<>();
        // Keeps only the event code, in arrival order, so the assertion below checks both which
        // events were reported and their order.
        VideoEventListener listener = (code, arg) -> events.add(code);
        SkipTimerController controller = new SkipTimerController(videoView, containerView, campaign,
                new UnitConfig("coins", 10), task, "unit-1", "req-1", 2, -1, listener, 0.5, 1, false);

        AnythinkVideoView.VideoInteractionInfo progress = new AnythinkVideoView.VideoInteractionInfo();
        // 6 of 10 puts the position past the halfway point, which the assertion below expects to
        // be reported as 17.
        progress.position = 6;
        progress.duration = 10;
        // The progress event carries the interaction info; the end event is sent with null info.
        controller.logEvent(15, progress);
        controller.logEvent(2, null);

        // Past half of the video the progress event is reported as 17 (rewardable); the end opens the end card.
        assertEquals(Arrays.asList(17, 2), events);
        // The end event is what is expected to have opened the end card on the container view.
        assertTrue(containerView.endCardShowing());
        assertTrue(requested("/track/start"));
        assertTrue(requested("/track/imp"));
        assertTrue(requested("/track/event"));
        assertTrue(requested("/track/primary"));
        assertTrue(requested("/track/close"));
    }
}
