package com.bytedance.sdk.openadsdk.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import com.bytedance.sdk.openadsdk.core.SdkManager;

import java.util.List;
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

    /** Whether the app's process is not in the foreground, so that its ad stats wait. */
    public static boolean shouldDelay(Context context, String packageName) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (packageName.equals(process.processName)) {
                    return process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        return false;
    }

    /** The kind of host app the settings' package rules know (1 to 3); this app is none of them. */
    public static int getAppType() {
        return 0;
    }

    /** The settings version before any settings came: the SDK's version. */
    public static String getDefaultVersion() {
        return "3503";
    }

    /** The host app's name, for the tracking-URL macro. */
    public static String getSourceAppName() {
        return com.bytedance.sdk.openadsdk.core.AppInfo.getAppName(SdkManager.getContext());
    }

    /** The measurement session type of a play mode: a video for a playing ad, a display otherwise. */
    public static String getSessionType(int playMode) {
        return playMode > 0 ? "video" : "display";
    }
}
