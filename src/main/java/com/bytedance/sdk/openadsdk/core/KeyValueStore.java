/*
 * Wraps one private SharedPreferences file as a lazily built process-wide singleton that reads
 * ints with a caller's default and writes them asynchronously.
 */
package com.bytedance.sdk.openadsdk.core;

import android.content.Context;
import android.content.SharedPreferences;

/** The SDK's own small key-value store. */
public class KeyValueStore {
    /**
     * Volatile so the double-checked lock publishes the instance safely between threads.
     */
    private static volatile KeyValueStore instance;
    private final SharedPreferences preferences;

    private KeyValueStore(Context context) {
        preferences = context.getSharedPreferences("ad_sdk_store", Context.MODE_PRIVATE);
    }

    public static KeyValueStore getInstance(Context context) {
        if (instance == null) {
            synchronized (KeyValueStore.class) {
                if (instance == null) {
                    instance = new KeyValueStore(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        // apply updates memory at once and writes to disk later, so a getInt right after sees the
        // new value.
        preferences.edit().putInt(key, value).apply();
    }
}
