package com.anythink.core.common.config;

import com.app.resources.StringResolver;

/**
 * Constants of the SDK's requests and settings.
 */
public final class AppConstants {

    private AppConstants() {
    }

    /** Keys of the reply JSON. */
    public static final class AdConfigKeys {
        /** The node that holds a wrapped reply's data. */
        public static final String dataKey = StringResolver.resolve("");
        /** The node that holds an offer's ad info. */
        public static final String adInfoKey = StringResolver.resolve("");
    }

    /** Labels of the network logs. */
    public static final class PrefKeys {
        public static final String LOG_TYPE_RESPONSE = StringResolver.resolve("");
        public static final String LOG_TYPE_EVENT = StringResolver.resolve("");
        public static final String RESULT_FAIL = StringResolver.resolve("");
        public static final String successEvent = StringResolver.resolve("");
        public static final String failEvent = StringResolver.resolve("");
    }

    /** Area codes of the app's users. */
    public static final class RetryPolicy {
        /** No area declared. */
        public static final int NOT_RETRY = 0;
        /** The area whose traffic needs consent. */
        public static final int ANY_NETWORK = 1;
    }
}
