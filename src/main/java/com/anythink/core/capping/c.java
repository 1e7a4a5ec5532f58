/*
 * Forwards interval checks to IntervalLimiter: the static a() checks a placement against its
 * config, and the instance a() checks one ad-source candidate through IntervalLimiter's singleton.
 */
package com.anythink.core.capping;

import com.anythink.core.c.d;
import com.anythink.core.common.model.ad;

/**
 * Short-named twin of {@link IntervalLimiter}.
 */
public final class c {

    private static final c instance = new c();

    private c() {
    }

    public static c a() {
        return instance;
    }

    /**
     * Static, so callers need no instance; the candidate overload below goes through the singleton
     * instead.
     */
    public static boolean a(String placementId, d config) {
        return IntervalLimiter.isWithinInterval(placementId, config);
    }

    public boolean a(String placementId, ad candidate) {
        return IntervalLimiter.getInstance().isAdWithinInterval(placementId, candidate);
    }
}
