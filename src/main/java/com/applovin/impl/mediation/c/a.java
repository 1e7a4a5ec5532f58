package com.applovin.impl.mediation.c;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

/**
 * Hands a network's load callbacks on to the listener it wraps.
 */
public class a implements MaxAdListener {
    private final MaxAdListener a;

    public a(MaxAdListener listener) {
        this.a = listener;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        a.onAdLoaded(ad);
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        a.onAdLoadFailed(adUnitId, error);
    }
}
