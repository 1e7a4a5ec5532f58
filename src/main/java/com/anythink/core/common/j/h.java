package com.anythink.core.common.j;

import android.content.Context;

import com.anythink.core.common.util.DeviceUtils;

/**
 * Short-named view helpers: a resource id by name ({@link DeviceUtils#getResourceId}) and dp to pixels.
 */
public final class h {

    private h() {
    }

    public static int a(Context context, String name, String type) {
        return DeviceUtils.getResourceId(context, name, type);
    }

    public static int a(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
