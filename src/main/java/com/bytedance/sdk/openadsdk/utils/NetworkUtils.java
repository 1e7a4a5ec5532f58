/*
 * Reads the active network from ConnectivityManager and reduces it to the NONE, MOBILE or WIFI
 * codes that the event fields carry.
 */
package com.bytedance.sdk.openadsdk.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** The device's network: whether there is one, and its kind. */
public class NetworkUtils {
    /** No network. */
    public static final int NONE = 0;
    /** Mobile data. */
    public static final int MOBILE = 1;
    /** Wi-Fi. */
    public static final int WIFI = 2;

    private static NetworkInfo activeNetwork(Context context) {
        if (context == null) {
            return null;
        }
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return manager == null ? null : manager.getActiveNetworkInfo();
        } catch (Throwable t) {
            // Any failure, such as a SecurityException when the network-state permission is
            // missing, reads as no network.
            return null;
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static int getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        // A network that exists but is not connected counts as NONE, just like a missing one.
        if (info == null || !info.isConnected()) {
            return NONE;
        }
        // Every connected type other than Wi-Fi, Ethernet included, is reported as MOBILE.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? WIFI : MOBILE;
    }

    public static boolean isWifi(Context context) {
        return getNetworkType(context) == WIFI;
    }

    /** {@link #getNetworkType} under its short name. */
    public static int c(Context context) {
        return getNetworkType(context);
    }
}
