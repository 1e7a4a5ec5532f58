package com.bytedance.sdk.openadsdk.core;

import com.app.resources.StringResolver;
import com.bytedance.sdk.adnet.core.m;
import com.bytedance.sdk.adnet.request.JsonObjectRequest;
import com.bytedance.sdk.adnet.request.i;
import com.bytedance.sdk.openadsdk.resource.NetworkManager;
import com.bytedance.sdk.openadsdk.utils.LogUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

/**
 * The ad event uploader: posts a batch of events to the ad server's stats endpoint and waits for
 * the answer (it runs on the event queue's own thread).
 */
public class o<T> {

    public com.bytedance.sdk.openadsdk.d.i a(List<T> events) {
        JSONArray array = new JSONArray();
        for (T event : events) {
            if (event instanceof com.bytedance.sdk.openadsdk.d.a) {
                array.put(((com.bytedance.sdk.openadsdk.d.a) event).b);
            }
        }
        try {
            return b(new JSONObject().put(StringResolver.resolve(""), array));
        } catch (Exception e) {
            return new com.bytedance.sdk.openadsdk.d.i(false, 0, false);
        }
    }

    /** Sent, or the server's status code; a client error (4xx) drops the events, anything else keeps them. */
    public com.bytedance.sdk.openadsdk.d.i b(JSONObject body) {
        try {
            i<JSONObject> future = i.a();
            new JsonObjectRequest(1, SdkManager.getServerUrl() + "/ad/stats/batch", body, future)
                    .setResponseOnMain(false).build(NetworkManager.getInstance().getRequestQueue());
            m<JSONObject> result = future.b();
            if (result != null && result.a()) {
                return new com.bytedance.sdk.openadsdk.d.i(true, 200, false);
            }
            int code = result == null || result.c == null ? 0 : result.c.getErrorCode();
            return new com.bytedance.sdk.openadsdk.d.i(false, code, code >= 400 && code < 500);
        } catch (Throwable t) {
            LogUtils.logException("AdEventUploader", "batch not sent", t);
            return new com.bytedance.sdk.openadsdk.d.i(false, 0, false);
        }
    }
}
