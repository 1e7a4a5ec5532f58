package com.bytedance.sdk.openadsdk.utils;

import android.os.Build;

import com.bytedance.sdk.openadsdk.core.SdkManager;

import java.util.Locale;

/** Facts about the host app and the device that the SDK's reports carry. */
public class AppUtils {

    public static int getNetworkType() {
        return NetworkUtils.getNetworkType(SdkManager.getContext());
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /** The extra of an event that sets none: empty. */
    public static String getDefaultExtra() {
        return "";
    }
}
