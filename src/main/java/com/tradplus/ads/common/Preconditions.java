/*
 * An argument check that throws NullPointerException with the given message when the reference is
 * null and otherwise returns.
 */
package com.tradplus.ads.common;

/** The com.tradplus SDK's argument checks. */
public final class Preconditions {

    private Preconditions() {
    }

    public static void checkNotNull(Object reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
    }
}
