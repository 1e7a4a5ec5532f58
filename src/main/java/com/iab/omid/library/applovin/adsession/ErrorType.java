package com.iab.omid.library.applovin.adsession;

/**
 * The kind of error a session reports.
 */
public enum ErrorType {
    VIDEO
}
