/*
 * Assembles the JSON parameter object sent with SDK requests from device facts, app identity, user
 * and session data, and per-unit fields. buildRequestParams calls buildDeviceParams and
 * buildUnitParams and adds the app id. It then copies every unit field into the device object, so
 * on a shared key the unit value wins. Both builders read the SdkInitManager singleton, whose
 * context and app id must be set before a call. An exception inside a builder stops its remaining
 * puts, and the fields added so far are returned.
 */
package com.anythink.core.common.util;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.api.IExHandler;
import com.anythink.core.cache.CacheManager;
import com.anythink.core.cache.SettingsConfig;
import com.anythink.core.common.config.SdkInitManager;
import com.app.resources.strings.StringDecoder;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class RequestParamsBuilder {

    /**
     * Field names for the request JSON, resolved once when the class loads; every build here
     * writes through these constants, so changing one renames that field in all requests.
     */
    public static final String KEY_VERSION          = StringDecoder.resolve("");

    public static final String KEY_OS_VERSION       = StringDecoder.resolve("");

    public static final String KEY_SDK_VERSION      = StringDecoder.resolve( "");

    public static final String KEY_PACKAGE_NAME     = StringDecoder.resolve("");

    public static final String KEY_VERSION_NAME     = StringDecoder.resolve("");

    public static final String KEY_VERSION_CODE     = StringDecoder.resolve("");

    public static final String KEY_BRAND            = StringDecoder.resolve("");

    public static final String KEY_DEVICE_MODEL     = StringDecoder.resolve("");

    public static final String KEY_SCREEN_SIZE      = StringDecoder.resolve("");

    public static final String KEY_NETWORK_TYPE     = StringDecoder.resolve("");
   
    public static final String KEY_MNC              = StringDecoder.resolve("");

    public static final String KEY_MCC              = StringDecoder.resolve("");

    public static final String KEY_LANGUAGE         = StringDecoder.resolve("");

    public static final String KEY_TIME_ZONE        = StringDecoder.resolve("");

    public static final String KEY_CONSTANT         = StringDecoder.resolve("");

    public static final String KEY_TARGET_VERSION_NAME = StringDecoder.resolve("");

    public static final String KEY_RESERVED         = StringDecoder.resolve("");

    public static final String KEY_USER_AGENT       = StringDecoder.resolve("");

    public static final String KEY_ORIENTATION      = StringDecoder.resolve("");

    public static final String KEY_OS_TYPE          = StringDecoder.resolve("");

    /**
     * Written by buildUnitParams, where its value can be blanked by a flag in the cached settings.
     */
    public static final String KEY_ANDROID_ID       = StringDecoder.resolve("");

    public static final String KEY_UNIQUE_ID        = StringDecoder.resolve("");

    public static final String KEY_USER_ID          = StringDecoder.resolve("");

    public static final String KEY_USER_KEY         = StringDecoder.resolve("");

    public static final String KEY_CACHED_SETTINGS  = StringDecoder.resolve("");

    public static final String KEY_SESSION_KEY      = StringDecoder.resolve("");

    public static final String KEY_INSTALLER        = StringDecoder.resolve("");


    public static JSONObject buildRequestParams() {
        JSONObject params      = buildDeviceParams();
        JSONObject unitParams  = buildUnitParams();
        try {
            // The app id goes in after the device fields and before the unit fields, so a unit
            // field with the same key would replace it.
            params.put(StringDecoder.resolve(""), SdkInitManager.getInstance()
                    .getAppId());

            // keys() walks unitParams in its own order, and put replaces any device field of the
            // same name.
            Iterator<String> keys = unitParams.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                params.put(key, unitParams.opt(key));
            }
        } catch (JSONException e) {
        }
        return params;
    }

    private static JSONObject buildDeviceParams() {
        JSONObject deviceParams = new JSONObject();
        Context   appContext    = SdkInitManager.getInstance()
                .getContext();
        try {
            // The format version and the OS type below are fixed at 1.
            deviceParams.put(KEY_VERSION, 1);
            deviceParams.put(KEY_OS_VERSION, DeviceInfo.getOsVersion());
            deviceParams.put(KEY_SDK_VERSION, DeviceInfo.getSdkVersion());
            deviceParams.put(KEY_PACKAGE_NAME, DeviceInfo.getPackageName(appContext));
            deviceParams.put(KEY_VERSION_NAME, DeviceInfo.getVersionName(appContext));
            deviceParams.put(KEY_VERSION_CODE, DeviceInfo.getVersionCode(appContext));
            deviceParams.put(KEY_BRAND, DeviceInfo.getBrand());
            deviceParams.put(KEY_DEVICE_MODEL, DeviceInfo.getDeviceModel());
            deviceParams.put(KEY_SCREEN_SIZE, DeviceInfo.getScreenSize(appContext));
            // The network type is sent as a string, not a number.
            deviceParams.put(KEY_NETWORK_TYPE, String.valueOf(DeviceInfo.getNetworkType(appContext)));
            deviceParams.put(KEY_MNC, DeviceInfo.getMnc());
            deviceParams.put(KEY_MCC, DeviceInfo.getMcc());
            deviceParams.put(KEY_LANGUAGE, DeviceInfo.getLanguage(appContext));
            deviceParams.put(KEY_TIME_ZONE, DeviceInfo.getTimeZone());
            deviceParams.put(KEY_CONSTANT, AdUtils.getConstantString());
            deviceParams.put(KEY_TARGET_VERSION_NAME, DeviceInfo.getTargetVersionName(appContext));
            deviceParams.put(KEY_USER_AGENT, DeviceInfo.getUserAgentInfo());
            deviceParams.put(KEY_ORIENTATION, DeviceInfo.getOrientation(appContext));
            deviceParams.put(KEY_OS_TYPE, 1);

            // User id and user key are added only when non-empty, so when unset their keys are
            // absent rather than blank.
            if (!TextUtils.isEmpty(SdkInitManager.getInstance()
                    .getUserId())) {
                deviceParams.put(KEY_USER_ID, SdkInitManager.getInstance()
                        .getUserId());
            }
            if (!TextUtils.isEmpty(SdkInitManager.getInstance()
                    .getUserKey())) {
                deviceParams.put(KEY_USER_KEY, SdkInitManager.getInstance()
                        .getUserKey());
            }

            // If any getter above throws, the cached settings and session key are left out too,
            // since they come last in the same try.
            deviceParams.put(KEY_CACHED_SETTINGS,SdkInitManager.getInstance().getCachedSettings());
            deviceParams.put(KEY_SESSION_KEY,SdkInitManager.getInstance().getSessionKey());
        } catch (Exception e) {
        }

        return deviceParams;
    }

    private static JSONObject buildUnitParams() {
        Context appContext = SdkInitManager.getInstance()
                .getContext();
        JSONObject   unitParams = new JSONObject();
        // Settings are looked up by app id; null means nothing is cached, which leaves dataStr
        // empty and the Android id sent.
        SettingsConfig   settingsConfig = CacheManager.getInstance(appContext)
                .loadEntry(SdkInitManager.getInstance()
                        .getAppId());
        try {
            String dataStr = "";
            if (settingsConfig != null) {
                dataStr = settingsConfig.getDataUrl();
            }

            // Defaults to sending the Android id; only an explicit value other than 1 turns it
            // off.
            boolean showAndroidId = true;

            if (!TextUtils.isEmpty(dataStr)) {
                try {
                    JSONObject obj = new JSONObject(dataStr);
                    // Example: a field of 0 makes showAndroidId false, while 1, absent, JSON null
                    // or unparseable data leaves it true. optInt gives 0 for a value that is not a
                    // number, which also turns it off.
                    if (!obj.isNull(StringDecoder.resolve("")) && obj.optInt(StringDecoder.resolve("")) != 1) {
                        showAndroidId = false;
                    }
                } catch (Exception e) {
                }
            }

           
            // When hidden, the key is still sent with an empty string.
            unitParams.put(KEY_ANDROID_ID, showAndroidId ? DeviceInfo.getAndroidId(appContext) : "");
            unitParams.put(KEY_UNIQUE_ID, DeviceInfo.getUniqueId());

            IExHandler exHandler = SdkInitManager.getInstance()
                    .createExHandler();
            // The handler adds its own fields first. Each branch then puts its own decoded key and
            // value, so requests built with and without a handler differ.
            if (exHandler != null) {
                exHandler.fillRequestData(unitParams, settingsConfig);

                unitParams.put(  StringDecoder.resolve( ""), StringDecoder.resolve( ""));
            } else {
                unitParams.put( StringDecoder.resolve(""), StringDecoder.resolve( ""));
            }

            String installerPkg = DeviceInfo.getInstallerPackage(appContext);
            // A null or empty installer package is sent as an empty string.
            unitParams.put(KEY_INSTALLER, TextUtils.isEmpty(installerPkg)?"":installerPkg);
        } catch (Exception e) {
        }

        return unitParams;
    }
}
