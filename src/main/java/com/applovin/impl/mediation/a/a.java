package com.applovin.impl.mediation.a;

import com.applovin.impl.sdk.l;

import org.json.JSONObject;

/**
 * A mediated ad as the server described it.
 */
public class a {
    private final JSONObject a;
    private final l b;

    public a(JSONObject json, l sdk) {
        this.a = json;
        this.b = sdk;
    }

    /**
     * The zone (ad unit) the ad is for.
     */
    public String f() {
        return a.optString("zone_id");
    }

    /**
     * The ad's type.
     */
    public String P() {
        return a.optString("type");
    }
}
