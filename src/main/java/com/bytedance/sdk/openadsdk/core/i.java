package com.bytedance.sdk.openadsdk.core;

import android.content.Context;

import com.bytedance.sdk.openadsdk.utils.DeviceInfo;

/** The device id the SDK reports with its events; tracking pings go out only when there is one. */
public class i {
    public static String a(Context context) {
        return context == null ? null : DeviceInfo.getDeviceId(true);
    }
}
