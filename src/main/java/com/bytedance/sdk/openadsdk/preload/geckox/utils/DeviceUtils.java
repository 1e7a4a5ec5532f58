/*
 * Reads the device model from Build and the current network type from ConnectivityManager; only
 * the network lookup uses the context.
 */
package com.bytedance.sdk.openadsdk.preload.geckox.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

public class DeviceUtils {
    public static String getModel(Context context) {
        return Build.MODEL;
    }

    /** The active network's type name, or "none". */
    public static String getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // A missing manager, no active network or a network that is not connected all give "none";
        // otherwise the type name is lower-cased, as in "wifi".
        return info == null || !info.isConnected() ? "none" : String.valueOf(info.getTypeName()).toLowerCase();
    }
}
