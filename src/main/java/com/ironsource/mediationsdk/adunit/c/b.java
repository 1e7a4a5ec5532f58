package com.ironsource.mediationsdk.adunit.c;

import com.ironsource.mediationsdk.adunit.adapter.internal.BaseAdAdapter;

/**
 * One network's instance in an ad unit: it asks its adapter to load and show, and its adapter tells it
 * the outcome, which it reports and hands to the manager.
 */
public abstract class b {
    public final a a;
    protected final BaseAdAdapter b;
    protected final com.ironsource.mediationsdk.adunit.b.d c;
    private long d;

    protected b(a params, BaseAdAdapter adapter, com.ironsource.mediationsdk.adunit.b.d manager) {
        this.a = params;
        this.b = adapter;
        this.c = manager;
    }

    public final void a() {
        d = System.currentTimeMillis();
        a.e.reportRequest();
        b.loadAd(this);
    }

    public final void b() {
        a.f.reportPlacement(c.h_3.f == null ? "" : c.h_3.f.getPlacementName());
        b.showAd(this);
    }

    public final void onAdLoadSuccess() {
        a.e.reportLoaded(System.currentTimeMillis() - d);
        c.a(this);
    }

    public final void onAdLoadFailed(int code, String message) {
        a.e.reportLoadError(System.currentTimeMillis() - d, code, message);
        c.a(this, code, message);
    }

    public final void onAdOpened() {
        a.f.reportOpen();
    }

    public final void onAdClosed() {
        a.f.reportClose(a.i.getProviderName());
    }

    public final void onAdShowFailed(int code, String message) {
        a.f.reportError(message, code, a.i.getProviderName());
    }
}
