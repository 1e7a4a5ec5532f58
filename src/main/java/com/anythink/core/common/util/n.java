package com.anythink.core.common.util;

import android.content.Context;

/**
 * Short-named twin of {@link PrefUtil#putString}.
 */
public final class n {

    private n() {
    }

    public static void a(Context context, String file, String key, String value) {
        PrefUtil.putString(context, file, key, value);
    }
}
