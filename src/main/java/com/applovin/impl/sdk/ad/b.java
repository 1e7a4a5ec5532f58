package com.applovin.impl.sdk.ad;

/**
 * Where an ad came from: a regular zone, an incentivized zone, a list of zones, or an ad spec.
 */
public enum b {
    b, c, d, e
}
