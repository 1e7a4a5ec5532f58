package com.bytedance.sdk.openadsdk.core.report;

/** The SDK's settings store, as the SDK reads it ({@link SettingsManager}). */
public interface ReportCallback {
    void loadSettings();

    void updateSettings(org.json.JSONObject settings);

    String getNetworkTypeSetting();

    /** The web offline package channels. */
    String[] getChannels();

    AdConfig getAdConfig(String posId);

    /** The most web resources kept for ad pages; 0 (none set) lets the preload manager keep its default. */
    default int b() {
        return 0;
    }
}
