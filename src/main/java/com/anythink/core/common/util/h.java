package com.anythink.core.common.util;

import android.content.Context;

import java.util.Map;

/**
 * Short-named twins of {@link DeviceUtils#parseJsonToMap} and {@link DeviceUtils#getResourceId}.
 */
public final class h {

    private h() {
    }

    public static Map<String, Object> a(String json) {
        return DeviceUtils.parseJsonToMap(json);
    }

    /** The id of the app resource of the given name and type. */
    public static int a(Context context, String name, String type) {
        return DeviceUtils.getResourceId(context, name, type);
    }
}
