/*
 * Builds a main-list row for a network by passing the network and context to the inherited
 * constructor; getNetwork returns the inherited d().
 */
package com.applovin.impl.mediation.debugger.ui.items.rows;

import android.content.Context;

/**
 * A network's row in the debugger's main list.
 */
public class MediationNetworkItem extends com.applovin.impl.mediation.debugger.ui.b.a.a {
    public MediationNetworkItem(com.applovin.impl.mediation.debugger.a.b.b network, Context context) {
        super(network, context);
    }

    public com.applovin.impl.mediation.debugger.a.b.b getNetwork() {
        return d();
    }
}
