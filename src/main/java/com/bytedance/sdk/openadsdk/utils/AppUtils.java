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

    /** The kind of host app the settings' package rules know (1 to 3); this app is none of them. */
    public static int getAppType() {
        return 0;
    }

    /** The settings version before any settings came: the SDK's version. */
    public static String getDefaultVersion() {
        return "3503";
    }
}
