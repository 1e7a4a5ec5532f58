/*
 * Wraps private SharedPreferences files named by the caller and opened again on each call. Reads
 * fall back to the given default and writes are applied asynchronously. Failures are swallowed in
 * every method except the Boolean branch of putValue, and putValue picks a typed put from the
 * value's runtime class.
 */
package com.anythink.core.common.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes values in the SDK's SharedPreferences files.
 */
public final class PrefUtil {

    private PrefUtil() {
    }

    private static SharedPreferences prefs(Context context, String file) {
        // MODE_PRIVATE limits the file to the app; the same name returns the same file on every
        // call.
        return context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String file, String key, String defValue) {
        try {
            // A key that holds another type makes getString throw ClassCastException, which is
            // caught and answered with defValue.
            return prefs(context, file).getString(key, defValue);
        } catch (Exception e) {
            return defValue;
        }
    }

    public static void putString(Context context, String file, String key, String value) {
        try {
            // apply writes to disk in the background, so a write failure is not reported and the
            // method returns at once.
            prefs(context, file).edit().putString(key, value).apply();
        } catch (Exception e) {
            // ignore
        }
    }

    public static Long getLong(Context context, String file, String key, Long defValue) {
        try {
            // A null defValue is unboxed to call getLong and throws NullPointerException; the
            // catch then returns that null defValue.
            return prefs(context, file).getLong(key, defValue);
        } catch (Exception e) {
            return defValue;
        }
    }

    public static void putLong(Context context, String file, String key, long value) {
        try {
            prefs(context, file).edit().putLong(key, value).apply();
        } catch (Exception e) {
            // ignore
        }
    }

    public static int getInt(Context context, String file, String key, int defValue) {
        try {
            return prefs(context, file).getInt(key, defValue);
        } catch (Exception e) {
            return defValue;
        }
    }

    public static void putInt(Context context, String file, String key, int value) {
        try {
            prefs(context, file).edit().putInt(key, value).apply();
        } catch (Exception e) {
            // ignore
        }
    }

    /** Stores an int, long, boolean or (otherwise) the text of the value. */
    public static void putValue(Context context, String file, String key, Object value) {
        // Dispatch follows the runtime class: Integer 3 goes to putInt and 3L to putLong, and
        // anything else such as a Double 1.5 is stored as the text "1.5".
        if (value instanceof Integer) {
            putInt(context, file, key, (Integer) value);
        } else if (value instanceof Long) {
            putLong(context, file, key, (Long) value);
        } else if (value instanceof Boolean) {
            // This branch has no try, so an exception here reaches the caller, unlike the other
            // branches.
            prefs(context, file).edit().putBoolean(key, (Boolean) value).apply();
        } else {
            // A null value is passed to putString as null, and SharedPreferences treats that as
            // removing the key.
            putString(context, file, key, value == null ? null : value.toString());
        }
    }

    public static void remove(Context context, String file, String key) {
        try {
            // Removing a key that is absent has no effect.
            prefs(context, file).edit().remove(key).apply();
        } catch (Exception e) {
            // ignore
        }
    }
}
