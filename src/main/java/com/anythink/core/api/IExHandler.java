package com.anythink.core.api;

import android.content.Context;

import com.anythink.core.cache.SettingsConfig;

import org.json.JSONObject;

/**
 * Optional extension that the SDK loads by class name, when the app ships one: it adds device data to requests.
 */
public interface IExHandler {

    void initDeviceInfo(Context context);

    void fillTestDeviceData(JSONObject data, SettingsConfig settingsConfig);

    void fillRequestData(JSONObject data, SettingsConfig settingsConfig);

    String getUniqueId(Context context);
}
