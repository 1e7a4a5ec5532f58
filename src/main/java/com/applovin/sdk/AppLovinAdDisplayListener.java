package com.applovin.sdk;

/**
 * Told when an ad is shown and when it is hidden.
 */
public interface AppLovinAdDisplayListener {
    void adDisplayed(AppLovinAd ad);

    void adHidden(AppLovinAd ad);
}
