package com.applovin.sdk;

/**
 * Told when the user clicks an ad.
 */
public interface AppLovinAdClickListener {
    void adClicked(AppLovinAd ad);
}
