package com.bytedance.sdk.openadsdk.multipro;

import com.bytedance.sdk.openadsdk.core.AdSdkSettings;

/** Whether the SDK's data go through the content provider, for several processes. */
public class ProcessUtils {
    public static boolean isMultiProcess() {
        return AdSdkSettings.getInstance().isSharedMode();
    }
}
