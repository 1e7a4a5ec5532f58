package com.applovin.impl.sdk.nativeAd;

import com.applovin.impl.sdk.AppLovinAdBase;
import com.applovin.impl.sdk.l;

import org.json.JSONObject;

/**
 * A native ad: the app lays out its parts itself.
 */
public class AppLovinNativeAdImpl extends AppLovinAdBase {
    public AppLovinNativeAdImpl(JSONObject adObject, JSONObject fullResponse, l sdk) {
        super(adObject, fullResponse, sdk);
    }
}
