/*
 * Keeps process-wide caches of parsed configuration: one AdConfig for the app, and a map of
 * PlacementSettings keyed by an app key and a unit id joined with a decoded separator. Reads go
 * through loadSettings, which checks the map first; otherwise it parses the string stored in
 * PrefsStore and caches the result, even a null one. saveSettings and loadSettingsFromPrefs
 * overwrite map entries. All state is static, so the instance from getInstance holds nothing of
 * its own.
 */
package com.anythink.expressad.config;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.expressad.SdkConfig;
import com.anythink.expressad.foundation.init.AppContext;
import com.anythink.expressad.foundation.prefs.PrefsStore;
import com.app.resources.StringDecoder;

import java.util.HashMap;
import java.util.Map;

public class SettingsManager {
    public static final String keyPrefix;
    public static final int MAX_CACHE_SIZE = 500;
    private static SettingsManager instance = null;
    /**
     * Holds null values too, so containsKey can tell a unit that was looked up with nothing stored
     * from one never looked up.
     */
    private static HashMap<String, PlacementSettings> settingsMap = new HashMap<String, PlacementSettings>();
    /**
     * Filled lazily by loadAppSettings and replaced by storeAppSettings.
     */
    private static AdConfig appSettings = null;
    public static final String TAG;

    private SettingsManager() {
    }

    /**
     * Parses the stored string only while no AdConfig is cached. After the first non-null result,
     * the key argument is ignored and the same object is returned. A null parse result is not
     * kept, so the next call tries again.
     */
    public static AdConfig loadAppSettings(final String key) {
        if (SettingsManager.appSettings == null) {
            try {
                final String s = PrefsStore.getInstance().getString(key);
                SettingsManager.appSettings = AdConfig.parse(s);
                if (SettingsManager.appSettings != null) {
                    SettingsManager.appSettings.fillDefaultAppInfo();
                }
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return SettingsManager.appSettings;
    }

    public static synchronized SettingsManager getInstance() {
        if (SettingsManager.instance == null) {
            SettingsManager.instance = new SettingsManager();
        }
        return SettingsManager.instance;
    }

    /**
     * Turns readyState 0 into 1 on the cached object itself, so later callers and other holders
     * see 1; other states are left unchanged.
     */
    public static PlacementSettings getSettings(String s, final String s2) {
        final PlacementSettings loadSettings = loadSettings(s, s2);
        if (loadSettings != null && loadSettings.getReadyState() == 0) {
            loadSettings.markReady();
        }
        return loadSettings;
    }

    /**
     * Scans every entry of a SharedPreferences file opened with mode 0 and caches the parsed
     * settings of keys that start with str plus the separator. A non-String value throws
     * ClassCastException, which ends the scan for the remaining keys.
     */
    private static void loadSettingsFromPrefs(final Context context, final String str) {
        try {
            final Map<String, ?> all = context.getSharedPreferences(StringDecoder.resolve(""), 0).getAll();
            for (final String s : all.keySet()) {
                if (s.startsWith(str + StringDecoder.resolve(""))) {
                    SettingsManager.settingsMap.put(s, PlacementSettings.parse((String) all.get(s)));
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Persists the raw JSON first, then caches its parse. Unlike loadSettings, this does not
     * replace an empty s with the SDK name, so the keys differ when s is empty.
     */
    private static void saveSettings(String s, String s2, String s3) {
        final String s4 = s + StringDecoder.resolve("") + s2;
        PrefsStore.getInstance().putString(s4, s3);
        final PlacementSettings parse = PlacementSettings.parse(s3);
        SettingsManager.settingsMap.put(s4, parse);
    }

    /**
     * Builds a fresh AdConfig with every field reset and the app id set to keyPrefix; the result
     * is not stored in appSettings.
     */
    public static AdConfig createDefaultAppSettings() {
        final AdConfig adConfig = new AdConfig();
        adConfig.resetVersion();
        adConfig.markDisabled();
        adConfig.resetRefreshInterval();
        adConfig.resetDelay();
        adConfig.clearSkipCache();
        adConfig.clearForceRefresh();
        adConfig.resetCheckInterval();
        adConfig.setAppId(SettingsManager.keyPrefix);
        adConfig.resetLevel();
        adConfig.resetSessionTimeout();
        adConfig.resetExpireSeconds();
        adConfig.resetLoadInterval();
        adConfig.resetVideoFlag();
        adConfig.resetNetworkFlag();
        adConfig.resetBannerFlag();
        adConfig.resetSplashFlag();
        adConfig.resetInterstitialFlag();
        adConfig.resetTrackLimit();
        adConfig.resetDisplayCount();
        adConfig.setExtraData(StringDecoder.resolve(""));
        adConfig.resetReportInterval();
        adConfig.resetRetryLimit();
        adConfig.resetRefreshCount();
        adConfig.resetCacheSecs();
        return adConfig;
    }

    /**
     * Returns an empty string for a null key, a missing value or any exception. Unlike getString,
     * the key is used without the decoded prefix.
     */
    public static String getStringOrEmpty(String s) {
        String s2 = "";
        if (s == null) {
            return s2;
        }
        try {
            final String string = PrefsStore.getInstance().getString(s);
            if (string != null) {
                s2 = string;
            }
            return s2;
        }
        catch (Exception ex) {
            if (SdkConfig.debugEnabled) {
                ex.printStackTrace();
            }
            return "";
        }
    }

    public static void putString(String s, String s2) {
        PrefsStore.getInstance().putString(StringDecoder.resolve("") + s, s2);
    }

    public static String getString(String s) {
        return PrefsStore.getInstance().getString(StringDecoder.resolve("") + s);
    }

    /**
     * Always replaces appSettings, with null when the string does not parse.
     */
    private static void storeAppSettings(String s, String s2) {
        PrefsStore.getInstance().putString(s, s2);
        SettingsManager.appSettings = AdConfig.parse(s2);
        if (SettingsManager.appSettings != null) {
            SettingsManager.appSettings.fillDefaultAppInfo();
        }
    }

    /**
     * Goes through getSettings, so a found entry may have its readyState promoted. The new
     * instance made on a miss is not put into the map.
     */
    private static PlacementSettings getOrCreateSettings(final String s, final String s2) {
        PlacementSettings settings;
        if ((settings = getSettings(s, s2)) == null) {
            settings = new PlacementSettings();
        }
        return settings;
    }

    public static void removeString(String s) {
        PrefsStore.getInstance().remove(StringDecoder.resolve("") + s);
    }

    /**
     * Uses the same fallback as getOrCreateSettings but goes through loadSettings, so readyState
     * is left untouched.
     */
    private static PlacementSettings getOrCreateSettingsCached(String s, String s2) {
        PlacementSettings loadSettings;
        if ((loadSettings = loadSettings(s, s2)) == null) {
            loadSettings = new PlacementSettings();
        }
        return loadSettings;
    }

    /**
     * An empty s is replaced by the SDK name before the key is built. On a cache miss, the parse
     * result is stored even when it is null, so a unit with nothing saved keeps returning null
     * until saveSettings or loadSettingsFromPrefs replaces the entry. An exception leaves the map
     * unchanged.
     */
    private static PlacementSettings loadSettings(String s, String s2) {
        PlacementSettings parse = null;
        if (TextUtils.isEmpty(s)) {
            AppContext.getInstance();
            s = AppContext.getSdkName();
        }
        final String s3 = s + StringDecoder.resolve("") + s2;
        if (SettingsManager.settingsMap.containsKey(s3)) {
            parse = SettingsManager.settingsMap.get(s3);
        }
        else {
            try {
                parse = PlacementSettings.parse(PrefsStore.getInstance().getString(s3));
                SettingsManager.settingsMap.put(s3, parse);
                return parse;
            }
            catch (Exception ex) {
                ex.printStackTrace();
                return parse;
            }
        }
        return parse;
    }

    private static PlacementSettings peekSettings(final String s, final String s2) {
        return loadSettings(s, s2);
    }

    static {
        keyPrefix = StringDecoder.resolve("");
        TAG = SettingsManager.class.getSimpleName();
    }
}
