package com.ironsource.mediationsdk.adunit.adapter.internal;

/**
 * A network's adapter, handed in by the app for each network of a waterfall: it loads and shows the
 * network's ad and tells the given instance how that went.
 */
public abstract class BaseAdAdapter {

    public abstract void loadAd(com.ironsource.mediationsdk.adunit.c.b instance);

    public abstract void showAd(com.ironsource.mediationsdk.adunit.c.b instance);
}
