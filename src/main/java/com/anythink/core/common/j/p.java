/*
 * Static forwards to TrackingInfoHelper that create or fill AdInfo tracking records. The first
 * overload builds a new AdInfo from the server payload, the ids, the config, the format, the
 * bidding flag and the retry count. The others fill an existing info from an adapter, fill it from
 * a waterfall candidate, or copy unit group fields from a config into it.
 */
package com.anythink.core.common.j;

import com.anythink.core.api.ATBaseAdAdapter;
import com.anythink.core.common.model.AdInfo;
import com.anythink.core.common.model.ad;
import com.anythink.core.common.util.TrackingInfoHelper;

/**
 * Short-named twin of {@link TrackingInfoHelper}; every tracking info the SDK builds is an {@link AdInfo}.
 */
public final class p {

    private p() {
    }

    public static AdInfo a(String serverPayload, String placementId, String creativeId, com.anythink.core.c.d config,
                           String impressionId, int adFormat, boolean isBiddingNet, int retryCount) {
        return TrackingInfoHelper.createTrackingInfo(serverPayload, placementId, creativeId, config, impressionId,
                adFormat, isBiddingNet, retryCount);
    }

    /**
     * Like the two overloads below, this casts the com.anythink.core.common.e.d argument to
     * AdInfo, so any other info type throws ClassCastException here rather than inside the helper.
     */
    public static AdInfo a(ATBaseAdAdapter adapter, com.anythink.core.common.e.d info, ad candidate, int waterfallCount) {
        return TrackingInfoHelper.fillAdapterTracking(adapter, (AdInfo) info, candidate, waterfallCount);
    }

    public static void a(com.anythink.core.common.e.d info, ad candidate, int waterfallCount) {
        TrackingInfoHelper.fillTrackingFromOffer((AdInfo) info, candidate, waterfallCount);
    }

    public static void a(com.anythink.core.common.e.d info, com.anythink.core.c.d config) {
        TrackingInfoHelper.copyUnitGroupFields((AdInfo) info, config);
    }
}
