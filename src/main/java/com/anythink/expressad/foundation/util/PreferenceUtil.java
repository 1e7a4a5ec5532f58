/*
 * Reads and writes one private preferences file, picking the stored type from the Java type of the
 * default or value.
 */
package com.anythink.expressad.foundation.util;

import android.content.Context;
import android.content.SharedPreferences;

/** SharedPreferences wrapper: a Long default (or value) is kept as a long, anything else as its string. */
public final class PreferenceUtil {
    private static final String FILE_NAME = "expressad_preferences";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static Object getPref(Context context, String key, Object defaultValue) {
        if (defaultValue instanceof Long) {
            return prefs(context).getLong(key, (Long) defaultValue);
        }
        // Any default that is not a Long is turned into a string, so a null default comes back as
        // the text null and getPref(ctx, k, 5) returns the String "5", not an Integer.
        return prefs(context).getString(key, String.valueOf(defaultValue));
    }

    public static void putPref(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        // apply writes to disk in the background, but the next getPref sees the new value at once.
        editor.apply();
    }
}
