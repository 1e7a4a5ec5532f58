package com.iab.omid.library.applovin.adsession.media;

/**
 * How the user touched the ad.
 */
public enum InteractionType {
    CLICK
}
