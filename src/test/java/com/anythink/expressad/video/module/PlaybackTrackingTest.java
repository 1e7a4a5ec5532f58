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

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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

    private static int requested(String pathPrefix, int count) throws InterruptedException {
        for (int i = 0; i < 50 && StubAdServer.requests(pathPrefix).size() < count; i++) {
            Thread.sleep(100);
        }
        return StubAdServer.requests(pathPrefix).size();
    }

    @Test
    public void playbackEventsSendTrackingUrlsAndShowTheEndCard() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SdkInitializer.getInstance().init(new HashMap<>(), app);
        String server = app.getString(R.string.ad_server_url);
        // The offer's keys are hidden (""): its tracking object is the one value, and each of its URL lists (under
        // "") is the one list; its start URL is the object's text, which is no URL.
        CampaignEx campaign = CampaignEx.parseOffer(new JSONObject().put("", new JSONObject().put("",
                new JSONArray().put(server + "/track/t"))), null, null, null, false, null, null);

        AnythinkVideoView videoView = new AnythinkVideoView(app);
        AnythinkContainerView containerView = new AnythinkContainerView(app);
        VideoCacheTask task = new VideoCacheTask(app, campaign, Executors.newSingleThreadExecutor(), "req-1");
        List<Integer> events = new ArrayList<>();
        VideoEventListener listener = (code, arg) -> events.add(code);
        SkipTimerController controller = new SkipTimerController(videoView, containerView, campaign,
                new UnitConfig("coins", 10), task, "unit-1", "req-1", 2, -1, listener, 0.5, 1, false);

        AnythinkVideoView.VideoInteractionInfo progress = new AnythinkVideoView.VideoInteractionInfo();
        progress.position = 6;
        progress.duration = 10;
        controller.logEvent(15, progress);
        controller.logEvent(2, null);

        // Past half of the video the progress event is reported as 17 (rewardable); the end opens the end card.
        assertEquals(Arrays.asList(17, 2), events);
        assertTrue(containerView.endCardShowing());
        // the play's first progress sends the primary list, the end the close list
        assertEquals(2, requested("/track/t", 2));
    }
}
