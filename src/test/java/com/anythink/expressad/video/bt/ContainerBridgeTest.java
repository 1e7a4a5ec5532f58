package com.anythink.expressad.video.bt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.util.Base64;
import android.view.View;

import com.anythink.expressad.atsignalcommon.windvane.UrlInfo;
import com.anythink.expressad.atsignalcommon.windvane.WindVaneWebView;
import com.anythink.expressad.out.SdkInitializer;
import com.anythink.expressad.video.bt.bridge.ContainerBridge;
import com.anythink.expressad.video.bt.module.AnythinkBTVideoView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.LinkedHashMap;

/** The JS container bridge: a page's call builds a video view; the answer goes back to the page. */
@RunWith(RobolectricTestRunner.class)
public class ContainerBridgeTest {

    private static JSONObject lastAnswer(WindVaneWebView page) throws Exception {
        String script = shadowOf(page).getLastEvaluatedJavascript();
        String data = script.substring(script.indexOf("detail: \"") + 9, script.lastIndexOf('"'));
        return new JSONObject(new String(Base64.decode(data, Base64.DEFAULT)));
    }

    @Test
    public void pageCallCreatesAVideoViewAndControlCallsStopAtHiddenKeys() throws Exception {
        SdkInitializer.getInstance().init(new HashMap<>(), RuntimeEnvironment.getApplication());
        WindVaneWebView page = new WindVaneWebView(RuntimeEnvironment.getApplication());
        page.setRid("rid-1");
        UrlInfo call = new UrlInfo();
        call.webView = page;
        // Every key of the bridge protocol is hidden (""): the unit, the data and the campaign share one key, and
        // the campaign's id and video URL read its one value.
        JSONObject campaign = new JSONObject().put("", "http://127.0.0.1:18089/v.mp4");
        JSONObject params = new JSONObject().put("", new JSONObject().put("", campaign));
        String unitId = params.optString("");

        ContainerBridge.getInstance().createVideoView(call, params);

        LinkedHashMap<String, View> views = ContainerBridge.getInstance().getViewMap(unitId, "rid-1");
        assertEquals(1, views.size());
        String instanceId = views.keySet().iterator().next();
        assertTrue(views.get(instanceId) instanceof AnythinkBTVideoView);
        assertEquals(instanceId, lastAnswer(page).getJSONObject("").getString(""));

        // A control call names its view under the same hidden key as its data, so the view is not found:
        // the error answer carries an empty data object where the success answer carries the view's id.
        ContainerBridge.getInstance().playVideo(call, new JSONObject().put("", new JSONObject()));
        assertEquals(0, lastAnswer(page).getJSONObject("").length());
    }
}
