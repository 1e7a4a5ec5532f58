/*
 * Immutable outcome record pairing an h ad object with either network name and version taken from
 * mediationResult plus an ad unit id, or an error message. Instances come only from the static
 * factories, which decide which fields are filled and reject a null h.
 */
package com.applovin.impl.mediation.a;

import com.app.resources.StringResolver;

public class g {
    private final h a;
    private final String c;
    private final String b;
    private final String d;
    private final String e;

    /**
     * When mediationResult is null, b and c stay null.
     */
    private g(final h adData, final com.applovin.impl.mediation.g mediationResult, final String adUnitId,
              final String errorMessage) {
        this.a = adData;
        this.d = adUnitId;

        this.e = errorMessage;

        String networkName;
        String networkVersion;

        if (mediationResult != null) {
            networkName = mediationResult.h();
            networkVersion = mediationResult.i();
        } else {
            networkName = null;
            networkVersion = null;
        }

        this.b = networkName;
        this.c = networkVersion;
    }

    /**
     * Success path: adData and result must both be non-null, and the error stays null.
     */
    public static g a(h adData, final com.applovin.impl.mediation.g result, final String adUnitId) {
        if (adData == null) {
            throw new IllegalArgumentException(StringResolver.resolve(""));
        }
        if (result == null) {
            throw new IllegalArgumentException(StringResolver.resolve(""));
        }
        return new g(adData, result, adUnitId, null);
    }

    /**
     * Error-only path; delegates to b with no result, so b() and c() return null.
     */
    public static g a(final h adData, final String error) {
        return b(adData, null, error);
    }

    /**
     * adData is required and mediationResult optional; the ad unit id is always null here.
     */
    public static g b(final h adData, final com.applovin.impl.mediation.g mediationResult,
                      final String error) {
        if (adData == null) {
            throw new IllegalArgumentException(StringResolver.resolve(""));
        }
        return new g(adData, mediationResult, null, error);
    }

    public h a() {
        return a;
    }

    public String b() {
        return b;
    }

    public String c() {
        return c;
    }

    public String d() {
        return d;
    }

    public String e() {
        return e;
    }

    /**
     * Prints the ad unit id's length instead of its text, using 0 when it is null.
     */
    @Override
    public String toString() {
        return StringResolver.resolve("") + a +
                StringResolver.resolve("") + b + '\'' +
                StringResolver.resolve("") + c + '\'' +
                StringResolver.resolve("") + (d != null ? d.length() : 0) + '\'' +
                StringResolver.resolve("") + e + '}';
    }

    /**
     * Single-method callback through which a finished g is delivered.
     */
    public interface a {
        void a(g result);
    }
}
