package com.applovin.impl.mediation;

import android.app.Activity;
import android.content.Context;

import com.applovin.impl.mediation.a.g;
import com.applovin.impl.mediation.a.h;
import com.applovin.impl.sdk.l;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.adapter.MaxAdapter;

import org.json.JSONObject;

/**
 * Mediated ads' network side: collects the networks' signals and loads the waterfall's entries through the
 * adapters that are found.
 */
public class MediationServiceImpl {
    private final l a;
    private final MediatedNetworkLists b = new MediatedNetworkLists();
    private final MaxAdHistory c = new MaxAdHistory();
    private JSONObject d;

    public MediationServiceImpl(l sdk) {
        this.a = sdk;
    }

    public MediatedNetworkLists a() {
        return b;
    }

    public MaxAdHistory b() {
        return c;
    }

    /**
     * Collects a network's signal: the spec's adapter is looked up, and the result names it, or the error.
     */
    public void collectSignal(MaxAdFormat adFormat, h spec, Context context, g.a callback) {
        MaxAdapter adapter = com.applovin.impl.mediation.c.c.b(spec.N(), a);
        b.c().add(String.valueOf(spec.N()));
        if (adapter == null) {
            callback.a(g.a(spec, "Adapter not found: " + spec.N()));
        } else {
            callback.a(g.a(spec, new com.applovin.impl.mediation.g(spec.O(), adapter), ""));
        }
    }

    public synchronized JSONObject getAndResetCustomPostBodyData() {
        JSONObject body = d;
        d = null;
        return body;
    }

    /**
     * Loads one waterfall entry through its network's adapter and tells the listener what the adapter answers.
     */
    public void loadThirdPartyMediatedAd(String adUnitId, com.applovin.impl.mediation.a.a ad, Activity activity,
                                         com.applovin.impl.mediation.c.a listener) {
        String adapterClass = ad.N();
        MaxAdapter adapter = com.applovin.impl.mediation.c.c.b(adapterClass, a);
        if (adapter == null) {
            b.b().add(String.valueOf(adapterClass));
            listener.onAdLoadFailed(adUnitId, new MaxErrorImpl(-1, "Adapter not found: " + adapterClass));
            return;
        }
        adapter.loadAd(ad, activity, new MaxAdListener() {
            public void onAdLoaded(MaxAd loaded) {
                b.a().add(adapterClass);
                listener.onAdLoaded(ad);
            }

            public void onAdLoadFailed(String unit, MaxError error) {
                listener.onAdLoadFailed(adUnitId, error);
            }
        });
    }
}
