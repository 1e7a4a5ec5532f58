/*
 * Static helpers that assemble two JSON objects of device and app data from DeviceInfo,
 * SdkInitManager, NetworkState and the cached SettingsConfig. buildDeviceInfo fills mostly fixed
 * device and app fields plus user, session, install and status data. buildRequestInfo fills
 * identifier, location and installer fields; a flag in the cached config gates the Android ID, and
 * an IExHandler adds fields when one exists. Both methods swallow any exception and return
 * whatever was filled before it, so callers can receive a partial object.
 */
package com.anythink.core.common.request;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;

import com.anythink.core.api.IExHandler;
import com.anythink.core.cache.CacheManager;
import com.anythink.core.cache.SettingsConfig;
import com.anythink.core.common.config.NetworkState;
import com.anythink.core.common.config.SdkInitManager;
import com.anythink.core.common.util.AdUtils;
import com.anythink.core.common.util.DeviceInfo;
import com.app.resources.text.StringDecoder;

import org.json.JSONObject;

public final class RequestDataBuilder {
    public static final int modeOne = 1;
    public static final int modeTwo = 2;
    public static final int modeThree = 3;

    // -------- Top-level KEYS --------
    public static final String apiVersion          = StringDecoder.resolve("");
    /**
     * Each key is decoded once at class load and shared by both build methods. Field names do not
     * match the values stored under them (deviceBrand holds getSdkVersion, locale holds getBrand),
     * so the pairings in the methods below define the payload.
     */
    public static final String osVersion           = StringDecoder.resolve("");
    public static final String deviceBrand         = StringDecoder.resolve("");
    public static final String packageName         = StringDecoder.resolve("");
    public static final String deviceModel         = StringDecoder.resolve("");
    public static final String androidId           = StringDecoder.resolve("");
    public static final String locale              = StringDecoder.resolve("");
    public static final String timezone            = StringDecoder.resolve("");
    public static final String networkOperator     = StringDecoder.resolve("");
    public static final String networkState        = StringDecoder.resolve("");
    public static final String screenWidth         = StringDecoder.resolve("");
    public static final String screenHeight        = StringDecoder.resolve("");
    public static final String density             = StringDecoder.resolve("");
    public static final String cpuAbi              = StringDecoder.resolve("");
    public static final String deviceId            = StringDecoder.resolve("");
    public static final String connectionType      = StringDecoder.resolve("");
    public static final String unusedKey           = StringDecoder.resolve("");
    public static final String memoryInfo          = StringDecoder.resolve("");
    public static final String diskInfo            = StringDecoder.resolve("");
    public static final String platform            = StringDecoder.resolve("");
    public static final String androidIdKey        = StringDecoder.resolve("");
    public static final String uniqueIdKey         = StringDecoder.resolve("");
    public static final String userId              = StringDecoder.resolve("");
    public static final String userTag             = StringDecoder.resolve("");
    public static final String gaid                = StringDecoder.resolve("");
    public static final String adSourceId          = StringDecoder.resolve("");
    public static final String locationAddress     = StringDecoder.resolve("");
    public static final String latitude            = StringDecoder.resolve("");
    public static final String longitude           = StringDecoder.resolve("");
    public static final String locationAccuracy    = StringDecoder.resolve("");
    public static final String deviceInfoKey       = StringDecoder.resolve("");
    public static final String appName             = StringDecoder.resolve("");
    public static final String appKey              = StringDecoder.resolve("");
    public static final String appId               = StringDecoder.resolve("");
    public static final String deviceIdType        = StringDecoder.resolve("");
    public static final String sdkFlag             = StringDecoder.resolve("");
    public static final String adId                = StringDecoder.resolve("");
    public static final String mccMnc              = StringDecoder.resolve("");
    public static final String carrierName         = StringDecoder.resolve("");
    public static final String systemProps         = StringDecoder.resolve("");
    public static final String buildTags           = StringDecoder.resolve("");
    public static final String batteryLevel        = StringDecoder.resolve("");
    public static final String bootTime            = StringDecoder.resolve("");
    public static final String unusedKey2          = StringDecoder.resolve("");
    public static final String storageInfo         = StringDecoder.resolve("");
    public static final String sdkVersionName      = StringDecoder.resolve("");
    public static final String extraParams         = StringDecoder.resolve("");
    public static final String uuid                = StringDecoder.resolve("");

    public static JSONObject buildDeviceInfo() {
        // Runs on every build, before any field is read.
        DeviceInfo.initUniqueId(SdkInitManager.getInstance().getContext());
        JSONObject root = new JSONObject();
        Context ctx = SdkInitManager.getInstance().getContext();
        // Any exception, including one thrown by a DeviceInfo getter, ends filling. Earlier fields
        // stay and later ones are missing, so the order of the puts decides what survives.
        try {
            // apiVersion and platform always carry the fixed value 1.
            root.put(apiVersion, 1);
            root.put(osVersion, DeviceInfo.getOsVersion());
            root.put(deviceBrand, DeviceInfo.getSdkVersion());
            root.put(packageName, DeviceInfo.getPackageName(ctx));
            root.put(deviceModel, DeviceInfo.getVersionName(ctx));
            root.put(androidId, DeviceInfo.getVersionCode(ctx));
            root.put(locale, DeviceInfo.getBrand());
            root.put(timezone, DeviceInfo.getDeviceModel());
            root.put(networkOperator, DeviceInfo.getScreenSize(ctx));
            root.put(networkState, DeviceInfo.getNetworkType(ctx));
            root.put(screenWidth, DeviceInfo.getMnc());
            root.put(screenHeight, DeviceInfo.getMcc());
            root.put(density, DeviceInfo.getLanguage(ctx));
            root.put(cpuAbi, DeviceInfo.getTimeZone());
            root.put(deviceId, AdUtils.getConstantString());
            root.put(connectionType, DeviceInfo.getTargetVersionName(ctx));
            root.put(memoryInfo, DeviceInfo.getUserAgentInfo());
            root.put(diskInfo, DeviceInfo.getOrientation(ctx));
            root.put(platform, 1);

            // When the user id or user key is null or empty, its key is left out rather than set
            // to an empty string.
            if (!TextUtils.isEmpty(SdkInitManager.getInstance().getUserId())) {
                root.put(userId, SdkInitManager.getInstance().getUserId());
            }
            if (!TextUtils.isEmpty(SdkInitManager.getInstance().getUserKey())) {
                root.put(userTag, SdkInitManager.getInstance().getUserKey());
            }

            // Cached settings are sent only when NetworkState reports the network available;
            // otherwise the key is present with "".
            root.put(gaid, NetworkState.getInstance(ctx).isAvailable()
                    ? SdkInitManager.getInstance().getCachedSettings()
                    : "");
            root.put(adSourceId, SdkInitManager.getInstance().getSessionKey());

            // The settings entry is looked up by app id. With no entry, appName is left out
            // entirely; with an entry whose user id is empty, appName is present as "".
            SettingsConfig cfg = CacheManager.getInstance(ctx).loadEntry(SdkInitManager.getInstance().getAppId());
            if (cfg != null) {
                root.put(appName, !TextUtils.isEmpty(cfg.getUserId()) ? cfg.getUserId() : "");
            }

            root.put(appKey, SdkInitManager.getInstance().getFirstInstallTime());
            root.put(appId, SdkInitManager.getInstance().getDaysSinceFirstOpen());
            // Joins the api mode and connection type with no separator; for example, mode 2 and
            // type 4 give "24".
            root.put(deviceInfoKey, "" + SdkInitManager.getInstance().getApiMode()
                    + NetworkState.getInstance(ctx).getConnectionType());

            // sdkFlag is present only when the status is exactly 1.
            if (SdkInitManager.getInstance().getStatus() == 1) {
                root.put(sdkFlag, 1);
            }
        } catch (Exception ignore) {
        }
        return root;
    }

    public static JSONObject buildRequestInfo() {
        Context ctx = SdkInitManager.getInstance().getContext();
        JSONObject root = new JSONObject();
        // Reads the same cached settings entry as buildDeviceInfo. cfg may be null and is passed
        // to the handler as is.
        SettingsConfig cfg = CacheManager.getInstance(ctx).loadEntry(SdkInitManager.getInstance().getAppId());
        try {
            String dataUrl = (cfg != null) ? cfg.getDataUrl() : "";
            boolean openAndroidId = true; // default true when missing
            if (!TextUtils.isEmpty(dataUrl)) {
                try {
                    JSONObject job = new JSONObject(dataUrl);
                    // The Android ID is withheld only when the data-url JSON has a non-null value
                    // under the decoded key and optInt of that value is not 1. A value of 0, or a
                    // non-numeric string (optInt gives 0), turns it off. A missing key, an empty
                    // data URL or unparseable JSON keeps it on.
                    if (!job.isNull(StringDecoder.resolve("")) && job.optInt(StringDecoder.resolve("")) != 1) {
                        openAndroidId = false;
                    }
                } catch (Exception ignored) {
                }
            }

            // The key is always present; its value is "" when the ID is withheld.
            root.put(androidIdKey, openAndroidId ? DeviceInfo.getAndroidId(ctx) : "");
            root.put(uniqueIdKey, DeviceInfo.getUniqueId());

            IExHandler exHandler = SdkInitManager.getInstance().createExHandler();
            String flagKey;
            String flagValue;
            if (exHandler != null) {
                // The handler writes its own fields into root first, so the flag put below
                // overwrites any handler field that uses the same key.
                exHandler.fillRequestData(root, cfg);
                flagKey = StringDecoder.resolve("");
                flagValue = "";
            } else {
                flagKey = StringDecoder.resolve("");
                flagValue = "";
            }
            // The two branches differ only in which decoded key receives the flag value, so the
            // key that appears depends on whether a handler exists.
            root.put(flagKey, StringDecoder.resolve(flagValue));

            String installer = DeviceInfo.getInstallerPackage(ctx);
            // The installer package is stored later under locationAddress, as "" when it is null
            // or empty.
            String appNameStr = installer;

            Location loc = SdkInitManager.getInstance().getLocation();
            // Latitude and longitude are added only when SdkInitManager has a location.
            if (loc != null) {
                root.put(latitude, loc.getLatitude());
                root.put(longitude, loc.getLongitude());
            }
            String debug = SdkInitManager.getInstance().getDebugStatus();
            if (!TextUtils.isEmpty(debug)) {
                // A non-numeric debug status makes parseInt throw NumberFormatException. The outer
                // catch then skips locationAddress and uuid as well.
                root.put(locationAccuracy, Integer.parseInt(debug));
            }

            root.put(locationAddress, !TextUtils.isEmpty(appNameStr) ? appNameStr : "");
            // The area code is stored under the uuid key.
            root.put(uuid, SdkInitManager.getInstance().getAreaCode());
        } catch (Exception ignored) {
        }
        return root;
    }
}
