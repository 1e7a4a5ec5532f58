package com.applovin.impl.sdk.ad;

import com.app.resources.StringResolver;
import com.applovin.impl.sdk.AppLovinAdBase;
import com.applovin.impl.sdk.l;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinAdType;

import org.json.JSONObject;

/**
 * An ad with its zone, size, type and source.
 */
public abstract class AppLovinAdImpl extends AppLovinAdBase {
    private final b source;

    public AppLovinAdImpl(JSONObject adObject, JSONObject fullResponse, b source, l sdk) {
        super(adObject, fullResponse, sdk);
        this.source = source;
    }

    public b getSource() {
        return source;
    }

    public d getAdZone() {
        return d.a(adObject.optString(StringResolver.resolve(""), ""));
    }

    public AppLovinAdSize getSize() {
        return AppLovinAdSize.INTERSTITIAL;
    }

    public AppLovinAdType getType() {
        return adObject.optBoolean(StringResolver.resolve(""), false) || getAdZone().e() ? AppLovinAdType.INCENTIVIZED : AppLovinAdType.REGULAR;
    }

    public String getClCode() {
        return adObject.optString(StringResolver.resolve(""), "");
    }
}
