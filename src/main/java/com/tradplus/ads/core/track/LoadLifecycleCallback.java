package com.tradplus.ads.core.track;

import com.tradplus.ads.common.util.LogUtil;

/** Tracks the load events of a placement (and of one ad source, when given) in the com.tradplus log. */
public class LoadLifecycleCallback {

    private final String placementId;
    private final String adSourceId;

    public LoadLifecycleCallback(String placementId, String adSourceId) {
        this.placementId = placementId;
        this.adSourceId = adSourceId;
    }

    public void reloadEvent(String event) {
        LogUtil.ownShow("reload " + placementId + (adSourceId == null ? "" : "/" + adSourceId) + ": " + event);
    }
}
