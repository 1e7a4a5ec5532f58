package com.applovin.mediation.adapter;

/**
 * A mediated network's adapter, found by reflection and built with the {@code AppLovinSdk}.
 */
public interface MaxAdapter {
    String getSdkVersion();

    String getAdapterVersion();
}
