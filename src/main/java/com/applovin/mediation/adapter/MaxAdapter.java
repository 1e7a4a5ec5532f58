package com.applovin.mediation.adapter;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

/**
 * A mediated network's adapter, found by reflection and built with the {@code AppLovinSdk}.
 */
public interface MaxAdapter {
    String getSdkVersion();

    String getAdapterVersion();

    /**
     * Loads the network's ad for the waterfall entry: tells the listener it loaded, or why it failed.
     */
    void loadAd(MaxAd ad, Activity activity, MaxAdListener listener);
}
