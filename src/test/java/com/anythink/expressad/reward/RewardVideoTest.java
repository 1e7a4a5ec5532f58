package com.anythink.expressad.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.anythink.expressad.foundation.campaign.Campaign;
import com.anythink.expressad.foundation.campaign.CampaignEx;
import com.anythink.expressad.out.SdkInitializer;
import com.anythink.expressad.reward.cache.RewardListener;
import com.anythink.expressad.reward.cache.RewardVideoController;
import com.anythink.expressad.reward.player.ATRewardVideoActivity;
import com.anythink.expressad.video.module.AnythinkContainerView;
import com.anythink.expressad.videocommon.cache.CampaignCacheManager;
import com.anythink.expressad.videocommon.listener.VideoListener;
import com.anythink.expressad.videocommon.store.CampaignCache;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import glare.flashlight.best.flashlight.R;
import stub.adserver.StubAdServer;

/** Loading a rewarded video from a campaign response, and showing it. */
@RunWith(RobolectricTestRunner.class)
public class RewardVideoTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubAdServer.start(18089);
    }

    @AfterClass
    public static void stopServer() {
        StubAdServer.stop();
    }

    // The offer's keys are hidden (""): its id, request id, click, video, start and impression URLs read the one value.
    private static CampaignEx offer(String url) throws Exception {
        return CampaignEx.parseOffer(new JSONObject().put("", url), null, null, null, false, null, null);
    }

    private static VideoView player(Activity screen) {
        ViewGroup root = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        return (VideoView) ((ViewGroup) root.getChildAt(0)).getChildAt(0);
    }

    @Test
    public void loadThroughTheLoadersControllerThenShowPlaysTheCachedCampaign() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SdkInitializer.getInstance().init(new HashMap<>(), app);
        String server = app.getString(R.string.ad_server_url);
        Campaign response = new Campaign();
        // (The installed-app check looks PackageManager up by hidden reflection names, so it finds no app installed
        // and filters nothing.)
        String url = server + "/track/c1";
        response.campaignUnits = new ArrayList<>(Arrays.asList(offer(url)));
        List<String> calls = new ArrayList<>();
        // Driven the way com.anythink.basead's RewardVideoLoader drives it.
        com.anythink.expressad.reward.playback.RewardVideoController loader =
                new com.anythink.expressad.reward.playback.RewardVideoController();
        loader.setLandscape(false);
        loader.init("placement-1", "unit-1");
        loader.setPlayCallback(new VideoListener() {
            @Override
            public void onAdShow() {
            }

            @Override
            public void onLoadFailed(String error) {
                calls.add("failed");
            }

            @Override
            public void onLoadSuccess() {
                calls.add("loaded");
            }

            @Override
            public void onShowFailed(String error) {
            }

            @Override
            public void onAdClose(boolean completed, String rewardName, float rewardAmount) {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onEndCardClosed() {
            }

            @Override
            public void onEndCardShow() {
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onAdSkipped() {
            }
        });

        loader.loadAd(response);
        for (int i = 0; i < 20 && calls.isEmpty(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        // The video download sets the hidden HTTP verb, which fails. RewardAdManager (reward.a.c) hands the failure
        // to its handler in a Bundle whose keys are hidden (""), so the handler finds no load under the key it
        // reads back and tells no one: the load is reported neither loaded nor failed.
        assertEquals(new ArrayList<String>(), calls);
        assertFalse(loader.checkReady());
        assertNotNull(CampaignCache.getInstance().getCampaign("unit-1", url));

        new RewardVideoController(app, "placement-1", "unit-1").show(message -> calls.add("show failed"), "user-1",
                null, 0);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ATRewardVideoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("unit-1", started.getStringExtra(ATRewardVideoActivity.EXTRA_UNIT_ID));
        ATRewardVideoActivity screen = Robolectric.buildActivity(ATRewardVideoActivity.class, started).setup().get();
        // The player is prepared: its video plays. The start and the impression URL (one value) are requested, each
        // with the (hidden) separators and the tracking key (the one value again) appended.
        shadowOf(player(screen)).getOnPreparedListener().onPrepared(null);
        for (int i = 0; i < 50 && StubAdServer.requests("/track/c1http").size() < 2; i++) {
            Thread.sleep(100);
        }
        assertEquals(2, StubAdServer.requests("/track/c1http").size());
    }

    @Test
    public void theScreensCompletionShowsTheEndCardAndItsCloseControlClosesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SdkInitializer.getInstance().init(new HashMap<>(), app);
        // the unit's campaign as the rewarded load leaves it for the screen
        CampaignCacheManager.getInstance().loadCampaigns("unit-4",
                Arrays.asList(offer(app.getString(R.string.ad_server_url) + "/video/c4.mp4")), 1, null);
        ATRewardVideoActivity screen = Robolectric.buildActivity(ATRewardVideoActivity.class,
                new Intent(app, ATRewardVideoActivity.class).putExtra(ATRewardVideoActivity.EXTRA_UNIT_ID, "unit-4"))
                .setup().get();
        VideoView player = player(screen);
        AnythinkContainerView endCard = (AnythinkContainerView) ((ViewGroup) player.getParent().getParent())
                .getChildAt(1);

        shadowOf(player).getOnCompletionListener().onCompletion(null);
        assertTrue(endCard.endCardShowing());
        assertFalse(screen.isFinishing());
        screen.findViewById(android.R.id.closeButton).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void showBeforeLoadFails() {
        SdkInitializer.getInstance().init(new HashMap<>(), RuntimeEnvironment.getApplication());
        RewardVideoController controller = new RewardVideoController(RuntimeEnvironment.getApplication(),
                "placement-2", "unit-2");
        List<String> failures = new ArrayList<>();
        controller.show(failures::add, "user-1", null, 0);
        assertEquals(1, failures.size());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aPlayablePageThatFailsFailsTheLoadOnceAndItsLaterProgressIsTakenQuietly() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SdkInitializer.getInstance().init(new HashMap<>(), app);
        RewardVideoController controller = new RewardVideoController(app, "placement-5", "unit-5");
        List<String> failures = new ArrayList<>();
        controller.setRewardListener(new RewardListener() {
            @Override
            public void onCampaignsLoaded() {
            }

            @Override
            public void onLoadFailed(String error) {
                failures.add(error);
            }

            @Override
            public void onLoadSuccess() {
            }
        });
        String url = app.getString(R.string.ad_server_url) + "/playable/p5";
        RewardVideoController.PlayableWebViewListener page = new RewardVideoController.PlayableWebViewListener(
                null, url, "unit-5", null, offer(url), controller, null, null);

        page.onReceivedError(null, -2, "host lookup", url);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, failures.size());
        page.onPageLoaded(null, 100);
    }
}
