package com.applovin.sdk;

/**
 * An ad served by the SDK.
 */
public interface AppLovinAd {
}
