/*
 * Builds the ad adapter for one waterfall candidate by passing it straight to AdapterFactory; the
 * class keeps no state and cannot be instantiated.
 */
package com.anythink.core.common.j;

import com.anythink.core.api.ATBaseAdAdapter;
import com.anythink.core.common.model.ad;
import com.anythink.core.common.util.AdapterFactory;

/**
 * Short-named twin of {@link AdapterFactory}.
 */
public final class i {

    private i() {
    }

    public static ATBaseAdAdapter a(ad candidate) {
        return AdapterFactory.createAdapter(candidate);
    }
}
