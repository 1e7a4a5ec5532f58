package com.bytedance.sdk.openadsdk.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import com.app.resources.StringResolver;
import com.bytedance.sdk.openadsdk.core.SdkManager;
import com.bytedance.sdk.openadsdk.core.d.i;
import com.bytedance.sdk.openadsdk.core.video.d.d;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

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

    /** The ad's slot id, from its ext value (under a hidden key); 0 when none. */
    public static int d(String ext) {
        try {
            return new JSONObject(ext).optInt(StringResolver.resolve(""));
        } catch (Exception e) {
            return 0;
        }
    }

    /** Whether the ad shows its end layout over its finished video: a feed ad, which no full-screen screen holds. */
    public static boolean c(i ad) {
        return ad != null && !ad.w();
    }

    /** What an event of the video's start carries: the time the player took to prepare, and whether it is ready. */
    public static Map<String, Object> a(long prepareTime, i ad, d player) {
        Map<String, Object> values = new HashMap<>();
        values.put(StringResolver.resolve(""), prepareTime);
        values.put(StringResolver.resolve(""), player != null && player.l());
        return values;
    }

    /** What an event of the playing video carries: the video's duration, and whether it has ended. */
    public static Map<String, Object> a(i ad, long duration, d player) {
        Map<String, Object> values = new HashMap<>();
        values.put(StringResolver.resolve(""), duration);
        values.put(StringResolver.resolve(""), player != null && player.j());
        return values;
    }
}
