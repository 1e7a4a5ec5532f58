package com.applovin.mediation;

/**
 * A mediated ad that has loaded.
 */
public interface MaxAd {
}
