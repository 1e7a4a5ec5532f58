/*
 * A thin wrapper over one private preferences file. Each a(Context) call builds a new wrapper, but
 * they all use the same file.
 */
package com.bytedance.sdk.openadsdk.core;

import android.content.Context;
import android.content.SharedPreferences;

/** The event store's own small settings (retry count, server-busy flag), kept in SharedPreferences. */
public class c_2 {
    private final SharedPreferences a;

    private c_2(Context context) {
        this.a = context.getSharedPreferences("tt_sdk_event_store", Context.MODE_PRIVATE);
    }

    public static c_2 a(Context context) {
        return new c_2(context);
    }

    public void a(String key, int value) {
        // Both writers use apply, so a read right after sees the value before it reaches disk.
        a.edit().putInt(key, value).apply();
    }

    public void a(String key, boolean value) {
        a.edit().putBoolean(key, value).apply();
    }

    /**
     * Returns the default when the key is absent; reading a key stored with the other type throws
     * ClassCastException.
     */
    public int b(String key, int defaultValue) {
        return a.getInt(key, defaultValue);
    }

    public boolean b(String key, boolean defaultValue) {
        return a.getBoolean(key, defaultValue);
    }
}
