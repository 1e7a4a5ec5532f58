package com.bytedance.sdk.openadsdk.core;

import com.bytedance.sdk.adnet.core.m;
import com.bytedance.sdk.adnet.request.i;
import com.bytedance.sdk.adnet.request.j;
import com.bytedance.sdk.openadsdk.core.model.OfflineConfig;
import com.bytedance.sdk.openadsdk.resource.NetworkManager;

import org.json.JSONObject;

/**
 * Requests to the ad server (the app setting {@code ad_server_url}) that wait for their answer.
 */
public class NetApi {
    static final NetApi INSTANCE = new NetApi();

    /** The H5 offline resources config, or null when the server gave none. */
    public OfflineConfig fetchOfflineConfig() {
        i<String> future = i.a();
        new j(0, SdkManager.getServerUrl() + "/web/offline_config", future)
                .setResponseOnMain(false).setShouldCache(false)
                .build(NetworkManager.getInstance().getRequestQueue());
        try {
            m<String> response = future.b();
            if (response != null && response.a() && response.a != null) {
                return OfflineConfig.parse(new JSONObject(response.a));
            }
        } catch (Exception ignored) {
        }
        return null;
    }
}
