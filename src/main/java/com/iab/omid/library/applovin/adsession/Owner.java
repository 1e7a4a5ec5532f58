package com.iab.omid.library.applovin.adsession;

/**
 * Who sends a kind of event: the app's code, or nobody.
 */
public enum Owner {
    NATIVE, NONE
}
