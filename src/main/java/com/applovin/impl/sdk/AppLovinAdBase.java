package com.applovin.impl.sdk;

import com.app.resources.StringResolver;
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
        return adObject.optLong(StringResolver.resolve(""), -1);
    }

    public String getDspName() {
        return adObject.optString(StringResolver.resolve(""), "");
    }

    public boolean isOpenMeasurementEnabled() {
        return adObject.optBoolean(StringResolver.resolve(""), false);
    }

    public String getOpenMeasurementContentUrl() {
        return adObject.optString(StringResolver.resolve(""), null);
    }

    public String getOpenMeasurementCustomReferenceData() {
        return adObject.optString(StringResolver.resolve(""), "");
    }

    /**
     * The verification scripts of a native ad's measurement (each with its URL, and its vendor and parameters when
     * it takes them); bad entries are skipped.
     */
    public List<VerificationScriptResource> getOpenMeasurementVerificationScriptResources() {
        List<VerificationScriptResource> resources = new ArrayList<>();
        JSONArray scripts = adObject.optJSONArray(StringResolver.resolve(""));
        for (int i = 0; scripts != null && i < scripts.length(); i++) {
            JSONObject script = scripts.optJSONObject(i);
            if (script == null) continue;
            try {
                URL url = new URL(script.optString(StringResolver.resolve("")));
                String parameters = script.optString(StringResolver.resolve(""), "");
                resources.add(parameters.isEmpty()
                        ? VerificationScriptResource.createVerificationScriptResourceWithoutParameters(url)
                        : VerificationScriptResource.createVerificationScriptResourceWithParameters(script.optString(StringResolver.resolve("")), url, parameters));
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
        return fullResponse != null ? fullResponse.optLong(StringResolver.resolve(""), -1) : -1;
    }

    /**
     * How many bytes that reply held.
     */
    public long getFetchResponseSize() {
        return fullResponse != null ? fullResponse.optLong(StringResolver.resolve(""), -1) : -1;
    }

    public long getCreatedAtMillis() {
        return createdAtMillis;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{id=" + getAdIdNumber() + "}";
    }
}
