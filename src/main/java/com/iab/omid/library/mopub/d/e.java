/*
 * Precondition checks: argument checks throw IllegalArgumentException with the caller's message or
 * a fixed one, and state checks on a session throw IllegalStateException. Each method returns
 * normally when its condition holds, so callers place them before acting.
 */
package com.iab.omid.library.mopub.d;

import android.text.TextUtils;

import com.app.resources.strings.StringDecoder;
import com.iab.omid.library.mopub.Omid;
import com.iab.omid.library.mopub.adsession.CreativeType;
import com.iab.omid.library.mopub.adsession.ImpressionType;
import com.iab.omid.library.mopub.adsession.Owner;

public class e
{
    public static void a(final Object self, final String message) {
        if(self == null) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void a(final String string, final String message) {
        if (TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Throws only when the string is longer than length, so a string of exactly length characters
     * passes; a null string fails with NullPointerException rather than with the given message.
     */
    public static void a(final String string, final int length,
                         final String message) {
        if (string.length() > length) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void a(final Owner impressionOwner,
                         final CreativeType creativeType,
                         final ImpressionType impressionType) {
        // Owner.NONE is rejected before the type checks, so it fails whatever the creative and
        // impression types are.
        if (impressionOwner == Owner.NONE) {
            throw new IllegalArgumentException(
                    StringDecoder.decode(
                            "")
            );
        }

        // A JavaScript-defined creative type or impression type cannot be paired with a NATIVE
        // owner; any other combination passes.
        if (creativeType == CreativeType.DEFINED_BY_JAVASCRIPT) {
            if (impressionOwner == Owner.NATIVE) {
                throw new IllegalArgumentException(
                        StringDecoder.decode(
                                "")
                );
            }
        }
        if (impressionType == ImpressionType.DEFINED_BY_JAVASCRIPT) {
            if (impressionOwner == Owner.NATIVE) {
                throw new IllegalArgumentException(StringDecoder.decode(""));
            }
        }
    }

    public static void a() {
        // Fails unless Omid.isActive() reports true.
        if (!Omid.isActive()) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
    }


    public static void d(final com.iab.omid.library.mopub.adsession.a session) {
        // Fails once the session's publisher returns a non-null c(); e below does the same for
        // d().
        if(session.getAdSessionStatePublisher().c() != null) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
    }

    public static void e(final com.iab.omid.library.mopub.adsession.a session) {
        if(session.getAdSessionStatePublisher().d() != null) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
    }

    public static void c(final com.iab.omid.library.mopub.adsession.a session) {
        // Runs h first, so a session whose f() is false fails before g() is checked.
        h(session);
        b(session);
    }

    public static void g(final com.iab.omid.library.mopub.adsession.a session) {
        if(!session.i()) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
    }

    public static void f(final com.iab.omid.library.mopub.adsession.a session) {
        if(!session.h()) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
    }

    public static void a(final com.iab.omid.library.mopub.adsession.a session) {
        if(session.f()) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
    }

    public static void b(final com.iab.omid.library.mopub.adsession.a session) {
        if(session.g()) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
    }

    private static void h(final com.iab.omid.library.mopub.adsession.a session) {
        // The inverse of a(session): this check requires f() to be true.
        if(!session.f()) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
    }
}
