package com.iab.omid.library.applovin.adsession;

/**
 * What counts as the impression.
 */
public enum ImpressionType {
    LOADED, BEGIN_TO_RENDER, DEFINED_BY_JAVASCRIPT
}
