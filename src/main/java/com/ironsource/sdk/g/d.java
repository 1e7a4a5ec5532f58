/*
 * Holds only the product type enum; the private constructor keeps the outer class from being
 * instantiated.
 */
package com.ironsource.sdk.g;

/** Product types. */
public final class d {

    private d() {
    }

    public enum e {
        a, b, c, e
    }
}
