package com.anythink.core.api;

import com.anythink.core.common.model.AdInfo;

/**
 * Base of a network's loaded ad object; it carries the tracking info of its load.
 */
public abstract class BaseAd {

    private AdInfo trackingInfo;

    public void setTrackingInfo(AdInfo trackingInfo) {
        this.trackingInfo = trackingInfo;
    }

    public AdInfo getTrackingInfo() {
        return trackingInfo;
    }
}
