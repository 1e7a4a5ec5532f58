package com.anythink.core.api;

/**
 * Receives the result of an adapter's load.
 */
public interface ATCustomLoadListener {

    void onAdCacheLoaded(BaseAd... baseAds);

    void onAdDataLoaded();

    void onAdLoadError(String errorCode, String errorMsg);
}
