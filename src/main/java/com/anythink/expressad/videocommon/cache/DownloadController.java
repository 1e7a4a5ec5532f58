/*
 * One shared instance records the latest network type reported to it. The field is volatile, so a
 * read on another thread sees the last write, and each call overwrites the earlier one.
 */
package com.anythink.expressad.videocommon.cache;

/** Keeps the network state that NetworkChangeReceiver reports for the video downloads. */
public final class DownloadController {

    public static final int NETWORK_NONE = 0;
    public static final int NETWORK_WIFI = 1;
    public static final int NETWORK_MOBILE = 2;

    private static final DownloadController instance = new DownloadController();

    private volatile int network = NETWORK_NONE;

    public static DownloadController getInstance() {
        return instance;
    }

    public final void onWifiConnected(boolean connected) {
        // Losing Wi-Fi sets NONE rather than MOBILE, and only a later onMobileConnected records
        // mobile.
        network = connected ? NETWORK_WIFI : NETWORK_NONE;
    }

    public final void onMobileConnected() {
        network = NETWORK_MOBILE;
    }

    public final void onDisconnected() {
        network = NETWORK_NONE;
    }
}
