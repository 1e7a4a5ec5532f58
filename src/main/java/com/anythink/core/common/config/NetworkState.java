package com.anythink.core.common.config;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.anythink.core.common.util.PrefUtil;
import com.app.resources.StringResolver;

/**
 * The device's network and the user's data consent level (0 unknown, 1 personalized, 2 non-personalized),
 * which gates the device data the SDK collects.
 */
public final class NetworkState {

    static final String PREFS = "anythink_network_state";
    static final String KEY_LEVEL = StringResolver.resolve("");
    private static NetworkState instance;
    private final Context context;

    private NetworkState(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized NetworkState getInstance(Context context) {
        if (instance == null) {
            instance = new NetworkState(context);
        }
        return instance;
    }

    /** The consent level. */
    public int getLevel() {
        return PrefUtil.getInt(context, PREFS, KEY_LEVEL, 0);
    }

    /** Whether device data may be collected. */
    public boolean isAllowed() {
        return getLevel() != 2;
    }

    /** Whether the device is online. */
    public boolean isAvailable() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected();
    }

    /** The type of the active network, -1 when offline. */
    public int getConnectionType() {
        NetworkInfo info = activeNetwork();
        return info != null ? info.getType() : -1;
    }

    private NetworkInfo activeNetwork() {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return manager != null ? manager.getActiveNetworkInfo() : null;
        } catch (Exception e) {
            return null;
        }
    }
}
