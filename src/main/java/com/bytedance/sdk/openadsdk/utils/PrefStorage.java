/*
 * Wraps one named, app-private SharedPreferences file. Each getInstance call builds a new wrapper,
 * but within a process Android hands back the same preferences object for the same name.
 */
package com.bytedance.sdk.openadsdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

/** A named SharedPreferences file of the SDK. */
public class PrefStorage {
    private final SharedPreferences preferences;

    private PrefStorage(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static PrefStorage getInstance(String name, Context context) {
        // A null context throws NullPointerException here.
        return new PrefStorage(context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    public int getInt(String key, int defaultValue) {
        // Reading a key that was stored as another type throws ClassCastException.
        return preferences.getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public String read(String key) {
        return getString(key, null);
    }

    public Set<String> getStringSet(String key, Set<String> defaultValue) {
        return preferences.getStringSet(key, defaultValue);
    }

    public void putInt(String key, int value) {
        // apply() updates memory at once and writes to disk in the background, so a read right
        // after sees the value before it is saved.
        preferences.edit().putInt(key, value).apply();
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public void putString(String key, String value) {
        // Passing null as the value removes the key.
        preferences.edit().putString(key, value).apply();
    }

    public void putStringSet(String key, Set<String> value) {
        preferences.edit().putStringSet(key, value).apply();
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
