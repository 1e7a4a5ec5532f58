package com.iab.omid.library.applovin.adsession;

/**
 * The kind of creative a session measures.
 */
public enum CreativeType {
    HTML_DISPLAY, NATIVE_DISPLAY, VIDEO, DEFINED_BY_JAVASCRIPT
}
