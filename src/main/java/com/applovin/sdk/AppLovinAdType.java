/*
 * Gives each ad type one shared labelled instance; the private constructor makes REGULAR,
 * INCENTIVIZED and AUTO_INCENTIVIZED the only values, so callers may compare them by reference.
 */
package com.applovin.sdk;

/**
 * The type of an ad.
 */
public class AppLovinAdType {
    public static final AppLovinAdType REGULAR = new AppLovinAdType("REGULAR");
    public static final AppLovinAdType INCENTIVIZED = new AppLovinAdType("INCENTIVIZED");
    public static final AppLovinAdType AUTO_INCENTIVIZED = new AppLovinAdType("AUTO_INCENTIVIZED");

    private final String label;

    private AppLovinAdType(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
