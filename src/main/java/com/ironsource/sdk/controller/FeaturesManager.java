/*
 * Lazily created, synchronized singleton for feature switches; its debug mode is private with no
 * setter, so it reads 0.
 */
package com.ironsource.sdk.controller;

/** The SDK's feature switches. */
public final class FeaturesManager {

    private static FeaturesManager a;

    private int debugMode;

    public static synchronized FeaturesManager getInstance() {
        if (a == null) {
            a = new FeaturesManager();
        }
        return a;
    }

    public int getDebugMode() {
        return debugMode;
    }
}
