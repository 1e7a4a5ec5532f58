package com.iab.omid.library.mopub.walking;

import java.util.List;

/** What the view tree walk finds. */
public final class a_2 {

    private a_2() {
    }

    /** An obstruction and the ids of the sessions it covers. */
    public static final class a {
        private final com.iab.omid.library.mopub.b.c a;
        private final List<String> b;

        public a(com.iab.omid.library.mopub.b.c obstruction, List<String> sessionIds) {
            this.a = obstruction;
            this.b = sessionIds;
        }

        public final com.iab.omid.library.mopub.b.c a() {
            return a;
        }

        public final List<String> b() {
            return b;
        }
    }
}
