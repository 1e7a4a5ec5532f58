/*
 * A static wrapper around one SharedPreferences file that init opens. Every accessor goes through
 * the shared prefs field, so init must run before any other call, or that call throws
 * NullPointerException. Each write opens its own editor; the WithCommit variants choose between
 * commit, which writes to disk before returning, and apply, which queues the write, and the short
 * forms always commit. Getters return the supplied default when the key is absent, and the OrZero
 * and OrEmpty forms pass 0, false, an empty string or an empty set as that default.
 */
package com.app.resources;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class PreferenceStore2 {
    private static final String PREFS_NAME = StringResolver.resolve("");
    /**
     * Stays null until init runs and is shared by every static method.
     */
    private static SharedPreferences prefs;

    public static void clearWithCommit(boolean commit) {
        if (commit) {
            // The boolean result of commit is discarded, so a failed disk write goes unnoticed by
            // callers.
            prefs.edit().clear().commit();
        } else {
            // apply updates the in-memory values at once, so reads in this process see the change
            // before it reaches disk.
            prefs.edit().clear().apply();
        }
    }

    public static void putString(@NonNull String key, String value) {
        // The short write forms always use commit, which blocks the calling thread until the disk
        // write finishes.
        putStringWithCommit(key, value, true);
    }

    public static void putStringSet(@NonNull String key, Set<String> values) {
        putStringSetWithCommit(key, values, true);
    }

    public static void putStringSetWithCommit(@NonNull String key, Set<String> values, boolean commit) {
        if (commit) {
            // Each write builds and finishes its own editor, so several puts in a row cost one
            // disk write each rather than one batched write.
            prefs.edit().putStringSet(key, values).commit();
        } else {
            prefs.edit().putStringSet(key, values).apply();
        }
    }

    public static void putBoolean(@NonNull String key, boolean value) {
        putBooleanWithCommit(key, value, true);
    }

    public static void putBooleanWithCommit(@NonNull String key, boolean value, boolean commit) {
        if (commit) {
            prefs.edit().putBoolean(key, value).commit();
        } else {
            prefs.edit().putBoolean(key, value).apply();
        }
    }

    public static void putStringWithCommit(@NonNull String key, String value, boolean commit) {
        if (commit) {
            prefs.edit().putString(key, value).commit();
        } else {
            prefs.edit().putString(key, value).apply();
        }
    }

    public static void putInt(@NonNull String key, int value) {
        putIntWithCommit(key, value, true);
    }

    public static void putLong(@NonNull String key, long value) {
        putLongWithCommit(key, value, true);
    }

    public static void putLongWithCommit(@NonNull String key, long value, boolean commit) {
        if (commit) {
            prefs.edit().putLong(key, value).commit();
        } else {
            prefs.edit().putLong(key, value).apply();
        }
    }

    public static void putFloat(@NonNull String key, float value) {
        putFloatWithCommit(key, value, true);
    }

    public static void putFloatWithCommit(@NonNull String key, float value, boolean commit) {
        if (commit) {
            prefs.edit().putFloat(key, value).commit();
        } else {
            prefs.edit().putFloat(key, value).apply();
        }
    }

    public static void putIntWithCommit(@NonNull String key, int value, boolean commit) {
        if (commit) {
            prefs.edit().putInt(key, value).commit();
        } else {
            prefs.edit().putInt(key, value).apply();
        }
    }

    public boolean contains(@NonNull String key) {
        return prefs.contains(key);
    }

    public static void clear() {
        clearWithCommit(true);
    }

    public static Map<String, ?> getAll() {
        // Returns every entry in the file, keyed by name, with values of mixed types.
        return prefs.getAll();
    }

    public static boolean getBoolean(@NonNull String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public static boolean getBooleanOrFalse(@NonNull String key) {
        return getBoolean(key, false);
    }

    public static float getFloat(@NonNull String key, float defaultValue) {
        return prefs.getFloat(key, defaultValue);
    }

    public static float getFloatOrZero(@NonNull String key) {
        return getFloat(key, 0.0f);
    }

    public static int getInt(@NonNull String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public static int getIntOrZero(@NonNull String key) {
        return getInt(key, 0);
    }

    public static long getLong(@NonNull String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    public static long getLongOrZero(@NonNull String key) {
        return getLong(key, 0L);
    }

    public static String getString(@NonNull String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public static String getStringOrEmpty(@NonNull String key) {
        return getString(key, "");
    }

    public static Set<String> getStringSet(@NonNull String key, Set<String> defaultValues) {
        // A set returned from SharedPreferences must not be modified by the caller, so copy it
        // before changing it.
        return prefs.getStringSet(key, defaultValues);
    }

    public static Set<String> getStringSetOrEmpty(@NonNull String key) {
        // When the key is absent, the immutable Collections.emptySet() is returned, so adding to
        // the result throws.
        return getStringSet(key, Collections.emptySet());
    }

    public static void init(Context context) {
        // Mode 0 is MODE_PRIVATE; calling init again just replaces the handle, and the stored data
        // stays in the same named file.
        prefs = context.getSharedPreferences(PREFS_NAME, 0);
    }

    public static void remove(@NonNull String key) {
        removeWithCommit(key, true);
    }

    public static void removeWithCommit(@NonNull String key, boolean commit) {
        if (commit) {
            prefs.edit().remove(key).commit();
        } else {
            prefs.edit().remove(key).apply();
        }
    }
}
