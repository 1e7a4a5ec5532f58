package com.anythink.core.common.util;

import java.util.Map;

/**
 * Short-named twin of {@link DeviceUtils#parseJsonToMap}.
 */
public final class h {

    private h() {
    }

    public static Map<String, Object> a(String json) {
        return DeviceUtils.parseJsonToMap(json);
    }
}
