package com.bytedance.sdk.openadsdk.utils;

import com.bytedance.sdk.openadsdk.core.AppInfo;
import com.bytedance.sdk.openadsdk.core.SdkManager;

/** The device's identifiers. */
public class DeviceInfo {
    /** The device id; {@code allowed} says whether the caller may read it. */
    public static String getDeviceId(boolean allowed) {
        return allowed && SdkManager.getContext() != null ? AppInfo.getDeviceId(SdkManager.getContext()) : null;
    }

    /** The device's IMEI: apps cannot read it on this Android, so it is empty. */
    public static String getImei(boolean allowed) {
        return "";
    }
}
