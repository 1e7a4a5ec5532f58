package com.app.resources;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The advertising id the ad code reports: made once per install and kept in the app's preferences
 * (the app has no advertising-id service).
 */
public class AdvertisingIdHelper {
    private static final AdvertisingIdHelper INSTANCE = new AdvertisingIdHelper();

    public static AdvertisingIdHelper getInstance() {
        return INSTANCE;
    }

    public synchronized String fetchAdId() {
        Context context = MainApplication.getInstance();
        if (context == null) {
            return null;
        }
        SharedPreferences preferences = context.getSharedPreferences("advertising_id", Context.MODE_PRIVATE);
        String id = preferences.getString("id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString("id", id).apply();
        }
        return id;
    }
}
