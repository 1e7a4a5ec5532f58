/*
 * Shared base for ad formats. It holds the network info, placement id, application context and the
 * offer looked up for them. Loading goes through a(c): validateRequest checks the ids, fetches the
 * offer from the manager returned by a.a(context) and requires a config, then the manager loads it
 * and reports to the callback. a() tests readiness through checkValid and the manager. Whichever
 * of validateRequest or checkValid runs first fills the offer field, and subclasses implement
 * display.
 */
package com.anythink.basead.show;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.basead.model.f;
import com.anythink.basead.model.g;
import com.anythink.basead.callback.c;
import com.anythink.basead.g.a.a;
import com.anythink.core.common.model.i;
import com.anythink.core.common.model.p;
import com.anythink.core.common.util.e;
import com.app.resources.StringResolver;

public abstract class BaseAd2 implements a_2 {

    public static final String EXTRA_KEY = StringResolver.resolve("");
    public static final String PARAM_KEY = StringResolver.resolve("");
    public static final String OPTION_KEY = StringResolver.resolve("");

    public i adInfo;
    public String  simpleName;
    public String  placementId;
    public Context context;
    public p offer;
    public boolean autoLoad;

    public BaseAd2(Context context, i ai, String placementId, boolean autoLoad) {
        this.simpleName = getClass().getSimpleName();
        // Stores the application context, so this object does not keep an Activity alive.
        this.context = context.getApplicationContext();
        this.adInfo = ai;
        this.placementId = placementId;
        this.autoLoad = autoLoad;
    }

    /**
     * Returns an error object for the first check that fails, in the order ids, offer, config, or
     * null when loading can go ahead.
     */
    private f validateRequest() {
        if (TextUtils.isEmpty(placementId) || TextUtils.isEmpty(adInfo.b)) {
            return g.a(StringResolver.resolve(""), StringResolver.resolve(""));
        }

        // Overwrites the offer on every call, so each load uses a fresh lookup.
        offer = a.a(context).a(adInfo.b, placementId);

        if (offer == null) {
            return g.a(StringResolver.resolve(""), StringResolver.resolve(""));
        }

        if (adInfo.l == null) {
            return g.a(StringResolver.resolve(""), StringResolver.resolve(""));
        }

        return null;
    }

    @Override
    public final void a(final c callback) {
        try {
            f stringPair = validateRequest();
            if (stringPair != null) {
                callback.onAdLoadFailed(stringPair);
                return;
            }

            a.a(context).a(this.adInfo.b, offer, this.adInfo.l, new com.anythink.basead.a.a.a.a_2() {
                @Override
                public final void a() {
                    if (callback != null) {
                        callback.onAdCacheLoaded();
                    }
                }

                @Override
                public final void a(f adError) {
                    if (callback != null) {
                        callback.onAdLoadFailed(adError);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            callback.onAdLoadFailed(g.a(StringResolver.resolve(""), e.getMessage()));
        }
    }

    @Override
    public boolean a() {
        try {
            if (checkValid()) {
                return a.a(context).a(offer, adInfo.l, autoLoad);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Default does nothing; BannerAd overrides it to drop its listener.
     */
    public void reset() {
    }

    /**
     * Logs and returns false for a missing context, network id or placement id. An offer already
     * held returns true at once; otherwise it is looked up and kept in the field.
     */
    public final boolean checkValid() {
        if (context == null) {
            e.a(simpleName, StringResolver.resolve(""));
            return false;
        }

        if (TextUtils.isEmpty(adInfo.b)) {
            e.a(simpleName, StringResolver.resolve(""));
            return false;
        }

        if (TextUtils.isEmpty(placementId)) {
            e.a(simpleName, StringResolver.resolve(""));
            return false;
        }

        // A held offer is reused without a new lookup, unlike in validateRequest.
        if (offer != null) {
            return true;
        } else {
            offer = a.a(context).a(adInfo.b, placementId);
        }

        if (offer == null) {
            e.a(simpleName, StringResolver.resolve(""));
            return false;
        }

        return true;
    }

    public final p getOffer() {
        return this.offer;
    }
}
