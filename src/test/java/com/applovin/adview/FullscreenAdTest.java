package com.applovin.adview;

import static org.junit.Assert.assertTrue;

import com.applovin.impl.sdk.SdkStartTest;
import com.applovin.impl.sdk.l;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.PrintWriter;
import java.io.StringWriter;

@RunWith(RobolectricTestRunner.class)
public class FullscreenAdTest {
    /**
     * The host activity hands the ad to the presenter factory: an HTML ad gets the HTML presenter, a video ad the video
     * presenter (or, when its HTML plays the video, the web-video presenter), a VAST ad the VAST presenter. Each presenter stops in its base constructor at the per-ad event tracker, whose event key names are
     * hidden (the key class refuses them), so the activity hears the error and closes.
     */
    @Test
    public void factoryPicksThePresenterOfTheAdAndTheHiddenEventKeysStopIt() throws Exception {
        l sdk = SdkStartTest.started();
        com.applovin.impl.sdk.ad.e html = new com.applovin.impl.sdk.ad.a(new JSONObject(), new JSONObject(), com.applovin.impl.sdk.ad.b.b, sdk);
        com.applovin.impl.sdk.ad.e vast = new com.applovin.impl.a.a.a_2().a(sdk).a(new JSONObject())
                .b(new JSONObject()).a(com.applovin.impl.sdk.ad.b.b).a();

        JSONObject video = new JSONObject().put("", "http://127.0.0.1:18089/v.mp4");

        assertTrue(show(html).contains("com.applovin.impl.adview.activity.b.b.<init>"));
        assertTrue(show(new com.applovin.impl.sdk.ad.a(video, new JSONObject(), com.applovin.impl.sdk.ad.b.b, sdk))
                .contains("com.applovin.impl.adview.activity.display.f.<init>"));
        assertTrue(show(new com.applovin.impl.sdk.ad.a(new JSONObject().put("", true),
                new JSONObject(), com.applovin.impl.sdk.ad.b.b, sdk))
                .contains("com.applovin.impl.adview.activity.display.VideoAdPresenter2.<init>"));
        assertTrue(show(vast).contains("com.applovin.impl.adview.activity.display.VideoTrackingPresenter.<init>"));
    }

    private static String show(com.applovin.impl.sdk.ad.e ad) {
        ShadowLog.clear();
        AppLovinFullscreenActivity.show(RuntimeEnvironment.getApplication(), ad, null, null, null);
        AppLovinFullscreenActivity activity = Robolectric.buildActivity(AppLovinFullscreenActivity.class).setup().get();
        assertTrue(activity.isFinishing());
        StringWriter trace = new StringWriter();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppLovinSdk")) {
            if (item.throwable != null) item.throwable.printStackTrace(new PrintWriter(trace));
        }
        return trace.toString();
    }
}
