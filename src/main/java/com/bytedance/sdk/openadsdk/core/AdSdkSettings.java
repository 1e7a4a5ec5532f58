package com.bytedance.sdk.openadsdk.core;

import com.bytedance.sdk.openadsdk.utils.LogUtils;

import com.bytedance.sdk.openadsdk.files.FileRecorder;
import com.bytedance.sdk.openadsdk.files.FileRecorderImpl;

/** Settings of the SDK held in memory: the multi-process mode and the host's setting value. */
public class AdSdkSettings {
    private static final AdSdkSettings INSTANCE = new AdSdkSettings();
    private volatile int sharedMode;
    private volatile String settingValue;
    private final FileRecorder cacheController = new FileRecorderImpl();

    public static AdSdkSettings getInstance() {
        return INSTANCE;
    }

    public void setSharedMode(int sharedMode) {
        this.sharedMode = sharedMode;
    }

    /** Whether the SDK shares its data between processes (mode 1). */
    public boolean isSharedMode() {
        return sharedMode == 1;
    }

    public boolean isLogEnabled() {
        return LogUtils.isDebugEnabled();
    }

    public String getSettingValue() {
        return settingValue;
    }

    /** Where the SDK records the use of its cached files. */
    public FileRecorder getCacheController() {
        return cacheController;
    }
}
