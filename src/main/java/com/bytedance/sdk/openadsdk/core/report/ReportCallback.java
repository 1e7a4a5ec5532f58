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

    /** The page of a playable ad's end card; none unless the settings give one. */
    default String j() {
        return null;
    }

    /** A slot's values as the video screen reads them ({@code f}: the played share that earns the reward). */
    default AdConfig q(String posId) {
        return getAdConfig(posId);
    }

    /** How a left video is judged for its reward: 0 played share and page viewable, 1 played share only. */
    default int a(String posId) {
        return getAdConfig(posId).skipType;
    }

    /** The seconds of a playable ad's countdown. */
    default int o(String posId) {
        return getAdConfig(posId).countdownTime;
    }

    /** The seconds after which a playable ad may be skipped. */
    default int a(String posId, boolean rewarded) {
        return getAdConfig(posId).skipTime;
    }

    /** The delay (ms) before a playable end card's close button shows; -1 at once. */
    default int p(String posId) {
        return getAdConfig(posId).playTime;
    }

    /** The delay (ms) before a video's end card close button shows; -1 at once. */
    default int m(String posId) {
        return getAdConfig(posId).closeType;
    }

    /** When the video's close button shows (-1: with the bottom bar). */
    default int l(String posId) {
        return getAdConfig(posId).closeStyle;
    }

    /** The seconds that a feed video may buffer before the video controller's timeout. */
    int t();

    /** The milliseconds that a slot's video may buffer before the video controller's timeout: the slot's timeout. */
    default int f(String posId) {
        return getAdConfig(posId).timeout;
    }
}
