package com.bytedance.sdk.openadsdk;

import com.app.resources.StringResolver;

import org.json.JSONObject;

/** The ad placement an ad was requested for. */
public class AdSlot {
    private final String codeId;
    private final int adCount;

    public AdSlot(String codeId, int adCount) {
        this.codeId = codeId;
        this.adCount = adCount;
    }

    public JSONObject toJsonObj() {
        JSONObject json = new JSONObject();
        try {
            json.put(StringResolver.resolve(""), codeId);
            json.put(StringResolver.resolve(""), adCount);
        } catch (Exception ignored) {
        }
        return json;
    }
}
