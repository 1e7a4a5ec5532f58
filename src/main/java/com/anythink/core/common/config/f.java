package com.anythink.core.common.config;

/**
 * Short-named keys of the SDK's server responses.
 */
public final class f {

    private f() {
    }

    /** Keys of an own-offer response. */
    public static final class b {
        /** The response's root object. */
        public static final String d = "";

        private b() {
        }
    }
}
