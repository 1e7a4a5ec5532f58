/*
 * Forwards session-capping calls to the SessionCapper singleton through one shared instance
 * reached with a(): one method checks whether a placement is capped, the other records a session
 * for it.
 */
package com.anythink.core.capping;

import android.content.Context;

import com.anythink.core.c.d;

/**
 * Short-named twin of {@link SessionCapper}.
 */
public final class b {

    private static final b instance = new b();

    private b() {
    }

    public static b a() {
        return instance;
    }

    public boolean a(Context context, String placementId, d config) {
        return SessionCapper.getInstance().isCapped(context, placementId, config);
    }

    public void b(Context context, String placementId, d config) {
        SessionCapper.getInstance().recordSession(context, placementId, config);
    }
}
