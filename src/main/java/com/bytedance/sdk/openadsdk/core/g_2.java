package com.bytedance.sdk.openadsdk.core;

import com.bytedance.sdk.openadsdk.utils.LogUtils;

/** The SDK's global switches, under its short name. */
public class g_2 {
    private static final g_2 INSTANCE = new g_2();

    public static g_2 b() {
        return INSTANCE;
    }

    /** The app's id with the ad server: this app's package name. */
    public String d() {
        return SdkManager.a() == null ? null : SdkManager.a().getPackageName();
    }

    /** Whether the SDK's debug log is on. */
    public boolean s() {
        return LogUtils.isDebugEnabled();
    }
}
