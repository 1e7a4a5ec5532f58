package com.anythink.core.common.b;

import android.content.Context;

/**
 * Short-named twin of {@link com.anythink.core.common.config.j}, the consent state.
 */
public final class j {

    private j() {
    }

    public static com.anythink.core.common.config.j a(Context context) {
        return com.anythink.core.common.config.j.a(context);
    }
}
