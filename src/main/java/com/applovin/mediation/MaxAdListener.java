package com.applovin.mediation;

/**
 * Told when a mediated ad load ends.
 */
public interface MaxAdListener {
    void onAdLoaded(MaxAd ad);

    void onAdLoadFailed(String adUnitId, MaxError error);
}
