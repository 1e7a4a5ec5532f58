package com.tradplus.ads.base.config;

import com.app.resources.StringDecoder;
import com.tradplus.ads.base.common.TPTaskManager;
import com.tradplus.ads.network.response.ConfigResponse;
import com.tradplus.ads.open.TradPlusSdk;
import com.tradplus.ads.volley.VolleyError;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import glare.flashlight.best.flashlight.R;

/**
 * Loads each placement's config from the com.tradplus config server (the app setting ad_server_url
 * points at it) on the work thread, and keeps the last one of each placement.
 */
public class ConfigLoadManager {

    private static ConfigLoadManager instance;

    private final Map<String, ConfigResponse> localConfigs = new ConcurrentHashMap<>();

    public static synchronized ConfigLoadManager getInstance() {
        if (instance == null) {
            instance = new ConfigLoadManager();
        }
        return instance;
    }

    public void loadConfig(final String placementId, final ConfigLoadListener listener) {
        TPTaskManager.getInstance().runNormalTask(new Runnable() {
            @Override
            public void run() {
                ConfigResponse response;
                try {
                    response = new ConfigResponse(new JSONObject(request("/tradplus/config?" + StringDecoder.resolve("") + "=" + URLEncoder.encode(placementId, "UTF-8"))));
                } catch (Exception e) {
                    listener.onFailed(e instanceof VolleyError ? (VolleyError) e : new VolleyError(e.toString()));
                    return;
                }
                localConfigs.put(placementId, response);
                listener.onSuccess(response);
            }
        });
    }

    public ConfigResponse getLocalConfigResponse(String placementId) {
        return localConfigs.get(placementId);
    }

    /** GETs a path of the com.tradplus server; the body on 200. */
    public static String request(String path) throws VolleyError {
        try {
            String server = TradPlusSdk.getContext().getString(R.string.ad_server_url);
            HttpURLConnection connection = (HttpURLConnection) new URL(server + path).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            try {
                int code = connection.getResponseCode();
                if (code != 200) {
                    throw new VolleyError(path + ": HTTP " + code);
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
        } catch (VolleyError e) {
            throw e;
        } catch (Exception e) {
            throw new VolleyError(path + ": " + e);
        }
    }

    public interface ConfigLoadListener {
        void onSuccess(ConfigResponse configResponse);

        void onFailed(VolleyError volleyError);
    }
}
