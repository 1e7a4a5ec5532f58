package com.app.resources;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import glare.flashlight.best.flashlight.R;

/** Loads the ad config from the ad server (app setting ad_server_url) into ConfigHolder, and refreshes it. */
public final class AdConfig {

    static final long REFRESH_MILLIS = 30 * 60 * 1000;

    private AdConfig() {
    }

    public static void load(Context context) {
        String url = context.getString(R.string.ad_server_url) + "/config";
        ConfigHolder.getInstance().start(TaskScheduler.scheduleAtFixedRate(() -> {
            String body = fetch(url);
            if (body != null) {
                try {
                    ConfigHolder.getInstance().setConfigValue(new JSONObject(body).optString(StringResolver.resolve(""), null));
                } catch (Exception e) {
                    Log.w("AdConfig", "bad config: " + e);
                }
            }
        }, REFRESH_MILLIS));
    }

    /** GETs the URL; the body on 200, else null. */
    static String fetch(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            try {
                if (connection.getResponseCode() != 200) {
                    return null;
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream()) {
                    byte[] buffer = new byte[4096];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                }
                return out.toString("UTF-8");
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            Log.w("AdConfig", url + ": " + e);
            return null;
        }
    }
}
