package com.bytedance.sdk.openadsdk.dislike;

import com.app.resources.StringResolver;
import com.bytedance.sdk.adnet.request.JsonObjectRequest;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.core.SdkManager;
import com.bytedance.sdk.openadsdk.core.d.i;
import com.bytedance.sdk.openadsdk.resource.NetworkManager;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

/** Sends the reasons a user gave for not liking an ad to the ad server. */
public class a {
    private static final a INSTANCE = new a();

    public static a a() {
        return INSTANCE;
    }

    public void a(i ad, List<FilterWord> words) {
        try {
            JSONArray reasons = new JSONArray();
            for (FilterWord word : words) {
                reasons.put(new JSONObject().put(StringResolver.resolve(""), word.getId()).put(StringResolver.resolve(""), word.getName()));
            }
            JSONObject body = new JSONObject().put(StringResolver.resolve(""), ad.P()).put(StringResolver.resolve(""), reasons);
            new JsonObjectRequest(1, SdkManager.getServerUrl() + "/ad/dislike", body, null)
                    .build(NetworkManager.getInstance().getRequestQueue());
        } catch (Exception ignored) {
        }
    }
}
