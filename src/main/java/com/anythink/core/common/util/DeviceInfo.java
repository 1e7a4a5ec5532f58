/*
 * Collects device and app attributes for the SDK and keeps most of them in static fields, so each
 * lookup happens only once. Nearly every getter first asks SdkInitManager whether a permission key
 * is required, and many also ask whether NetworkState allows collection. When a gate blocks, the
 * getter returns an empty string (or 0). Otherwise it reads Build, PackageManager, resources or
 * system services. init fills these caches in one pass, loads the persisted cacheJson and splits
 * the SIM operator into MCC and MNC. initUniqueId picks an identifier from several sources in
 * order, hashes it through DigestUtil and stores the hash in SdkInitManager.
 */
package com.anythink.core.common.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.anythink.core.api.IExHandler;
import com.anythink.core.common.config.AdIdProvider;
import com.anythink.core.common.config.NetworkState;
import com.anythink.core.common.config.SdkInitManager;
import com.anythink.core.common.report.ReportHelper;
import com.app.resources.StringResolver;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Static-only holder: the private constructor prevents instances, and all state lives in class
 * fields shared by every caller without locking, except in the three synchronized methods.
 */
public final class DeviceInfo {
    private static String unusedCarrier;
    /**
     * In-memory copy of the stored identifier; setUniqueId writes both this field and PrefUtil,
     * while getUniqueId loads it from PrefUtil only while it is empty.
     */
    private static String uniqueId;
    /**
     * JSON object text whose keys are stringified int keys. init loads it from PrefUtil, and
     * cacheValue adds keys to it in memory only.
     */
    public static String cacheJson;
    private static String userAgent;
    private static String androidId;
    private static String osVersion;
    /**
     * Lazily filled by getDensity with the display density factor as text; being public, outside
     * code can also overwrite it.
     */
    public static String density;
    private static String language;
    private static String timeZone;
    private static String targetVersionName;
    /**
     * Filled only by init from the SIM operator; until then, or when the operator is too short,
     * getMcc returns "".
     */
    private static String mccCode;
    private static String mncCode;

    private static String sdkVersion;
    private static String packageName;
    private static String appVersionName;
    /**
     * 0 acts as the "not read yet" marker for getVersionCode, so an app whose version code really
     * is 0 is looked up on every call.
     */
    private static int appVersionCode;
    /**
     * Cached installer name; PackageManager may hand back null here, which TextUtils.isEmpty
     * treats as unset, so the lookup repeats.
     */
    public static String installerPackage;

    private DeviceInfo() {

    }

    static {
        // Presetting these to "" lets the TextUtils.isEmpty checks in the lazy getters treat each
        // field as not yet loaded.
        userAgent = "";
        osVersion = "";
        sdkVersion = "";
        packageName = "";
        appVersionName = "";
        language = "";
        timeZone = "";
        targetVersionName = "";
        mccCode = "";
        mncCode = "";
    }

    /**
     * Buckets a raw TelephonyManager network type code into one of three fixed negative codes; any
     * code not listed, including 0, stays -1. Example: 13 gives -4444444, 8 gives -3333333, 2
     * gives -2222222, 0 gives -1.
     */
    private static int getNetworkTypeColor(int networkType) {
        int color = -1;

        switch (networkType) {
            case 13:
                color = -4444444;
                break;
            case 3:
            case 5:
            case 6:
            case 8:
            case 9:
            case 10:
            case 12:
            case 14:
            case 15:
                color = -3333333;
                break;
            case 7:
            case 11:
            case 4:
            case 1:
            case 2:
                color = -2222222;
                break;
        }
        return color;
    }

    /**
     * Returns only the value cached by init; it does no lookup of its own, so before init it
     * yields "" even when both gates pass.
     */
    public static String getMcc() {

        if (SdkInitManager.getInstance().isRequiredPermission(StringResolver.resolve(""))) {
            return "";
        }
        try {
            if (!NetworkState.getInstance(SdkInitManager.getInstance().getContext()).isAllowed()) {
                return "";
            }
        } catch (Exception e) {
            return "";
        }
        return mccCode;
    }

    /**
     * Synchronized so that concurrent read-modify-write cycles on cacheJson do not lose keys. The
     * first value stored for a key wins. Example: with cacheJson {"5":"a"}, cacheValue(5,"b")
     * changes nothing, while cacheValue(6,"b") gives {"5":"a","6":"b"}. If cacheJson cannot be
     * parsed, the exception is swallowed and the text stays as it was.
     */
    public static synchronized void cacheValue(int key, String value) {
        if (!TextUtils.isEmpty(cacheJson)) {
            try {
                JSONObject jsonObject = new JSONObject(cacheJson);
                if (jsonObject.has(String.valueOf(key))) {
                    return;
                }
                jsonObject.put(String.valueOf(key), value);
                cacheJson = jsonObject.toString();
            } catch (Exception e) {

            }
        } else {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(String.valueOf(key), value);
                cacheJson = jsonObject.toString();
            } catch (Exception e) {

            }
        }
    }

    /**
     * Warms the caches by calling each lazy getter and discarding the results; later calls then
     * return the stored values. Any exception that escapes a getter, or the telephony block,
     * silently ends the rest of the sequence, so the cacheJson load and the MCC/MNC split happen
     * only if everything before them succeeded.
     */
    public static void init(Context context) {

        try {
            getSdkVersion();

            getPackageName(context);
            getVersionName(context);
            getVersionCode(context);

            getOrientation(context);

            getDeviceModel();
            getBrand();
            getAndroidId(context);

            getUniqueId();
            getLanguage(context);
            getTimeZone();
            getTargetVersionName(context);

            cacheJson = PrefUtil.getString(context, StringResolver.resolve(""),
                    StringResolver.resolve(""), "");

            if (DeviceUtils.hasPermission(StringResolver.resolve(""), context)) {
                // The cast assumes the resolved service name yields a TelephonyManager; a failed
                // cast or a null manager lands in the outer catch.
                TelephonyManager manager = (TelephonyManager) context.getSystemService(StringResolver.resolve(""));
                String operator = manager.getSimOperator();
                if (operator != null && operator.length() > 0) {
                    // The first three digits are the MCC, the rest is the MNC.
                    if (operator.length() > 3) {
                        // The operator must be longer than three characters. Example: "310260"
                        // gives MCC "310" and MNC "260", while "310" alone leaves both fields
                        // unchanged.
                        mccCode = operator.substring(0, 3);
                        mncCode = operator.substring(3, operator.length());
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Updates the in-memory id and persists it with the SDK's own Context, not a caller's.
     * fetchOaid's worker thread calls this with the id it found.
     */
    public static void setUniqueId(String uniqueId) {
        DeviceInfo.uniqueId = uniqueId;

        PrefUtil.putString(SdkInitManager.getInstance().getContext(), StringResolver.resolve(""),
                StringResolver.resolve(""),
                DeviceInfo.uniqueId);
    }

    public static String getMnc() {
        if (SdkInitManager.getInstance().isRequiredPermission(StringResolver.resolve(""))) {
            return "";
        }
        try {
            if (!NetworkState.getInstance(SdkInitManager.getInstance().getContext()).isAllowed()) {
                return "";
            }
        } catch (Exception e) {
            return "";
        }
        return mncCode;
    }

    /**
     * The ID is cached once a non-empty value is read. A null from Settings.Secure, or any
     * exception, stores "" instead, so the next call tries the lookup again.
     */
    public static String getAndroidId(Context context) {
        if (SdkInitManager.getInstance().isRequiredPermission(StringResolver.resolve(""))) {
            return "";
        }
        try {
            if (!NetworkState.getInstance(SdkInitManager.getInstance().getContext()).isAllowed()) {
                return "";
            }
        } catch (Exception e) {
            return "";
        }
        try {
            if (TextUtils.isEmpty(androidId)) {
                androidId = Settings.Secure.getString(context.getContentResolver(), StringResolver.resolve(""));

                if (androidId == null) {
                    androidId = "";
                }
            }
        } catch (Exception e) {
            androidId = "";
        }
        return androidId;
    }

    /**
     * Pattern.matches requires the whole string to match. fetchOaid uses this to reject matching
     * ids, so a true result means the id is not stored.
     */
    public static boolean isValidId(String str) {
        return Pattern.matches(StringResolver.resolve(""), str);
    }

    /**
     * Not cached: Build.MODEL is read on every call that passes both gates.
     */
    public static String getDeviceModel() {
        if (SdkInitManager.getInstance().isRequiredPermission(StringResolver.resolve(""))) {
            return "";
        }
        try {
            if (!NetworkState.getInstance(SdkInitManager.getInstance().getContext()).isAllowed()) {
                return "";
            }
        } catch (Exception e) {
            return "";
        }

        String model = Build.MODEL;
        return model;
    }

    /**
     * Caches the language code of the configuration locale, for example "en". It is read once, so
     * a later locale change is not picked up.
     */
    public static String getLanguage(Context context) {
        if (SdkInitManager.getInstance().isRequiredPermission(StringResolver.resolve(""))) {
            return "";
        }
        try {
            if (!NetworkState.getInstance(SdkInitManager.getInstance().getContext()).isAllowed()) {
                return "";
            }
        } catch (Exception e) {
            return "";
        }
        if (TextUtils.isEmpty(language)) {
            Locale l = context.getResources().getConfiguration().locale;
            language = l.getLanguage();
        }
        return language;
    }

    /**
     * Reflects the current orientation, so width and height swap after rotation.
     */
    private static int getScreenWidth(Context context) {
        DisplayMetrics metric = context.getResources().getDisplayMetrics();
        return metric.widthPixels;
    }

    private static int getScreenHeight(Context context) {
        DisplayMetrics metric = context.getResources().getDisplayMetrics();
        return metric.heightPixels;

    }

    /**
     * Whole-string pattern check, in the same form as isValidId.
     */
    private static boolean isValidIdFormat(String str) {
        return Pattern.matches(StringResolver.resolve(""), str);
    }

    /**
     * Only the permission gate applies here, not NetworkState. The result is 2 for landscape and 1
     * for portrait or any other value, including undefined. 0 is returned only when the gate
     * blocks.
     */
    public static int getOrientation(Context context) {
        if (SdkInitManager.getInstance().isRequiredPermission(StringResolver.resolve(""))) {
            return 0;
        }
        Configuration mConfiguration = context.getResources().getConfiguration();

        int ori = mConfiguration.orientation;

        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            return 2;
        } else if (ori == Configuration.ORIENTATION_PORTRAIT) {
            return 1;
        }else{
            return 1;
        }
    }

    public static String getBrand() {
        if (SdkInitManager.getInstance().isRequiredPermission(StringResolver.resolve(""))) {
            return "";
        }
        try {
            if (!NetworkState.getInstance(SdkInitManager.getInstance().getContext()).isAllowed()) {
                return "";
            }
        } catch (Exception e) {
            return "";
        }
        return Build.BRAND;
    }

    /**
     * Caches the short English name of the default zone in its standard-time form (daylight flag
     * false), for example "GMT+08:00". A Throwable leaves "" so the next call retries.
     */
    public static String getTimeZone() {
        if (SdkInitManager.getInstance().isRequiredPermission(StringResolver.resolve(""))) {
            return "";
        }
        try {
            if (!NetworkState.getInstance(SdkInitManager.getInstance().getContext()).isAllowed()) {
                return "";
            }
        } catch (Exception e) {
            return "";
        }
        try {
            if (TextUtils.isEmpty(timeZone)) {
                TimeZone def = TimeZone.getDefault();
                timeZone = def.getDisplayName(false, TimeZone.SHORT, Locale.ENGLISH);
            }
        } catch (Throwable e) {
        }
        return timeZone;
    }

    /**
     * Reads the int versionCode field once and returns it as text. A lookup failure returns "" and
     * leaves the marker at 0, so the next call retries.
     */
    public static String getVersionCode(Context context) {
        if (SdkInitManager.getInstance().isRequiredPermission(StringResolver.resolve(""))) {
            return "";
        }
        if (appVersionCode == 0) {
            try {
                PackageInfo packageInfo = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), 0);
                appVersionCode = packageInfo.versionCode;
                return appVersionCode + "";
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        } else {
            return appVersionCode + "";
        }
    }

    /**
     * Caches the device API level as text, for example "30" for SDK_INT 30.
     */
    public static String getSdkVersion() {
        if (SdkInitManager.getInstance().isRequiredPermission(StringResolver.resolve(""))) {
            return "";
        }
        try {
            if (!NetworkState.getInstance(SdkInitManager.getInstance().getContext()).isAllowed()) {
                return "";
            }
        } catch (Exception e) {
            return "";
        }
        if (TextUtils.isEmpty(sdkVersion)) {
            sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
        }
        return sdkVersion;
    }

    /**
     * Only the permission gate applies. Any PackageManager failure returns "" without caching, so
     * the next call retries.
     */
    public static String getVersionName(Context context) {
        if (SdkInitManager.getInstance().isRequiredPermission(StringResolver.resolve(""))) {
            return "";
        }
        try {
            if (TextUtils.isEmpty(appVersionName)) {
                PackageInfo packageInfo = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), 0);
                appVersionName = packageInfo.versionName;
            }

            return appVersionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Only the permission gate applies; Build.VERSION.RELEASE is cached on first use.
     */
    public static String getOsVersion() {
        if (SdkInitManager.getInstance().isRequiredPermission(StringResolver.resolve(""))) {
            return "";
        }
        if (TextUtils.isEmpty(osVersion)) {
            osVersion = Build.VERSION.RELEASE;
        }
        return osVersion;
    }

    /**
     * Joins the current pixel width and height with a resolved separator, for example 1080,
     * separator, 2340, in that order. The value is not cached.
     */
    public static String getScreenSize(Context context) {
        if (SdkInitManager.getInstance().isRequiredPermission(StringResolver.resolve(""))) {
            return "";
        }
        try {
            if (!NetworkState.getInstance(SdkInitManager.getInstance().getContext()).isAllowed()) {
                return "";
            }
        } catch (Exception e) {
            return "";
        }
        return context.getResources()
                .getDisplayMetrics().widthPixels + StringResolver.resolve("") + context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Returns -1 for a null Context, a missing service, a missing permission, no active network or
     * an exception, and -2 for Wi-Fi. Otherwise it returns the raw cellular type from
     * TelephonyManager, without the bucketing in getNetworkTypeColor.
     */
    private static int getNetworkTypeCode(Context context) {
        if (context == null) {
            return -1;
        }

        try {
            ConnectivityManager manager = (ConnectivityManager) context
                    .getSystemService(StringResolver.resolve(""));
            if (manager == null) {
                return -1;
            }

            if (DeviceUtils.hasPermission(StringResolver.resolve(""), context)) {
                NetworkInfo info = manager.getActiveNetworkInfo();

                if (info == null) {
                    return -1;
                }

                if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                    return -2;
                }

                TelephonyManager telephonyManager = (TelephonyManager) context
                        .getSystemService(StringResolver.resolve(""));
                if (telephonyManager == null) {
                    return -1;
                }

                return telephonyManager.getNetworkType();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return -1;
    }

    /**
     * Only the NetworkState gate applies; no permission key is checked. The id is loaded from
     * PrefUtil once while the field is empty.
     */
    public static String getUniqueId() {
        try {
            if (!NetworkState.getInstance(SdkInitManager.getInstance().getContext()).isAllowed()) {
                return "";
            }
        } catch (Exception e) {
            return "";
        }
        if (TextUtils.isEmpty(uniqueId)) {
            uniqueId = PrefUtil.getString(SdkInitManager.getInstance().getContext(),
                    StringResolver.resolve(""),
                    StringResolver.resolve(""),
                    "");
        }
        return uniqueId;
    }

    /**
     * Overwrites the in-memory cacheJson with the persisted text, dropping any keys that
     * cacheValue added in memory only.
     */
    private static void refreshCache(Context context) {
        cacheJson = PrefUtil.getString(context, StringResolver.resolve(""),
                StringResolver.resolve(""), "");
    }

    /**
     * The name is taken from PackageInfo and cached. On failure it returns "" and the next call
     * retries.
     */
    public static String getPackageName(Context context) {
        if (SdkInitManager.getInstance().isRequiredPermission(StringResolver.resolve(""))) {
            return "";
        }
        try {
            if (TextUtils.isEmpty(packageName)) {
                PackageInfo packageInfo = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), 0);
                packageName = packageInfo.packageName;
            }
            return packageName;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Wall-clock time minus time since boot, converted to seconds and rounded half-up to six
     * decimals. Example: with the clock at 1,700,000,000,000 ms and 3,600,000 ms elapsed, the
     * result is 1699996400.000000. It returns "" when SdkInitManager yields no IExHandler.
     */
    public static String getUptimeOffset() {
        if (SdkInitManager.getInstance().createExHandler() == null) {
            return "";
        }
        try {

            long t1 = System.currentTimeMillis();

            long t2 = SystemClock.elapsedRealtime();

            // Boot time in seconds since the epoch.
            double offset = t1 - t2;
            double offsetSec = offset / 1000;

            return new BigDecimal(offsetSec).setScale(6, BigDecimal.ROUND_HALF_UP).toString();
        } catch (Throwable e) {
            e.printStackTrace();
            return "";
        }

    }

    /**
     * getPackageName is used so that the same permission gate and cache apply. Any exception falls
     * through to "".
     */
    public static String getInstallerPackage(Context context) {
        if (SdkInitManager.getInstance().isRequiredPermission(StringResolver.resolve(""))) {
            return "";
        }
        try {
            if (TextUtils.isEmpty(installerPackage)) {
                installerPackage = context.getPackageManager()
                        .getInstallerPackageName(getPackageName(context));
            }
            return installerPackage;
        } catch (Exception e) {

        }
        return "";
    }

    /**
     * Follows the same steps as getNetworkTypeCode, but each non-cellular outcome returns a
     * resolved constant string. A cellular type is passed through getNetworkTypeColor and returned
     * as text, for example "-3333333".
     */
    public static String getNetworkType(Context context) {
        if (SdkInitManager.getInstance().isRequiredPermission(StringResolver.resolve(""))) {
            return "";
        }
        try {
            if (!NetworkState.getInstance(SdkInitManager.getInstance().getContext()).isAllowed()) {
                return "";
            }
        } catch (Exception e) {
            return "";
        }
        if (context == null) {
            return StringResolver.resolve("");
        }

        try {
            ConnectivityManager manager = (ConnectivityManager) context
                    .getSystemService(StringResolver.resolve(""));
            if (manager == null) {
                return StringResolver.resolve("");
            }

            if (DeviceUtils.hasPermission(StringResolver.resolve(""), context)) {
                NetworkInfo info = manager.getActiveNetworkInfo();

                if (info == null) {
                    return StringResolver.resolve("");
                }

                if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                    return StringResolver.resolve("");
                }

                TelephonyManager telephonyManager = (TelephonyManager) context
                        .getSystemService(StringResolver.resolve(""));
                if (telephonyManager == null) {
                    return StringResolver.resolve("");
                }

                int color = getNetworkTypeColor(telephonyManager.getNetworkType());

                return color + "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return StringResolver.resolve("");
    }

    /**
     * Returns a freshly parsed copy, so changes to the returned object do not reach cacheJson.
     * Empty or unparsable text gives an empty object.
     */
    public static JSONObject getCacheJson() {
        try {
            if (!TextUtils.isEmpty(cacheJson)) {
                return new JSONObject(cacheJson);
            }
        } catch (Exception e) {
        }

        return new JSONObject();
    }

    /**
     * Returns the value set by initUserAgent when there is one. Otherwise it builds a string from
     * a resolved prefix, the OS release, the model and Build.ID. That string is returned without
     * being stored, so it is rebuilt on each call until initUserAgent fills the field.
     */
    public static synchronized String getUserAgentInfo() {
        if (SdkInitManager.getInstance().isRequiredPermission(StringResolver.resolve(""))) {
            return "";
        }
        try {
            if (!NetworkState.getInstance(SdkInitManager.getInstance().getContext()).isAllowed()) {
                return "";
            }
        } catch (Exception e) {
            return "";
        }

        if (!TextUtils.isEmpty(userAgent)) {
            return userAgent;
        }

        String os = Build.VERSION.RELEASE;
        String model = getDeviceModel();
        String id = android.os.Build.ID;
        StringBuilder ua = new StringBuilder(StringResolver.resolve(""));
        // All three parts must be non-empty; if any is missing, the result is "" rather than a
        // partial string.
        if (!TextUtils.isEmpty(os) && !TextUtils.isEmpty(model) && !TextUtils.isEmpty(id)) {
            ua.append(os)
                    .append(StringResolver.resolve(""))
                    .append(model)
                    .append(StringResolver.resolve(""))
                    .append(id)
                    .append(StringResolver.resolve(""));

            return ua.toString();
        }
        return "";
    }

    /**
     * Reads the versionName of the package named by the resolved string, not this app's package,
     * and applies no gates. A lookup failure returns "" without caching.
     */
    public static String getTargetVersionName(Context context) {

        if (TextUtils.isEmpty(targetVersionName)) {
            try {

                PackageInfo packageInfo = context.getPackageManager()
                        .getPackageInfo(StringResolver.resolve(""), 0);
                targetVersionName = packageInfo.versionName;
                return targetVersionName;
            } catch (Exception e) {

            }
            return "";
        }

        return targetVersionName;
    }

    private static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * Gated on SdkInitManager returning an IExHandler. Caches the density factor from the default
     * display, for example "2.75". The Context must supply a WindowManager, because the result is
     * not null-checked.
     */
    public static String getDensity(Context context) {
        if (SdkInitManager.getInstance().createExHandler() == null) {
            return "";
        }
        if (TextUtils.isEmpty(density)) {
            WindowManager windowManager = (WindowManager) context.getSystemService(StringResolver.resolve(""));
            DisplayMetrics dm = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(dm);
            density = String.valueOf(dm.density);
        }

        return density;
    }

    /**
     * Loads the persisted user agent and the OS release it was captured under. The value is
     * refreshed when it is missing or the release has changed. The new user agent and the current
     * release are saved together, so the comparison works on the next start.
     */
    public static void initUserAgent(Context context) {

        if (SdkInitManager.getInstance().isRequiredPermission(StringResolver.resolve(""))) {
            return;
        }
        try {
            if (!NetworkState.getInstance(SdkInitManager.getInstance().getContext()).isAllowed()) {
                return;
            }
        } catch (Exception e) {
            return;
        }
        userAgent = PrefUtil.getString(context, StringResolver.resolve(""),
                StringResolver.resolve(""), "");

        String release = PrefUtil.getString(context, StringResolver.resolve(""),
                StringResolver.resolve(""), "");
        // Reload the user agent when none is stored or the OS version changed.
        if (TextUtils.isEmpty(userAgent) || !Build.VERSION.RELEASE.equals(release)) {

            // WebView APIs are used only on the main thread. From any other thread, the stored
            // value, possibly empty or captured under an older release, is kept.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                try {
                    // API 17 and later can read the default user agent without creating a view.
                    // Older releases build a WebView and read its settings.
                    if (Build.VERSION.SDK_INT >= 17) {
                        userAgent = WebSettings.getDefaultUserAgent(context);
                    } else {
                        WebView wv = new WebView(context);
                        AdUtils.secureWebView(wv);
                        userAgent = wv.getSettings().getUserAgentString();
                    }

                    PrefUtil.putString(context, StringResolver.resolve(""),
                            StringResolver.resolve(""), userAgent);
                    PrefUtil.putString(context, StringResolver.resolve(""),
                            StringResolver.resolve(""), Build.VERSION.RELEASE);
                } catch (Throwable e) {

                }
            }

            if (TextUtils.isEmpty(userAgent)) {

            }
        }
    }

    /**
     * Synchronized, and it returns at once when SdkInitManager already holds cached settings, so a
     * hash is produced only while none is stored. Candidate order: the IExHandler id, then
     * fetchOaid, then the Android ID, then a random UUID. The first usable id is hashed and
     * stored. Example: with no handler, an empty OAID and Android ID "abc", the stored value is
     * digestLowerHex("abc").
     */
    public static synchronized void initUniqueId(Context context) {
        if (!TextUtils.isEmpty(SdkInitManager.getInstance().getCachedSettings())) {
            return;
        }
        String id = "";

        IExHandler exHandler = SdkInitManager.getInstance().createExHandler();
        if (exHandler != null) {
            id = exHandler.getUniqueId(context);
        }
        if (TextUtils.isEmpty(id)) {
            // fetchOaid returns "" whenever an IExHandler exists, so this step adds an id only
            // when there is no handler.
            id = DeviceInfo.fetchOaid(context);
        }

        // An id that is empty or fully matches the pattern is discarded in favor of the Android
        // ID.
        if (TextUtils.isEmpty(id) || Pattern.matches(StringResolver.resolve(""), id)) {
            id = DeviceInfo.getAndroidId(context);
        }

        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
        }

        // A report event with the current time in milliseconds is sent after the hash is stored.
        String uid = DigestUtil.digestLowerHex(id);
        SdkInitManager.getInstance().setCachedSettings(uid);
        ReportHelper.sendInfoEvent("",
                StringResolver.resolve(""),
                "", "" + System.currentTimeMillis());
    }

    /**
     * Returns "" at once when the permission gate blocks or an IExHandler exists. Otherwise a
     * worker thread looks up the id by reflection, falling back to AdIdProvider. The caller blocks
     * on the executor's monitor for at most two seconds, then returns whatever result has been
     * written, or "".
     */
    public static String fetchOaid(final Context context) {
        if (SdkInitManager.getInstance().isRequiredPermission(StringResolver.resolve(""))) {
            return "";
        }

        if (SdkInitManager.getInstance().createExHandler() != null) {
            return "";
        }

        final ExecutorService executor = Executors.newFixedThreadPool(2);
        // A one-element array lets the anonymous Runnable hand its result back through a final
        // local.
        final String[] oaid = new String[1];
        executor.submit(new Runnable() {
            @Override
            public void run() {

                try {
                    Class<?> idsSupplierImplClass = Class.forName(StringResolver.resolve(""));
                    Class<?> iDevicesIdsClass = Class.forName(StringResolver.resolve(""));
                    // The first class is expected to have a static method taking a Context
                    // (invoked with a null receiver); the object it returns is then read through a
                    // no-argument getter of the second class.
                    Object devicesInstance = idsSupplierImplClass.getMethod(StringResolver.resolve(""), Context.class).invoke(null, context);

                    Method methodCall = iDevicesIdsClass.getMethod(StringResolver.resolve(""));
                    String result = (String) methodCall.invoke(devicesInstance);

                    oaid[0] = result;

                } catch (Exception e) {

                    try {

                        // Any reflection failure falls back to the advertising id from
                        // AdIdProvider. If that also fails, the result stays null.
                        AdIdProvider.AdIdInfo adIdInfo = new AdIdProvider().fetchAdIdInfo(context);
                        oaid[0] = adIdInfo.getAdId();

                    } catch (Exception de) {

                    }
                }

                // Only a non-empty id that does not fully match the pattern is persisted as the
                // unique id.
                if (!TextUtils.isEmpty(oaid[0]) && !DeviceInfo.isValidId(oaid[0])) {
                    DeviceInfo.setUniqueId(oaid[0]);
                }


                try {
                    synchronized (executor) {
                        // notifyAll requires holding the executor's monitor; it wakes the caller
                        // waiting below.
                        executor.notifyAll();
                    }
                } catch (Throwable e2) {

                }
            }
        });

        // Wait at most two seconds for the lookup on the worker thread.
        try {
            synchronized (executor) {
                // wait releases the monitor and returns on notify or after 2000 ms. shutdown lets
                // the running task finish, so a late result may still reach setUniqueId after this
                // method has returned.
                executor.wait(2000);
            }
            executor.shutdown();

            if (oaid[0] != null) {
                return oaid[0];
            }
            return "";
        } catch (Exception e) {

        }

        return "";
    }
}
