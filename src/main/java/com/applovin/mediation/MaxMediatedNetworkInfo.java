package com.applovin.mediation;

/**
 * A mediated network of the waterfall.
 */
public interface MaxMediatedNetworkInfo {
    String getName();
}
