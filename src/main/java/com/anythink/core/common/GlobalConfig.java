package com.anythink.core.common;

import android.content.Context;

import com.anythink.core.common.config.SdkInitManager;

import glare.flashlight.best.flashlight.R;

/**
 * The SDK's endpoint table. Every address is built on the app setting {@code ad_server_url}, which points at
 * the stand-in ad server; no host is written here.
 */
public final class GlobalConfig {

    private static final GlobalConfig instance = new GlobalConfig();
    private static String serverUrl = "";

    private GlobalConfig() {
    }

    public static GlobalConfig getInstance() {
        ensureInitialized();
        return instance;
    }

    /** Reads the server address from the app setting once the SDK has its context. */
    public static synchronized void ensureInitialized() {
        if (serverUrl.isEmpty()) {
            Context context = SdkInitManager.getInstance().getContext();
            if (context != null) {
                serverUrl = context.getString(R.string.ad_server_url);
            }
        }
    }

    /** App settings. */
    public static String getPlacementUrl() {
        return serverUrl + "/settings";
    }

    /** Placement strategies. */
    public static String getSlotUrl() {
        return serverUrl + "/strategy";
    }

    /** Signed requests. */
    public static String getSignedUrl() {
        return serverUrl + "/signed";
    }

    /** Base of the timestamped GET requests. */
    public static String getBaseUrl() {
        return serverUrl;
    }

    /** Network-request logs. */
    public static String getServerReportUrl() {
        return serverUrl + "/netlog";
    }

    /** Tracking-info uploads. */
    public static String getDefaultUrl() {
        return serverUrl + "/tracking";
    }

    /** Event batches. */
    public String getServerUrl() {
        return serverUrl + "/events";
    }

    /** Own-offer ad requests. */
    public String getAdParamsUrl() {
        return serverUrl + "/offer";
    }

    /** Ad-info (reward video) requests. */
    public String getAdInfoUrl() {
        return serverUrl + "/adinfo";
    }

    /** Own-offer event reports. */
    public String getReportUrl() {
        return serverUrl + "/offer/report";
    }
}
