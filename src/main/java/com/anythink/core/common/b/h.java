package com.anythink.core.common.b;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATBaseAdAdapter;
import com.anythink.core.api.BaseAd;
import com.anythink.core.common.model.AdInfo;

/**
 * The public info of a cached ad, built from its ad object or its adapter.
 */
public class h extends ATAdInfo {

    public final AdInfo trackingInfo;

    private h(AdInfo trackingInfo) {
        this.trackingInfo = trackingInfo;
    }

    public static h a(BaseAd ad) {
        return new h(ad.getTrackingInfo());
    }

    public static h a(ATBaseAdAdapter adapter) {
        return new h(adapter.getTrackingInfo());
    }
}
