package com.applovin.impl.sdk;

import com.applovin.sdk.AppLovinAd;
import com.iab.omid.library.applovin.adsession.VerificationScriptResource;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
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
     * The verification scripts of a native ad's measurement ({@code "omid_verification_scripts"}: each with its
     * {@code "url"}, and its {@code "vendor"} and {@code "parameters"} when it takes them); bad entries are skipped.
     */
    public List<VerificationScriptResource> getOpenMeasurementVerificationScriptResources() {
        List<VerificationScriptResource> resources = new ArrayList<>();
        JSONArray scripts = adObject.optJSONArray("omid_verification_scripts");
        for (int i = 0; scripts != null && i < scripts.length(); i++) {
            JSONObject script = scripts.optJSONObject(i);
            if (script == null) continue;
            try {
                URL url = new URL(script.optString("url"));
                String parameters = script.optString("parameters", "");
                resources.add(parameters.isEmpty()
                        ? VerificationScriptResource.createVerificationScriptResourceWithoutParameters(url)
                        : VerificationScriptResource.createVerificationScriptResourceWithParameters(script.optString("vendor"), url, parameters));
            } catch (Throwable th) {
                sdk.A().b("AppLovinAdBase", "Bad verification script " + script, th);
            }
        }
        return resources;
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
