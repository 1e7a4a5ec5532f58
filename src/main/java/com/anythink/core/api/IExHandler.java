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

    /** Adds the handler's data to an expressad request-parameter string. */
    String fillCDataParam(String params);

    /** How a clicked own offer's download is handled (4 for the handler's own way). */
    int checkDownloadType(com.anythink.core.common.model.AdInfo3 offer, com.anythink.core.common.model.NetworkInfo2 request);
}
