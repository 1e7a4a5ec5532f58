package com.iab.omid.library.applovin.adsession.media;

/**
 * Where the video plays.
 */
public enum Position {
    STANDALONE
}
