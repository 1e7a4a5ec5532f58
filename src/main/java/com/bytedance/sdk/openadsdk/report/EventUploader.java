package com.bytedance.sdk.openadsdk.report;

import com.app.resources.StringResolver;
import com.bytedance.sdk.adnet.core.m;
import com.bytedance.sdk.adnet.request.JsonObjectRequest;
import com.bytedance.sdk.adnet.request.i;
import com.bytedance.sdk.openadsdk.core.SdkManager;
import com.bytedance.sdk.openadsdk.eventcache.EventTracker;
import com.bytedance.sdk.openadsdk.resource.NetworkManager;
import com.bytedance.sdk.openadsdk.utils.LogUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Sends event records to the ad server's event endpoint, at once on the caller's thread (sync) or
 * through the request queue.
 */
public class EventUploader {
    private final boolean synchronous;

    public EventUploader(boolean synchronous) {
        this.synchronous = synchronous;
    }

    public void report(EventTracker.EventRecord record) {
        try {
            JSONObject body = new JSONObject().put(StringResolver.resolve(""), new JSONArray().put(new JSONObject(record.toJson())));
            String url = SdkManager.getServerUrl() + "/sdk/events";
            i<JSONObject> future = i.a();
            new JsonObjectRequest(1, url, body, future).setResponseOnMain(!synchronous)
                    .build(NetworkManager.getInstance().getRequestQueue());
            if (synchronous) {
                m<JSONObject> result = future.b();
                LogUtils.debug("EventUploader", record.eventId, result != null && result.a() ? " sent" : " failed");
            }
        } catch (Throwable t) {
            LogUtils.logException("EventUploader", "event not sent", t);
        }
    }
}
