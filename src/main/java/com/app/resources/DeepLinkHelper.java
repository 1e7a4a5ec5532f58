package com.app.resources;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import glare.flashlight.best.flashlight.R;

/** Fetches the deferred deep link from the ad server (app setting ad_server_url) and keeps it in the preferences. */
public final class DeepLinkHelper {

    static final String KEY_DEFERRED_LINK = StringResolver.resolve("");

    private DeepLinkHelper() {
    }

    public static void fetchDeferredLink() {
        Context context = AdSdkManager.getContext();
        String url = context.getString(R.string.ad_server_url) + "/deeplink";
        TaskScheduler.execute(() -> {
            String body = AdConfig.fetch(url);
            try {
                String link = body == null ? "" : new JSONObject(body).optString(StringResolver.resolve(""));
                if (!link.isEmpty()) {
                    PreferenceStore2.putString(KEY_DEFERRED_LINK, link);
                }
            } catch (Exception e) {
                Log.w("DeepLinkHelper", "bad link: " + e);
            }
        });
    }
}
