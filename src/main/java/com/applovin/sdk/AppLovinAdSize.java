/*
 * Names an ad size by a fixed label; the private constructor leaves INTERSTITIAL as the only size.
 */
package com.applovin.sdk;

/**
 * The size of an ad.
 */
public class AppLovinAdSize {
    public static final AppLovinAdSize INTERSTITIAL = new AppLovinAdSize("INTERSTITIAL");

    private final String label;

    private AppLovinAdSize(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
