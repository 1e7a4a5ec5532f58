package com.applovin.impl.mediation.a;

import android.os.Bundle;

import com.app.resources.StringResolver;
import com.applovin.impl.mediation.MaxAdWaterfallInfoImpl;
import com.applovin.impl.sdk.l;
import com.applovin.mediation.MaxAd;

import org.json.JSONObject;

import java.util.Map;

/**
 * A mediated ad as the server described it: one entry of the waterfall.
 */
public class a extends f implements MaxAd {
    private MaxAdWaterfallInfoImpl waterfall;

    public a(Map<String, Object> localExtras, JSONObject metadata, JSONObject fullResponse, l sdk) {
        super(localExtras, metadata, fullResponse, sdk);
    }

    /**
     * The ad for one waterfall entry of the server's response.
     */
    public static a a(Map<String, Object> localExtras, JSONObject metadata, JSONObject fullResponse, l sdk) {
        return new a(localExtras, metadata, fullResponse, sdk);
    }

    /**
     * The zone (ad unit) the ad is for.
     */
    public String f() {
        return b(StringResolver.resolve(""), "");
    }

    /**
     * The parameters handed to the network's adapter.
     */
    public Bundle h() {
        return W();
    }

    public void a(MaxAdWaterfallInfoImpl waterfall) {
        this.waterfall = waterfall;
    }

    public MaxAdWaterfallInfoImpl getWaterfall() {
        return waterfall;
    }
}
