package com.applovin.impl.mediation;

import com.applovin.mediation.adapter.MaxAdapter;

/**
 * A mediated network's adapter as the SDK found it, with the network's name.
 */
public class g {
    private final String a;
    private final MaxAdapter b;

    public g(String networkName, MaxAdapter adapter) {
        this.a = networkName;
        this.b = adapter;
    }

    public String h() {
        return a;
    }

    public String i() {
        return b.getAdapterVersion();
    }
}
