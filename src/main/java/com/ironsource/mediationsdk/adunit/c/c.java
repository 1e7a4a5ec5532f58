/*
 * Adds nothing to the base instance's load, show and callbacks; it only requires the interstitial
 * manager type.
 */
package com.ironsource.mediationsdk.adunit.c;

import com.ironsource.mediationsdk.adunit.adapter.internal.BaseAdAdapter;

/** An interstitial network's instance. */
public final class c extends b {

    public c(a params, BaseAdAdapter adapter, com.ironsource.mediationsdk.adunit.b.e manager) {
        super(params, adapter, manager);
    }
}
