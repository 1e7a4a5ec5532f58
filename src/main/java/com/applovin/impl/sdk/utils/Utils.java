package com.applovin.impl.sdk.utils;

import com.app.resources.StringResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Looper;

import com.applovin.impl.sdk.l;
import com.applovin.mediation.MaxAdFormat;

import java.io.Closeable;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Helpers the SDK's tasks share.
 */
public class Utils {
    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static boolean isPubInDebugMode(Context context) {
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * Whether the app is the network's own demo app: it is not, unless its package says so.
     */
    public static boolean isDspDemoApp(Context context) {
        return context != null && context.getPackageName().endsWith(".dspdemo");
    }

    /**
     * Whether a tunnel interface (a VPN) is up.
     */
    public static boolean isVPNConnected() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                String name = networkInterface.getName();
                if (networkInterface.isUp() && (name.startsWith("tun") || name.startsWith("ppp") || name.startsWith("ipsec"))) {
                    return true;
                }
            }
        } catch (Throwable ignored) {
        }
        return false;
    }

    public static String getAndroidOSInfo() {
        return "Android " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")";
    }

    /**
     * The version of the safety SDK bundled beside this one: none is.
     */
    public static String getSafedkVersion() {
        return null;
    }

    /**
     * The version of the user engagement SDK bundled beside this one: none is.
     */
    public static String getUserEngagementSdkVersion() {
        return null;
    }

    /**
     * The version code of the bundled ExoPlayer: none is, so -1.
     */
    public static int tryToGetExoPlayerVersionCode() {
        return -1;
    }

    /**
     * The share of a video that counts as complete, from the ad's JSON; 95 when it names none.
     */
    public static int getVideoCompletionPercent(JSONObject json) {
        int percent = json != null ? json.optInt(StringResolver.resolve(""), -1) : -1;
        return percent >= 0 && percent <= 100 ? percent : 95;
    }

    /**
     * Tells a developer in a debuggable build that a zone had no fill.
     */
    public static void maybeHandleNoFillResponseForPublisher(String zoneId, MaxAdFormat format, JSONObject response, l sdk) {
        if (isPubInDebugMode(sdk.K())) {
            sdk.A().d("AppLovinSdk", "No fill for zone " + zoneId + (format != null ? " (" + format.getLabel() + ")" : ""));
        }
    }

    public static void renameKeyInObjectMap(String oldKey, String newKey, Map<String, Object> map) {
        if (map.containsKey(oldKey)) {
            map.put(newKey, map.remove(oldKey));
        }
    }

    public static Map<String, String> stringifyObjectMap(Map<String, Object> map) {
        Map<String, String> result = new HashMap<>();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            result.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return result;
    }

    /**
     * The last eight characters of the key, or the key when it is shorter.
     */
    public static String shortenKey(String key) {
        if (key == null) return "";
        return key.length() > 8 ? key.substring(key.length() - 8) : key;
    }

    public static void close(Closeable closeable, l sdk) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (Throwable th) {
            sdk.A().b("Utils", "Unable to close stream", th);
        }
    }

    /**
     * Shows a dialog with an OK button on the given activity; nothing when there is none.
     */
    public static void showAlert(String title, String message, Context context) {
        if (!(context instanceof android.app.Activity)) return;
        new android.app.AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    // Full-screen ad display (com.applovin.impl.adview)

    /**
     * Whether ExoPlayer may play the videos: unknown (null) until first checked, false once it failed.
     */
    public static Boolean isExoPlayerEligible;

    public static boolean checkExoPlayerEligibility(l sdk) {
        if (isExoPlayerEligible == null) {
            try {
                Class.forName("com.google.android.exoplayer2.ExoPlayer");
                isExoPlayerEligible = Boolean.TRUE;
            } catch (Throwable th) {
                isExoPlayerEligible = Boolean.FALSE;
            }
        }
        return isExoPlayerEligible;
    }

    public static boolean isVideoMutedInitially(l sdk) {
        return sdk.p().isMuted();
    }

    public static long secondsToMillisLong(double seconds) {
        return (long) (seconds * 1000);
    }

    /**
     * The class name of the app's launcher activity, or null.
     */
    public static String retrieveLauncherActivityFullyQualifiedName(Context context) {
        android.content.Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return intent != null && intent.getComponent() != null ? intent.getComponent().getClassName() : null;
    }

    /**
     * The ad's cached files that are gone (its video, when asked for).
     */
    public static java.util.List<android.net.Uri> checkCachedResourcesExist(boolean checkVideo,
                                                                         com.applovin.impl.sdk.ad.e ad, l sdk,
                                                                         android.app.Activity activity) {
        java.util.List<android.net.Uri> missing = new java.util.ArrayList<>();
        android.net.Uri video = ad.ay();
        if (checkVideo && video != null && "file".equals(video.getScheme())
                && !new java.io.File(video.getPath()).exists()) {
            missing.add(video);
        }
        return missing;
    }
}
