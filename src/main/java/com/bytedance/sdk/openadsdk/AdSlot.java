/*
 * Immutable pair of code id and ad count, turned into JSON by toJsonObj.
 */
package com.bytedance.sdk.openadsdk;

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
        // A null codeId leaves out the code_id key. A JSONException is swallowed, so the result is
        // never null but may lack keys.
        try {
            json.put("code_id", codeId);
            json.put("ad_count", adCount);
        } catch (Exception ignored) {
        }
        return json;
    }
}
