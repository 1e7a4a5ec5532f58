package com.bytedance.sdk.openadsdk.core.b;

import android.content.Context;

import com.bytedance.sdk.adnet.request.h;
import com.bytedance.sdk.openadsdk.resource.NetworkManager;
import com.bytedance.sdk.openadsdk.resource.e;
import com.bytedance.sdk.openadsdk.utils.af;
import com.app.resources.StringResolver;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 事件上报
 */
public class c {

    private static JSONObject a(String eventName, long timestamp) {
        JSONObject eventJson = new JSONObject();
        try {
            eventJson.put(StringResolver.resolve(""), StringResolver.resolve(""));
            eventJson.put(StringResolver.resolve(""), eventName);
            eventJson.put(StringResolver.resolve(""), StringResolver.resolve(""));
            eventJson.put(StringResolver.resolve(""), timestamp);
        } catch (JSONException ignored) {
        }
        return eventJson;
    }

    public static void a(Context context, String eventName, long eventTime) {
        JSONObject event = a(eventName, eventTime);
        h request = new h(
                1,
                af.i(StringResolver.resolve("")),
                event,
                null
        );
        request.setRetryPolicy(e.b().a(10000)).build(NetworkManager.getInstance().getRequestQueue());
    }
}
