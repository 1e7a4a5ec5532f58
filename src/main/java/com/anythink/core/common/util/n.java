/*
 * Forwards to PrefUtil with no logic of its own. a stores a string under a key in the named
 * preferences file, and b reads one back, with defValue passed through as its default.
 */
package com.anythink.core.common.util;

import android.content.Context;

/**
 * Short-named twins of {@link PrefUtil#putString} and {@link PrefUtil#getString}.
 */
public final class n {

    private n() {
    }

    public static void a(Context context, String file, String key, String value) {
        PrefUtil.putString(context, file, key, value);
    }

    public static String b(Context context, String file, String key, String defValue) {
        return PrefUtil.getString(context, file, key, defValue);
    }
}
