package com.anythink.core.api;

import android.content.Context;

import java.util.List;
import java.util.Map;

/**
 * Base of a network's initializer, which the SDK finds by class name and calls to start that network's SDK.
 * The integration checks ask it what the network needs.
 */
public abstract class ATInitMediation {

    public abstract void initSDK(Context context, Map<String, Object> serviceExtras, Object callback);

    public abstract String getNetworkName();

    public String getNetworkVersion() {
        return "";
    }

    public String getNetworkSDKClass() {
        return "";
    }

    public Map<String, Boolean> getPluginClassStatus() {
        return null;
    }

    public List<String> getActivityStatus() {
        return null;
    }

    public List<String> getServiceStatus() {
        return null;
    }

    public List<String> getProviderStatus() {
        return null;
    }

    public List<String> getMetaValutStatus() {
        return null;
    }

    public List<String> getPermissionStatus() {
        return null;
    }
}
