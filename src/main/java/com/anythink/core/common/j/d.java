package com.anythink.core.common.j;

import android.content.Context;

import com.anythink.core.common.util.DeviceInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Short-named device helper over {@link DeviceInfo}; it also keeps the SDK version of each network.
 */
public final class d {

    private static final Map<Integer, String> networkVersions = new ConcurrentHashMap<>();

    private d() {
    }

    public static String b(Context context) {
        return DeviceInfo.getAndroidId(context);
    }

    public static String h() {
        return DeviceInfo.getUniqueId();
    }

    public static void a(int networkFirmId, String version) {
        if (version != null) {
            networkVersions.put(networkFirmId, version);
        }
    }
}
