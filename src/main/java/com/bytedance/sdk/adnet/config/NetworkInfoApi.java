package com.bytedance.sdk.adnet.config;

import android.content.Context;
import android.location.Address;

import java.util.Map;

/** What the network stack asks of the app: its identity, location and the config URLs. */
public interface NetworkInfoApi {
    Address getLocation(Context context);

    int getAppId();

    String getAppTeam();

    String getAppName();

    int getAppVersion();

    String getVersion();

    String[] getUrls();

    String[] getNetworkTypes();

    int getSdkVersion();

    int getSdkInt();

    String getAndroidId();

    String getPackageName();

    void saveInfo(Context context, Map<String, ?> info);

    String getSharedString(Context context, String key, String defaultValue);
}
