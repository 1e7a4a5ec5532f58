package com.iab.omid.library.applovin.walking;

import java.util.List;

/**
 * The obstructions the view walker found.
 */
public class a_2 {
    /**
     * A view that obstructs: its registration, and the ids of the sessions that see it.
     */
    public static class a {
        private final com.iab.omid.library.applovin.b.c a;
        private final List<String> b;

        public a(com.iab.omid.library.applovin.b.c obstruction, List<String> sessionIds) {
            this.a = obstruction;
            this.b = sessionIds;
        }

        public com.iab.omid.library.applovin.b.c a() {
            return a;
        }

        public Iterable<String> b() {
            return b;
        }
    }
}
