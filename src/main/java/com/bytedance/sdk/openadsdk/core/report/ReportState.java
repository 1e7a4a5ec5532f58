package com.bytedance.sdk.openadsdk.core.report;

import com.bytedance.sdk.openadsdk.core.SdkManager;

/** Whether the SDK reports: once it has started. */
public class ReportState {
    public static boolean isActive() {
        return SdkManager.getContext() != null;
    }
}
