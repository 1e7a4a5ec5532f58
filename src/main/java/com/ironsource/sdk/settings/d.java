/*
 * Display modes as the ints 1 to 3. The switch map reads them at index mode minus one, so they
 * must stay consecutive from 1.
 */
package com.ironsource.sdk.settings;

/** Display modes. */
public final class d {

    private d() {
    }

    public static final class a {
        public static final int a = 1;
        public static final int b = 2;
        public static final int c = 3;

        private a() {
        }
    }
}
