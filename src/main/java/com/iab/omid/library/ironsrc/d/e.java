/*
 * Static precondition checks used before ad-session operations. Each returns normally when its
 * condition holds and otherwise throws: IllegalStateException for SDK or session state, and
 * IllegalArgumentException for bad arguments. The session checks read the session's f(), g(), h()
 * and i() results and the c() and d() values of its state publisher. c(session) requires f() to be
 * true and g() to be false.
 */
package com.iab.omid.library.ironsrc.d;

import android.text.TextUtils;

import com.app.resources.StringResolver;
import com.iab.omid.library.ironsrc.Omid;
import com.iab.omid.library.ironsrc.adsession.CreativeType;
import com.iab.omid.library.ironsrc.adsession.ImpressionType;
import com.iab.omid.library.ironsrc.adsession.Owner;

// Argument and state checks that throw on violation.
public class e {
    /**
     * Throws whenever Omid.isActive() is false.
     */
    public static void a() {
        if (!Omid.isActive()) {
            throw new IllegalStateException(StringResolver.resolve(""));
        }

    }

    /**
     * Owner.NONE is always rejected. A native owner is rejected when either the creative type or
     * the impression type is DEFINED_BY_JAVASCRIPT, and any other owner passes.
     */
    public static void a(Owner owner, CreativeType creativeType, ImpressionType impressionType) {
        if (owner == Owner.NONE) {
            throw new IllegalArgumentException(StringResolver.resolve(""));
        } else if (creativeType == CreativeType.DEFINED_BY_JAVASCRIPT && owner == Owner.NATIVE) {
            throw new IllegalArgumentException(StringResolver.resolve(""));
        } else if (impressionType == ImpressionType.DEFINED_BY_JAVASCRIPT && owner == Owner.NATIVE) {
            throw new IllegalArgumentException(StringResolver.resolve(""));
        }

    }

    public static void a(com.iab.omid.library.ironsrc.adsession.a adSession) {
        if (adSession.f()) {
            throw new IllegalStateException(StringResolver.resolve(""));
        }

    }

    public static void a(Object object, String message) {
        if (object == null) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Only lengths strictly above the limit throw; a string exactly at the limit passes, and a
     * null string raises NullPointerException.
     */
    public static void a(String string, int length, String message) {
        if (string.length() > length) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty.
     */
    public static void a(String string, String message) {
        if (TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void b(com.iab.omid.library.ironsrc.adsession.a adSession) {
        if (adSession.g()) {
            throw new IllegalStateException(StringResolver.resolve(""));
        }

    }

    public static void c(com.iab.omid.library.ironsrc.adsession.a adSession) {
        h(adSession);
        b(adSession);
    }

    public static void d(com.iab.omid.library.ironsrc.adsession.a adSession) {
        // Passes only while the publisher's c() is still null, so this check fails once a value is
        // present.
        if (adSession.getAdSessionStatePublisher().c() != null) {
            throw new IllegalStateException(StringResolver.resolve(""));
        }

    }

    public static void e(com.iab.omid.library.ironsrc.adsession.a adSession) {
        if (adSession.getAdSessionStatePublisher().d() != null) {
            throw new IllegalStateException(StringResolver.resolve(""));
        }

    }

    public static void f(com.iab.omid.library.ironsrc.adsession.a adSession) {
        if (!adSession.h()) {
            throw new IllegalStateException(StringResolver.resolve(""));
        }

    }

    public static void g(com.iab.omid.library.ironsrc.adsession.a adSession) {
        if (!adSession.i()) {
            throw new IllegalStateException(StringResolver.resolve(""));
        }

    }

    /**
     * The inverse of a(session): this throws when f() is false, while a throws when it is true.
     */
    private static void h(com.iab.omid.library.ironsrc.adsession.a adSession) {
        if (!adSession.f()) {
            throw new IllegalStateException(StringResolver.resolve(""));
        }

    }
}
