/*
 * Precondition guards for the ad-session API. Each one returns normally when its condition holds
 * and otherwise throws IllegalStateException for a wrong state or IllegalArgumentException for a
 * bad argument.
 */
package com.iab.omid.library.applovin.d;

import android.text.TextUtils;

import com.app.resources.StringResolver;
import com.iab.omid.library.applovin.Omid;
import com.iab.omid.library.applovin.adsession.CreativeType;
import com.iab.omid.library.applovin.adsession.ImpressionType;
import com.iab.omid.library.applovin.adsession.Owner;

public class e
{
    public static void a() {
        if (!Omid.isActive()) {
            throw new IllegalStateException(StringResolver.resolve(""));
        }
    }
    
    /**
     * Owner NONE is always rejected. A NATIVE owner cannot be combined with a creative type or
     * impression type defined by JavaScript.
     */
    public static void a(final Owner owner, final CreativeType type, final ImpressionType type2) {
        if (owner == Owner.NONE) {
            throw new IllegalArgumentException(StringResolver.resolve(""));
        }
        if (type == CreativeType.DEFINED_BY_JAVASCRIPT && owner == Owner.NATIVE) {
            throw new IllegalArgumentException(StringResolver.resolve(""));
        }
        if (type2 == ImpressionType.DEFINED_BY_JAVASCRIPT && owner == Owner.NATIVE) {
            throw new IllegalArgumentException(StringResolver.resolve(""));
        }
    }
    
    public static void a(final com.iab.omid.library.applovin.adsession.a adSession) {
        if (adSession.g()) {
            throw new IllegalStateException(StringResolver.resolve(""));
        }
    }
    
    /**
     * The caller supplies the message used when the value is null.
     */
    public static void a(final Object o, final String s) {
        if (o == null) {
            throw new IllegalArgumentException(s);
        }
    }
    
    /**
     * A length equal to the limit passes and only a longer string throws; a null string fails with
     * a NullPointerException from length().
     */
    public static void a(final String s, final int n, final String s2) {
        if (s.length() > n) {
            throw new IllegalArgumentException(s2);
        }
    }
    
    /**
     * Null and empty strings are both rejected with the caller's message.
     */
    public static void a(final String s, final String s2) {
        if (TextUtils.isEmpty(s)) {
            throw new IllegalArgumentException(s2);
        }
    }
    
    public static void b(final com.iab.omid.library.applovin.adsession.a adSession) {
        if (adSession.h()) {
            throw new IllegalStateException(StringResolver.resolve(""));
        }
    }
    
    /**
     * Runs h before b, so a session that fails both checks gets the exception from h.
     */
    public static void c(final com.iab.omid.library.applovin.adsession.a adSession) {
        h(adSession);
        b(adSession);
    }
    
    /**
     * Throws as soon as the publisher's c() returns any non-null value.
     */
    public static void d(final com.iab.omid.library.applovin.adsession.a adSession) {
        if (adSession.getAdSessionStatePublisher().c() != null) {
            throw new IllegalStateException(StringResolver.resolve(""));
        }
    }
    
    /**
     * Same guard as d, applied to the publisher's d() value.
     */
    public static void e(final com.iab.omid.library.applovin.adsession.a adSession) {
        if (adSession.getAdSessionStatePublisher().d() != null) {
            throw new IllegalStateException(StringResolver.resolve(""));
        }
    }
    
    public static void f(final com.iab.omid.library.applovin.adsession.a adSession) {
        if (!adSession.i()) {
            throw new IllegalStateException(StringResolver.resolve(""));
        }
    }
    
    public static void g(final com.iab.omid.library.applovin.adsession.a adSession) {
        if (!adSession.j()) {
            throw new IllegalStateException(StringResolver.resolve(""));
        }
    }
    
    private static void h(final com.iab.omid.library.applovin.adsession.a adSession) {
        if (!adSession.g()) {
            throw new IllegalStateException(StringResolver.resolve(""));
        }
    }
}
