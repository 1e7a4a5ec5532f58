package com.ironsource.mediationsdk.model;

/** One ad network of a waterfall: its provider name and the adapter the app handed in for it. */
public class NetworkSettings {
    private final String a;
    private final com.ironsource.mediationsdk.adunit.adapter.internal.BaseAdAdapter b;

    public NetworkSettings(String providerName, com.ironsource.mediationsdk.adunit.adapter.internal.BaseAdAdapter adapter) {
        this.a = providerName;
        this.b = adapter;
    }

    public String getProviderName() {
        return a;
    }

    public com.ironsource.mediationsdk.adunit.adapter.internal.BaseAdAdapter getAdapter() {
        return b;
    }
}
