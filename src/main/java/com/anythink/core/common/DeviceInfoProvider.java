package com.anythink.core.common;

import android.content.Context;

import com.anythink.core.common.request.RequestDataBuilder;
import com.anythink.core.common.util.DeviceInfo;

import org.json.JSONObject;

/**
 * The device info sent with strategy requests; it reads the device's values once, on first use.
 */
public final class DeviceInfoProvider {

    private static final DeviceInfoProvider instance = new DeviceInfoProvider();
    private boolean loaded;

    private DeviceInfoProvider() {
    }

    public static DeviceInfoProvider getInstance() {
        return instance;
    }

    public synchronized JSONObject getDeviceInfo(Context context) {
        if (!loaded) {
            DeviceInfo.init(context);
            loaded = true;
        }
        return RequestDataBuilder.buildDeviceInfo();
    }
}
