package com.anythink.expressad.video.signal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.util.Base64;
import android.webkit.WebView;

import com.anythink.expressad.foundation.campaign.CampaignEx;
import com.anythink.expressad.out.SdkInitializer;
import com.anythink.expressad.video.signal.impl.VideoSignalBridge;
import com.anythink.expressad.video.signal.impl.VideoSignalState;
import com.anythink.expressad.video.signal.impl.WebViewSignalSender;
import com.anythink.expressad.videocommon.cache.CampaignCacheManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** The H5 signal bridge: page data, clicks (opened), errors and close reach the ad; the player's signals reach the page. */
@RunWith(RobolectricTestRunner.class)
public class SignalBridgeTest {

    @Test
    public void pageCallsReachTheListenerAndTheScreen() throws Exception {
        SdkInitializer.getInstance().init(new HashMap<>(), RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // the offer's keys are hidden (""): its id, click URL and click data read the one value, whose
        // (hidden-named) query parameter marks the click rewarded
        String click = "http://127.0.0.1:18089/click?=2";
        CampaignEx campaign = CampaignEx.parseOffer(new JSONObject().put("", click), null, null, null, false, null,
                null);
        // the unit's campaign, as the rewarded load leaves it for the screen
        CampaignCacheManager.getInstance().loadCampaigns("unit-1", List.of(campaign), 1, null);
        List<String> calls = new ArrayList<>();
        VideoSignalBridge bridge = new VideoSignalBridge(activity, campaign);
        bridge.setUnitId("unit-1");
        bridge.setListener(new VideoSignalState.SignalListener() {
            @Override
            public void setRewardable(boolean rewardable) {
                calls.add("rewardable " + rewardable);
            }

            @Override
            public void prepare() {
                calls.add("prepare");
            }

            @Override
            public void onError(int code, String message) {
                calls.add("error " + code + " " + message);
            }

            @Override
            public void cleanup() {
                calls.add("cleanup");
            }

            @Override
            public void onClick(CampaignEx clicked, String url) {
                calls.add("click " + url);
            }
        });

        new JSONObject(bridge.getSignalJson());
        bridge.click(1, "");
        bridge.handlerH5Exception(3, "bad page");
        bridge.close();
        bridge.release();

        assertEquals(List.of("prepare", "rewardable true", "click " + click, "error 3 bad page", "cleanup"), calls);
        // the detail screen's class name is hidden, so the click URL is opened as a view intent
        assertEquals(click, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void playerErrorIsSentToThePage() throws Exception {
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        new WebViewSignalSender(webView).sendError(5, "decode");
        String script = shadowOf(webView).getLastEvaluatedJavascript();
        String data = script.substring(script.indexOf("detail: \"") + 9, script.lastIndexOf('"'));
        JSONObject sent = new JSONObject(new String(Base64.decode(data, Base64.DEFAULT)));
        // Both keys are hidden strings, so the message overwrites the code under "".
        assertEquals("decode", sent.getString(""));
    }
}
