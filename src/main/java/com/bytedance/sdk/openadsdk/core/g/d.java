package com.bytedance.sdk.openadsdk.core.g;

import com.bytedance.sdk.openadsdk.core.SdkManager;

/** Whether the SDK may send its ad statistics: only once it has been started. */
public class d {
    public static boolean a() {
        return SdkManager.a() != null;
    }
}
