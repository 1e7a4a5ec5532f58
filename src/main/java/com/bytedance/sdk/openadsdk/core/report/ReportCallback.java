package com.bytedance.sdk.openadsdk.core.report;

/** The SDK's settings store, as the SDK reads it ({@link SettingsManager}). */
public interface ReportCallback {
    void loadSettings();

    void updateSettings(org.json.JSONObject settings);

    String getNetworkTypeSetting();

    /** The web offline package channels. */
    String[] getChannels();

    AdConfig getAdConfig(String posId);

    /** The seconds that a feed video may buffer before the video controller's timeout. */
    int t();

    /** The milliseconds that a slot's video may buffer before the video controller's timeout: the slot's timeout. */
    default int f(String posId) {
        return getAdConfig(posId).timeout;
    }
}
