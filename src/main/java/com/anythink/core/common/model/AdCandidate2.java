package com.anythink.core.common.model;

import com.anythink.core.api.ATBaseAdAdapter;
import com.anythink.core.api.BaseAd;

/**
 * A loaded ad in the cache: its adapter and ad object, when it was loaded and how long it may be shown.
 */
public abstract class AdCandidate2 {

    private final ATBaseAdAdapter adapter;
    private final BaseAd ad;
    private final long loadTime;
    private final long cacheDuration;

    public AdCandidate2(ATBaseAdAdapter adapter, BaseAd ad, long loadTime, long cacheDuration) {
        this.adapter = adapter;
        this.ad = ad;
        this.loadTime = loadTime;
        this.cacheDuration = cacheDuration;
    }

    public ATBaseAdAdapter getAdapter() {
        return adapter;
    }

    public BaseAd getAd() {
        return ad;
    }

    public long getLoadTime() {
        return loadTime;
    }

    public long getCacheDuration() {
        return cacheDuration;
    }

    /** It has an adapter to show it. */
    public boolean isAvailable() {
        return adapter != null;
    }

    /** Still within its cache time. */
    public boolean isShowable() {
        return System.currentTimeMillis() < loadTime + cacheDuration;
    }

    /** The tracking info of the ad's load. */
    public AdInfo getTrackingInfo() {
        return ad != null && ad.getTrackingInfo() != null ? ad.getTrackingInfo() : adapter.getTrackingInfo();
    }
}
