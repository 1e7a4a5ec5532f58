package com.bytedance.sdk.openadsdk.utils;

import android.net.ConnectivityManager;

/** The broadcast on which the ad event queue sends what it holds: the network came back. */
public class b {
    public static String a = ConnectivityManager.CONNECTIVITY_ACTION;
}
