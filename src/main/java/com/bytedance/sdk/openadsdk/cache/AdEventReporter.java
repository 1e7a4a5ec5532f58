package com.bytedance.sdk.openadsdk.cache;

import com.app.resources.StringResolver;
import android.content.Context;

import com.bytedance.sdk.openadsdk.core.SdkManager;
import com.bytedance.sdk.openadsdk.core.model.AdInfo;
import com.bytedance.sdk.openadsdk.report.model.EventBuilder;

import org.json.JSONObject;

import java.util.Map;

/** Events of an ad (video cache, landing page, delayed stats), handed to the SDK's event logger. */
public class AdEventReporter {

    public static void reportMapFallback(Context context, AdInfo ad, String tag, String label, Map<String, Object> extra) {
        sendJsonEvent(context, ad, label, tag, extra == null ? null : new JSONObject(extra));
    }

    public static void reportMapNested(Context context, AdInfo ad, String tag, String label, Map<String, Object> extra) {
        reportMapFallback(context, ad, tag, label, extra);
    }

    public static void reportWithDuration(Context context, AdInfo ad, String label, long duration) {
        JSONObject extra = new JSONObject();
        try {
            extra.put(StringResolver.resolve(""), duration);
        } catch (Exception ignore) {
        }
        sendJsonEvent(context, ad, label, StringResolver.resolve(""), extra);
    }

    public static void sendJsonEvent(Context context, AdInfo ad, String label, String tag, JSONObject extra) {
        if (ad == null) {
            return;
        }
        EventBuilder<EventBuilder> event = EventBuilder.create().setTag(tag).setLabel(label).setValue(ad.getUniqueId());
        if (extra != null) {
            event.setExtraData(extra.toString());
        }
        SdkManager.getEventLogger().track(event);
    }

    public static class StatSender {

        public static void sendAdStatWithJson(String tag, JSONObject extra, AdInfo ad) {
            sendJsonEvent(SdkManager.getContext(), ad, "", tag, extra);
        }
    }
}
