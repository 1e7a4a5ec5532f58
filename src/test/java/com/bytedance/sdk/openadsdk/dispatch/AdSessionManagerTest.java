package com.bytedance.sdk.openadsdk.dispatch;

import static org.junit.Assert.assertEquals;

import com.bytedance.sdk.openadsdk.core.SdkManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdSessionManagerTest {

    @Test
    public void aShownAdsSessionEndIsReportedOnce() throws Exception {
        List<JSONObject> reported = new ArrayList<>();
        AdSessionManager sessions = AdSessionManager.create((event, properties) -> reported.add(properties), null);
        // the config's key for the ad and the ad's keys are hidden (empty): its app object is its id too
        JSONObject config = new JSONObject().put("", new JSONObject().put("", new JSONObject().put("", "app-1")));
        sessions.onReport(config);
        assertEquals(0, reported.size());
        sessions.onShow(SdkManager.a(), config, null, 1, true);
        sessions.onReport(config);
        sessions.onReport(config);
        assertEquals(1, reported.size());
    }
}
