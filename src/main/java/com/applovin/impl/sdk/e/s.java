/*
 * Builds an ad object from the ad JSON, meta JSON, ad spec and sdk, then creates a follow-up task
 * for it, configures that task with two flags read from the ad JSON, and hands it to b_3.R()
 * together with the listener and a priority. The priority depends on setting bl and on the ad's
 * size and type.
 */
package com.applovin.impl.sdk.e;

import com.app.resources.StringResolver;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinAdType;

import org.json.JSONObject;

public class s extends a {

    private final JSONObject a_5;
    private final JSONObject c;
    private final com.applovin.impl.sdk.ad.b e;
    private final AppLovinAdLoadListener d;

    public s(JSONObject adObject,
             JSONObject metaObject,
             com.applovin.impl.sdk.ad.b adSpec,
             AppLovinAdLoadListener listener,
             com.applovin.impl.sdk.l sdkContext) {
        super(StringResolver.resolve(""), sdkContext);
        this.a_5 = adObject;
        this.c = metaObject;
        this.e = adSpec;
        this.d = listener;
    }

    @Override
    public void run() {
        a(StringResolver.resolve(""));

        final com.applovin.impl.sdk.ad.a ad = new com.applovin.impl.sdk.ad.a(a_5, c, e, b_3);
        // If the key is missing, cacheComplete falls back to false and notifyEarly falls back to
        // true.
        final boolean cacheComplete = JsonUtils.getBoolean(a_5, StringResolver.resolve(""), Boolean.FALSE);
        final boolean notifyEarly = JsonUtils.getBoolean(a_5, StringResolver.resolve(""), Boolean.TRUE);

        final d cacheTask = new d(ad, b_3, d);
        cacheTask.a(notifyEarly);
        cacheTask.b(cacheComplete);
        // The o.a.h priority applies unless setting bl is on. With bl on, an interstitial REGULAR
        // ad gets o.a.f and an interstitial INCENTIVIZED ad gets o.a.g. Any other size or type
        // keeps o.a.h.
        o.a priority = o.a.h;
        if (b_3.a(com.applovin.impl.sdk.c.b.bl).booleanValue()) {
            if (ad.getSize() == AppLovinAdSize.INTERSTITIAL && ad.getType() == AppLovinAdType.REGULAR) {
                priority = o.a.f;
            }else if (ad.getSize() == AppLovinAdSize.INTERSTITIAL && ad.getType() == AppLovinAdType.INCENTIVIZED){
                priority = o.a.g;
            }
        }
        b_3.R().a(cacheTask, priority);
    }
}
