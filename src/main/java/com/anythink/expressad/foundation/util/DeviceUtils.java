/*
 * Caches app and device facts in static fields and serves them through helpers that accept a null
 * Context. Package name, version name, version code and target SDK are read once from
 * PackageManager or ApplicationInfo and then returned from the cache. A null Context returns the
 * cached value, or its initial default before the first read. runOnMainThread makes sure the
 * inherited initSdk runs on the main looper. Other helpers map network type numbers to classes,
 * read orientation, measure the screen and test for a diagonal of at least 6 inches; most return a
 * default on error.
 */
package com.anythink.expressad.foundation.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.anythink.expressad.foundation.settings.CommonConfig;
import com.app.resources.StringResolver;

import java.util.HashMap;
import java.util.UUID;

@SuppressLint({"NewApi"})
public final class DeviceUtils extends SdkInitializer {
    private static final String tag = StringResolver.resolve("");
    private static int cachedDeviceWidth = -1;
    private static int cachedDeviceHeight = -1;
    private static int cachedOrientation = 0;
    private static String userAgent = "";
    private static String cachedAppName = "";
    private static String cachedPackageName = "";
    private static String cachedVersionName = "";
    // 0 means not read yet, and getVersionCode fetches again while it is 0.
    private static int cachedVersionCode = 0;
    private static String deviceId = "";
    private static String androidId = "";
    private static int platform = -1;
    private static String installerPackage = "";
    private static String appId;
    private static String appIdHash;
    // 0 means not read yet; a failed read leaves 0, so the next call tries again.
    private static int cachedTargetSdk = 0;

    private DeviceUtils() {
    }

    // Maps a network type number to a class. 20 gives 5; 1, 2, 4, 7 and 11 give 2; 3, 5, 6, 8, 9,
    // 10, 12, 14 and 15 give 3; 13 gives 4. Anything else, including 0, gives 0.
    private static int toNetworkClass(int i) {
        if (i != 20) {
            switch (i) {
                case 1:
                case 2:
                case 4:
                case 7:
                case 11:
                    return 2;
                case 3:
                case 5:
                case 6:
                case 8:
                case 9:
                case 10:
                case 12:
                case 14:
                case 15:
                    return 3;
                case 13:
                    return 4;
                default:
                    return 0;
            }
        } else {
            return 5;
        }
    }

    // Returns an empty string when i is 0 or 9, when CommonConfig.isDebug is false, or on error.
    // Only when the flag is set does it return the raw network type as text, e.g. "13". initAll
    // sets the flag from a permission check.
    public static String getNetworkType(Context context, int i) {
        if (i == 0 || i == 9) {
            return "";
        }
        try {
            if (CommonConfig.isDebug) {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringResolver.resolve(""));
                if (telephonyManager == null) {
                    return "";
                }
                return String.valueOf(telephonyManager.getNetworkType());
            }
        } catch (Throwable th) {
            Logger2.error(tag, th.getMessage(), th);
        }
        return "";
    }

    // The first non-empty answer is cached and reused. An empty or null result is looked up again
    // next time, and on error the current cached value is returned.
    private static String getInstallerPackage(String str, Context context) {
        try {
            if (!TextUtils.isEmpty(installerPackage)) {
                return installerPackage;
            }
            if (!(TextUtils.isEmpty(str) || context == null)) {
                installerPackage = context.getPackageManager().getInstallerPackageName(str);
                Logger2.debug(tag, StringResolver.resolve("") + installerPackage);
            }
            return installerPackage;
        } catch (Exception e) {
            Logger2.error(tag, e.getMessage(), e);
            return installerPackage;
        }
    }

    // Returns null instead of throwing if UUID generation fails.
    private static UUID newRandomUuid() {
        try {
            return UUID.randomUUID();
        } catch (Throwable th) {
            Logger2.error(tag, th.getMessage(), th);
            return null;
        }
    }

    // Stores the raw value together with its CodecUtils encoding so the two always match.
    private static void setAppId(String str) {
        appIdHash = CodecUtils.encode(str);
        appId = str;
    }

    private static int getPlatform() {
        return platform;
    }

    // Returns 2 only for landscape (configuration value 2). A null Context, missing resources or
    // configuration, and every other orientation return 1.
    public static int getOrientation(Context context) {
        if (!(context == null || context.getResources() == null)) {
            Configuration configuration = context.getResources().getConfiguration();
            if (configuration == null) {
                return 1;
            }
            if (configuration.orientation == 2) {
                return 2;
            }
        }
        return 1;
    }

    // Caches the first successful read; a stored 0 counts as unread and is fetched again. A lookup
    // failure returns -1 without caching, while a null Context returns the cache, which is 0
    // before any read.
    public static int getVersionCode(Context context) {
        if (context == null) {
            return cachedVersionCode;
        }
        try {
            return cachedVersionCode == 0 ? cachedVersionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode : cachedVersionCode;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    // Same cache pattern: a null Context returns the cached name (empty at first), and errors
    // return an empty string.
    public static String getVersionName(Context context) {
        if (context == null) {
            return cachedVersionName;
        }
        try {
            return !TextUtils.isEmpty(cachedVersionName) ? cachedVersionName : (cachedVersionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // Reads packageName from the PackageInfo of the context's own package and caches it after the
    // first non-empty read.
    public static String getPackageName(Context context) {
        if (context == null) {
            return cachedPackageName;
        }
        try {
            return !TextUtils.isEmpty(cachedPackageName) ? cachedPackageName : (cachedPackageName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).packageName);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // On the main thread initSdk runs right away; otherwise it is posted to the Context's main
    // looper and runs after this method has returned.
    public static void runOnMainThread(final Context context) {
        if (context != null) {
            try {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    initSdk(context);
                } else {
                    new Handler(context.getMainLooper()).post(new Runnable() {
                        @Override
                        public final void run() {
                            DeviceUtils.initSdk(context);
                        }
                    });
                }
            } catch (Exception e) {
                Logger2.error(tag, "", e);
            }
        }
    }

    // Fills the caches and sets the two CommonConfig flags from permission checks. A throw in any
    // step silently skips the steps after it.
    private static void initAll(Context context) {
        try {
            getPackageName(context);
            getVersionName(context);
            getVersionCode(context);
            getOrientation(context);
            CommonConfig.isInit = CommonUtils.hasPermission(StringResolver.resolve(""), context);
            CommonConfig.isDebug = CommonUtils.hasPermission(StringResolver.resolve(""), context);
            getTargetSdkVersion(context);
        } catch (Throwable th) {
        }
    }

    // Reads targetSdkVersion once; a failure is logged and leaves 0, so the next call tries again.
    private static int getTargetSdkVersion(Context context) {
        if (context == null) {
            return cachedTargetSdk;
        }
        if (cachedTargetSdk == 0) {
            try {
                cachedTargetSdk = context.getApplicationInfo().targetSdkVersion;
            } catch (Exception e) {
                Logger2.warn(tag, e.getMessage());
            }
        }
        return cachedTargetSdk;
    }

    // Returns an empty map for a null Context or on error, otherwise the pixel height and width
    // under two resolved keys. From API 17 getRealMetrics is used, which includes system bars;
    // older versions use getMetrics.
    private static HashMap getScreenSize(Context context) {
        HashMap hashMap = new HashMap();
        if (context == null) {
            return hashMap;
        }
        try {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            Display defaultDisplay = ((WindowManager) context.getSystemService(StringResolver.resolve(""))).getDefaultDisplay();
            int i = Build.VERSION.SDK_INT;
            if (i >= 17) {
                defaultDisplay.getRealMetrics(displayMetrics);
            } else {
                defaultDisplay.getMetrics(displayMetrics);
            }
            hashMap.put(StringResolver.resolve(""), Integer.valueOf(displayMetrics.heightPixels));
            hashMap.put(StringResolver.resolve(""), Integer.valueOf(displayMetrics.widthPixels));
        } catch (Exception e) {
            Logger2.error(tag, e.getMessage(), e);
        }
        return hashMap;
    }

    // Dividing pixels by xdpi and ydpi gives physical inches. For example, 1200x1920 pixels at 213
    // dpi on both axes gives about 5.63 and 9.01 inches, a diagonal near 10.6, so the result is
    // true.
    private static boolean isTablet(Context context) {
        if (context == null) {
            return false;
        }
        try {
            Display defaultDisplay = ((WindowManager) context.getSystemService(StringResolver.resolve(""))).getDefaultDisplay();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            defaultDisplay.getMetrics(displayMetrics);
            double pow = Math.pow((double) (((float) displayMetrics.heightPixels) / displayMetrics.ydpi), 2.0d);
            // Screen diagonal in inches of at least 6
            return Math.sqrt(pow + Math.pow((double) (((float) displayMetrics.widthPixels) / displayMetrics.xdpi), 2.0d)) >= 6.0d;
        } catch (Exception e) {
            Logger2.error(tag, e.getMessage(), e);
            return false;
        }
    }
}
