package com.applovin.impl.sdk.e;

import androidx.annotation.Nullable;

import com.app.resources.StringResolver;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.sdk.AppLovinAdLoadListener;

import org.json.JSONObject;

public abstract class r extends com.applovin.impl.sdk.e.a {


    private final AppLovinAdLoadListener a;
    private final a c;

    public r(com.applovin.impl.a.e adContext,
             AppLovinAdLoadListener listener,
             com.applovin.impl.sdk.l sdkContext) {
        super(StringResolver.resolve(""), sdkContext);
        if (adContext == null) {
            throw new IllegalArgumentException(StringResolver.resolve(""));
        }

        this.a = listener;
        this.c = (a) adContext;
    }

    public static r a(com.applovin.impl.sdk.utils.q vast,
                      com.applovin.impl.a.e responseContext,
                      AppLovinAdLoadListener listener,
                      com.applovin.impl.sdk.l sdk) {
        return new d(vast, responseContext, listener, sdk);
    }

    public static r a(String vast,
                      JSONObject adJson,
                      JSONObject metaJson,
                      com.applovin.impl.sdk.ad.b spec,
                      AppLovinAdLoadListener listener,
                      com.applovin.impl.sdk.l sdk) {
        r.a responseContext = new r.a(adJson, metaJson, spec, sdk);
        return new r.b(vast, responseContext, listener, sdk);
    }

    public static r a(JSONObject json,
                      JSONObject metaJson,
                      com.applovin.impl.sdk.ad.b spec,
                      AppLovinAdLoadListener listener,
                      com.applovin.impl.sdk.l sdk) {
        r.a responseContext = new r.a(json, metaJson, spec, sdk);
        return new r.c(responseContext, listener, sdk);
    }

    public void a(com.applovin.impl.a.f state) {
        d(StringResolver.resolve("") + state);
        com.applovin.impl.vast.AdTrackingUtils.notifyAdLoadFailure(c, a, state, -6, b_3);
    }

    public void a(com.applovin.impl.sdk.utils.q ad) {
        final int wrapperDepth = c.a();
        a(StringResolver.resolve("") + wrapperDepth);
        // Add ad to response chain
        c.a(ad);

        final com.applovin.impl.a.f failureState;
        if (com.applovin.impl.vast.AdTrackingUtils.hasChildElement(ad)) {
            final int maxWrapperDepth = b_3.a(com.applovin.impl.sdk.c.b.ej).intValue();
            if (wrapperDepth < maxWrapperDepth) {
                a(StringResolver.resolve(""));
                final com.applovin.impl.sdk.e.a dispatchTask = new x(c, a, b_3);
                b_3.R().a(dispatchTask);
                return;
            } else {
                d(StringResolver.resolve("") + maxWrapperDepth);
                failureState = com.applovin.impl.a.f.h;
            }
        } else if (com.applovin.impl.vast.AdTrackingUtils.hasTrackingElement(ad)) {
            a(StringResolver.resolve(""));
            final com.applovin.impl.sdk.e.a postProcessTask = new t(c, a, b_3);
            b_3.R().a(postProcessTask);
            return;
        } else {
            d(StringResolver.resolve(""));
            failureState = com.applovin.impl.a.f.i;
        }

        // Error occurred
        a(failureState);
    }

    @Nullable
    public com.applovin.impl.sdk.utils.q e(String rawAd) {
        try {
            return com.applovin.impl.sdk.utils.r.a(rawAd, b_3);
        } catch (Throwable e) {
            a(StringResolver.resolve(""), e);
            a(com.applovin.impl.a.f.e);
            return null;
        }
    }

    public static final class d extends r {

        private final com.applovin.impl.sdk.utils.q a;

        public d(com.applovin.impl.sdk.utils.q vast,
                 com.applovin.impl.a.e responseContext,
                 AppLovinAdLoadListener listener,
                 com.applovin.impl.sdk.l sdk) {
            super(responseContext, listener, sdk);
            if (vast == null) {
                throw new IllegalArgumentException(StringResolver.resolve(""));
            }
            if (responseContext == null) {
                throw new IllegalArgumentException(StringResolver.resolve(""));
            }
            if (listener == null) {
                throw new IllegalArgumentException(StringResolver.resolve(""));
            }

            this.a = vast;
        }

        @Override
        public void run() {
            a(StringResolver.resolve(""));
            a(a);
        }
    }

    public static final class b extends r {

        private final String a;

        public b(String rawAd, com.applovin.impl.a.e responseContext, AppLovinAdLoadListener listener, com.applovin.impl.sdk.l sdk) {
            super(responseContext, listener, sdk);
            this.a = rawAd;
        }

        @Override
        public void run() {
            final com.applovin.impl.sdk.utils.q ad = e(a);
            if (ad != null) a(ad);
        }
    }

    public static final class c extends r {

        private final JSONObject a;

        public c(com.applovin.impl.a.e context, AppLovinAdLoadListener listener, com.applovin.impl.sdk.l sdk) {
            super(context, listener, sdk);
            this.a = context.c();
        }

        @Override
        public void run() {
            a(StringResolver.resolve(""));

            final String rawAd = JsonUtils.getString(a, StringResolver.resolve(""), null);

            final com.applovin.impl.a.f noFill;
            if (StringUtils.isValidString(rawAd)) {
                final int maxAdLength = b_3.a(com.applovin.impl.sdk.c.b.ei).intValue();
                if (rawAd.length() < maxAdLength) {
                    final com.applovin.impl.sdk.utils.q ad = e(rawAd);
                    if (ad != null) a(ad);
                    return;
                }
                d(StringResolver.resolve(""));
                noFill = com.applovin.impl.a.f.e;
            } else {
                d(StringResolver.resolve(""));
                noFill = com.applovin.impl.a.f.i;
            }

            a(noFill);
        }
    }

    public static final class a extends com.applovin.impl.a.e {

        public a(JSONObject json, JSONObject extras, com.applovin.impl.sdk.ad.b spec, com.applovin.impl.sdk.l sdk) {
            super(json, extras, spec, sdk);
        }

        public void a(com.applovin.impl.sdk.utils.q ad) {
            if (ad == null) {
                throw new IllegalArgumentException(StringResolver.resolve(""));
            }
            a.add(ad);
        }
    }
}
