package com.anythink.core.common.j;

import android.content.Context;

import com.anythink.core.common.util.AdUtils;

/**
 * Short-named session id helper over {@link AdUtils}.
 */
public final class g {

    private g() {
    }

    public static String b(Context context) {
        return AdUtils.generateSessionId(context);
    }
}
