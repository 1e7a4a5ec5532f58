package com.anythink.expressad.reward;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.anythink.expressad.foundation.campaign.Campaign;
import com.anythink.expressad.foundation.campaign.CampaignEx;
import com.anythink.expressad.foundation.net.request.RequestSender;
import com.anythink.expressad.out.SdkInitializer;
import com.anythink.expressad.reward.a.c;
import com.anythink.expressad.reward.callback.BaseRewardLoader;
import com.anythink.expressad.reward.playback.RewardVideoController;
import com.anythink.expressad.videocommon.cache.ResourceStatusCache;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import glare.flashlight.best.flashlight.R;
import stub.adserver.StubAdServer;

/** The reward resource precache and WebView pool (RewardAdManager, reward.a.c) and the response parser (BaseRewardLoader). */
@RunWith(RobolectricTestRunner.class)
public class RewardPrecacheTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubAdServer.start(18089);
    }

    @AfterClass
    public static void stopServer() {
        StubAdServer.stop();
    }

    @Test
    public void loadPrecachesThePlayablePageFromTheServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SdkInitializer.getInstance().init(new HashMap<>(), app);
        String page = app.getString(R.string.ad_server_url) + "/res/play.html";
        StubAdServer.respond("/res/", "<html></html>");
        // the offer's keys are hidden (""): its id, video and playable URLs read the one value
        CampaignEx campaign = CampaignEx.parseOffer(new JSONObject().put("", page), null, null, null, false, null,
                null);
        Campaign response = new Campaign();
        response.campaignUnits = new ArrayList<>(Collections.singletonList(campaign));
        RewardVideoController loader = new RewardVideoController();
        loader.init("placement-3", "unit-3");
        loader.loadAd(response);
        for (int i = 0; i < 100 && !ResourceStatusCache.getInstance().isUrlReady(page); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(ResourceStatusCache.getInstance().isUrlReady(page));
        assertFalse(StubAdServer.requests("/res/play.html").isEmpty());
    }

    @Test
    public void webViewPoolHandsOutItsWarmedViewAndRefillsWhenEmpty() {
        SdkInitializer.getInstance().init(new HashMap<>(), RuntimeEnvironment.getApplication());
        c manager = c.a();
        manager.b();
        assertNotNull(manager.a(false));
        // The empty pool makes one WebView for the next caller and hands out none this time.
        assertNull(manager.a(false));
        assertNotNull(manager.a(false));
    }

    @Test
    public void loaderLogsTheRequestErrorCode() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SdkInitializer.getInstance().init(new HashMap<>(), app);
        BaseRewardLoader loader = new BaseRewardLoader() {
            @Override
            public void clearCache() {
            }

            @Override
            public void loadAd() {
            }

            @Override
            public void showAd() {
            }
        };
        ShadowLog.clear();
        new RequestSender(app).requestGet(app.getString(R.string.ad_server_url) + "/reward", loader);
        boolean logged = false;
        for (int i = 0; i < 100 && !logged; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
                // The request's hidden HTTP verb fails it with code 2, which the loader logs as an error.
                logged |= item.type == android.util.Log.ERROR && "2".equals(item.msg);
            }
        }
        assertTrue(logged);
    }
}
