package com.applovin.impl.sdk;

import com.applovin.sdk.AppLovinAd;

import org.json.JSONObject;

/**
 * An ad from the server: its JSON object, the whole reply it came in, and when it was made.
 */
public abstract class AppLovinAdBase implements AppLovinAd {
    public final JSONObject adObject;
    public final JSONObject fullResponse;
    public final l sdk;
    private final long createdAtMillis;

    public AppLovinAdBase(JSONObject adObject, JSONObject fullResponse, l sdk) {
        this.adObject = adObject;
        this.fullResponse = fullResponse;
        this.sdk = sdk;
        this.createdAtMillis = System.currentTimeMillis();
    }

    public l getSdk() {
        return sdk;
    }

    public long getAdIdNumber() {
        return adObject.optLong("ad_id", -1);
    }

    public String getDspName() {
        return adObject.optString("dsp_name", "");
    }

    public boolean isOpenMeasurementEnabled() {
        return adObject.optBoolean("omid_enabled", false);
    }

    public String getOpenMeasurementContentUrl() {
        return adObject.optString("omid_content_url", null);
    }

    public String getOpenMeasurementCustomReferenceData() {
        return adObject.optString("omid_custom_reference_data", "");
    }

    /**
     * How long the request that brought the ad took (the network layer's figure in the reply).
     */
    public long getFetchLatencyMillis() {
        return fullResponse != null ? fullResponse.optLong("fetch_latency_millis", -1) : -1;
    }

    /**
     * How many bytes that reply held.
     */
    public long getFetchResponseSize() {
        return fullResponse != null ? fullResponse.optLong("fetch_response_size", -1) : -1;
    }

    public long getCreatedAtMillis() {
        return createdAtMillis;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{id=" + getAdIdNumber() + "}";
    }
}
