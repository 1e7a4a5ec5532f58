/*
 * Keeps the running sessions in one static instance, reached through a().
 */
package com.iab.omid.library.mopub.b;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/** The running sessions. */
public final class a {
    private static final a a = new a();
    /**
     * The list stays private; b() is the only reader.
     */
    private final ArrayList<com.iab.omid.library.mopub.adsession.a> b = new ArrayList<>();

    private a() {
    }

    public static a a() {
        return a;
    }

    public final Collection<com.iab.omid.library.mopub.adsession.a> b() {
        // This is a read-only view of the live list, not a copy; later changes show through it,
        // and writes throw UnsupportedOperationException.
        return Collections.unmodifiableCollection(b);
    }
}
