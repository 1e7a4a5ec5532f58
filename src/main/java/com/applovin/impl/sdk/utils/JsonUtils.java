/*
 * Wraps org.json access so that callers never handle JSONException. Every getter takes a default,
 * which it returns when the object, key or value type does not fit, and every put goes through
 * putObject, which ignores a null object and swallows failures. The copy, map and Bundle
 * conversions walk the keys and read each value with opt.
 */
package com.applovin.impl.sdk.utils;

import java.util.List;
import java.util.ArrayList;
import android.os.Bundle;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON reads that fall back to a default, and writes that swallow the checked exception.
 */
public class JsonUtils {
    public static Boolean getBoolean(JSONObject json, String key, Boolean defaultValue) {
        if (json == null || !json.has(key)) return defaultValue;
        try {
            // getBoolean also accepts the strings "true" and "false" in any case; a JSON null or
            // any other value throws, and the default is returned.
            return json.getBoolean(key);
        } catch (JSONException e) {
            return defaultValue;
        }
    }

    public static String getString(JSONObject json, String key, String defaultValue) {
        // The isNull check makes a JSON null give the default rather than text; numbers and
        // booleans come back as their text.
        if (json == null || !json.has(key) || json.isNull(key)) return defaultValue;
        return json.optString(key, defaultValue);
    }

    public static JSONObject getJSONObject(JSONObject json, String key, JSONObject defaultValue) {
        // The default is also returned when the key holds something other than an object.
        JSONObject value = json != null ? json.optJSONObject(key) : null;
        return value != null ? value : defaultValue;
    }

    public static JSONObject getJSONObject(JSONArray array, int index, JSONObject defaultValue) {
        JSONObject value = array != null ? array.optJSONObject(index) : null;
        return value != null ? value : defaultValue;
    }

    public static JSONArray getJSONArray(JSONObject json, String key, JSONArray defaultValue) {
        JSONArray value = json != null ? json.optJSONArray(key) : null;
        return value != null ? value : defaultValue;
    }

    public static boolean valueExists(JSONObject json, String key) {
        return json != null && json.has(key);
    }

    public static void putString(JSONObject json, String key, String value) {
        putObject(json, key, value);
    }

    public static void putInt(JSONObject json, String key, int value) {
        putObject(json, key, value);
    }

    public static void putLong(JSONObject json, String key, long value) {
        putObject(json, key, value);
    }

    public static void putJSONObject(JSONObject json, String key, JSONObject value) {
        putObject(json, key, value);
    }

    public static void putObject(JSONObject json, String key, Object value) {
        if (json == null) return;
        try {
            // A null value removes the key rather than storing it; a non-finite double or a null
            // key throws, and that is swallowed here.
            json.put(key, value);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Copies every entry of {@code source} into {@code target}.
     */
    public static void putAll(JSONObject target, JSONObject source) {
        if (target == null || source == null) return;
        for (Iterator<String> keys = source.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // opt hands over the same nested objects and arrays, so target and source share them
            // afterwards.
            putObject(target, key, source.opt(key));
        }
    }

    public static Map<String, String> toStringMap(JSONObject json) {
        Map<String, String> map = new HashMap<>();
        if (json == null) return map;
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // String.valueOf turns a JSON null into "null" and a nested object or array into its
            // JSON text.
            map.put(key, String.valueOf(json.opt(key)));
        }
        return map;
    }

    // Reads and copies that the mediated ads use
    public static int getInt(JSONObject json, String key, int defaultValue) {
        // optInt converts numbers and numeric strings and drops any fraction, so 3.9 or "3.9"
        // gives 3; anything else gives the default.
        return json != null ? json.optInt(key, defaultValue) : defaultValue;
    }

    public static long getLong(JSONObject json, String key, long defaultValue) {
        return json != null ? json.optLong(key, defaultValue) : defaultValue;
    }

    public static float getFloat(JSONObject json, String key, float defaultValue) {
        // The value is read as a double and then narrowed to float.
        return json != null ? (float) json.optDouble(key, defaultValue) : defaultValue;
    }

    @SuppressWarnings("unchecked")
    public static <T> List<T> optList(JSONArray array, List<T> defaultValue) {
        // A null array gives the default itself, not a copy of it.
        if (array == null) return defaultValue;
        List<T> list = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            // Elements are added as they are stored, without any check against T.
            list.add((T) array.opt(i));
        }
        return list;
    }

    public static JSONObject shallowCopy(JSONObject json) {
        JSONObject copy = new JSONObject();
        // The nested values are shared with the original, because putAll copies references.
        putAll(copy, json);
        return copy;
    }

    public static void removeObjectsForKeys(JSONObject json, String[] keys) {
        for (String key : keys) {
            // json and keys must not be null; a key that is missing is skipped.
            json.remove(key);
        }
    }

    /**
     * The object's entries as a Bundle: strings, numbers and booleans as they are, objects as nested Bundles.
     */
    public static Bundle toBundle(JSONObject json) {
        Bundle bundle = new Bundle();
        if (json == null) return bundle;
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = json.opt(key);
            // The order of the type checks sets the Bundle type. Arrays and any other value fall
            // through to putString as their text, while Java nulls and JSON nulls are left out.
            if (value instanceof JSONObject) bundle.putBundle(key, toBundle((JSONObject) value));
            else if (value instanceof Boolean) bundle.putBoolean(key, (Boolean) value);
            else if (value instanceof Integer) bundle.putInt(key, (Integer) value);
            else if (value instanceof Long) bundle.putLong(key, (Long) value);
            else if (value instanceof Double) bundle.putDouble(key, (Double) value);
            else if (value != null && value != JSONObject.NULL) bundle.putString(key, String.valueOf(value));
        }
        return bundle;
    }
}
