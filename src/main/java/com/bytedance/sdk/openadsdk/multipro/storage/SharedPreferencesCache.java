/*
 * Reads and writes typed values in SharedPreferences, one preferences file per group. It keeps an
 * in-memory cache that maps group to key to value, held through a SoftReference so the garbage
 * collector may drop it. getString checks the cache first, then loads from preferences by type
 * name and caches the result. putValue skips writes equal to the cached value, otherwise writes
 * with apply and updates the cache. remove and clear change both the file and the cache.
 * normalizeGroup maps a null or empty group to one resolved default name, so the file and the
 * cache always use the same group name.
 */
package com.bytedance.sdk.openadsdk.multipro.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.app.resources.StringResolver;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SharedPreferencesCache {
    /**
     * Created on first use by cacheValue. The referent may be collected at any time, so each
     * reader checks get() for null. The per-group inner maps are plain HashMaps.
     */
    private static SoftReference<ConcurrentHashMap<String, Map<String, Object>>> memoryCache;

    /**
     * This and the other private typed getters return the caller's default when the context is
     * null, so no preferences object exists.
     */
    private static float getFloat(Context context, String group, String key, float f) {
        SharedPreferences preferences = SharedPreferencesCache.getPreferences(context, group);
        if (preferences == null) {
            return f;
        }
        return preferences.getFloat(key, f);
    }

    private static int getInt(Context context, String group, String key, int n) {
        SharedPreferences preferences = SharedPreferencesCache.getPreferences(context, group);
        if (preferences == null) {
            return n;
        }
        return preferences.getInt(key, n);
    }

    private static long getLong(Context context, String group, String key, long l) {
        SharedPreferences preferences = SharedPreferencesCache.getPreferences(context, group);
        if (preferences == null) {
            return l;
        }
        return preferences.getLong(key, l);
    }

    /**
     * Returns null when the cache was never made, was collected, or lacks the group or key. It
     * also returns null for a cached null, and callers cannot tell these cases apart.
     */
    private static Object getCached(String group, String key) {
        SoftReference<ConcurrentHashMap<String, Map<String, Object>>> cacheRef = memoryCache;
        if (cacheRef != null) {
            ConcurrentHashMap<String, Map<String, Object>> cache = cacheRef.get();
            if (cache != null) {
                Map<String, Object> groupValues = cache.get(SharedPreferencesCache.normalizeGroup(group));
                if (groupValues != null) {
                    return groupValues.get(key);
                }
            }
        }
        return null;
    }

    /**
     * The cache is keyed by group and key only, not by type. After a key is read once as Integer
     * 7, giving "7", a later read of that key under another type name still returns "7" from the
     * cache. A missing key caches null, which getCached cannot tell from a miss, so each later
     * read goes back to the preferences.
     */
    public static String getString(Context context, String group, String key, String type) {
        Object cached = SharedPreferencesCache.getCached(group, key);
        if (cached != null) {
            return cached + "";
        }
        Object value = SharedPreferencesCache.getTypedValue(context, group, key, type);
        SharedPreferencesCache.cacheValue(group, key, value);
        return value + "";
    }

    /**
     * Applied in every path to the file and the cache, so a null group and an empty group always
     * reach the same place.
     */
    private static String normalizeGroup(String group) {
        if (TextUtils.isEmpty(group)) {
            return StringResolver.resolve("");
        }
        return group;
    }

    /**
     * Needs a non-null context, because the preferences object is used with no null check. The
     * file is cleared before the group's cached entries.
     */
    public static void clear(Context context, String group) {
        SharedPreferences.Editor editor = SharedPreferencesCache.getPreferences(context, group).edit();
        editor.clear();
        editor.apply();
        SharedPreferencesCache.clearCache(group);
    }

    /**
     * Needs a non-null t, because t.equals is called; the provider's insert passes only non-null
     * values. For example, with Integer 5 cached for the key, putting 5 again returns without
     * writing. Putting "5" compares unequal, so it is written.
     */
    public static synchronized <T> void putValue(Context context, String group, String key, T t) {
        SharedPreferences preferences = SharedPreferencesCache.getPreferences(context, group);
        if (preferences == null) {
            return;
        }
        if (t.equals(SharedPreferencesCache.getCached(group, key))) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        if (t instanceof Boolean) {
            editor.putBoolean(key, ((Boolean)t).booleanValue());
        }
        if (t instanceof String) {
            editor.putString(key, (String)t);
        }
        if (t instanceof Integer) {
            editor.putInt(key, (Integer)t);
        }
        if (t instanceof Long) {
            editor.putLong(key, (Long)t);
        }
        if (t instanceof Float) {
            editor.putFloat(key, ((Float)t).floatValue());
        }
        // apply writes to disk asynchronously. The cache is updated right after, so reads in this
        // process see the new value at once.
        editor.apply();
        SharedPreferencesCache.cacheValue(group, key, t);
    }

    /**
     * If the soft-referenced map was never made or was collected, a new empty map replaces it
     * before the value is stored.
     */
    private static void cacheValue(String group, String key, Object object) {
        if (memoryCache == null || memoryCache.get() == null) {
            ConcurrentHashMap<String, Map<String, Object>> concurrentHashMap = new ConcurrentHashMap<String, Map<String, Object>>();
            memoryCache = new SoftReference<ConcurrentHashMap<String, Map<String, Object>>>(concurrentHashMap);
        }
        group = SharedPreferencesCache.normalizeGroup(group);
        ConcurrentHashMap<String, Map<String, Object>> concurrentHashMap = memoryCache.get();
        // The group's inner map is created on the first value cached for that group.
        if (concurrentHashMap.get(group) == null) {
            concurrentHashMap.put(group, new HashMap<String, Object>());
        }
        concurrentHashMap.get(group).put(key, object);
    }

    /**
     * Returns false when there is no context, which getTypedValue then treats as a missing key.
     */
    public static boolean contains(Context context, String group, String key) {
        SharedPreferences preferences = SharedPreferencesCache.getPreferences(context, group);
        if (preferences == null) {
            return false;
        }
        return preferences.contains(key);
    }

    private static boolean getBoolean(Context context, String group, String key, boolean defaultValue) {
        SharedPreferences preferences = SharedPreferencesCache.getPreferences(context, group);
        if (preferences == null) {
            return defaultValue;
        }
        return preferences.getBoolean(key, defaultValue);
    }

    /**
     * The type name is compared, ignoring case, against six resolved names, and two of them read
     * the value as a string. Any other name returns null. The 0, false and null defaults apply
     * only if the key disappears between contains and the read.
     */
    private static Object getTypedValue(Context context, String group, String key, String type) {
        group = SharedPreferencesCache.normalizeGroup(group);
        if (!SharedPreferencesCache.contains(context, group, key)) {
            return null;
        }
        if (type.equalsIgnoreCase(StringResolver.resolve(""))) {
            return SharedPreferencesCache.readString(context, group, key, null);
        }
        if (type.equalsIgnoreCase(StringResolver.resolve(""))) {
            return SharedPreferencesCache.getBoolean(context, group, key, false);
        }
        if (type.equalsIgnoreCase(StringResolver.resolve(""))) {
            return SharedPreferencesCache.getInt(context, group, key, 0);
        }
        if (type.equalsIgnoreCase(StringResolver.resolve(""))) {
            return SharedPreferencesCache.getLong(context, group, key, 0L);
        }
        if (type.equalsIgnoreCase(StringResolver.resolve(""))) {
            return Float.valueOf(SharedPreferencesCache.getFloat(context, group, key, 0.0f));
        }
        if (type.equalsIgnoreCase(StringResolver.resolve(""))) {
            return SharedPreferencesCache.readString(context, group, key, null);
        }
        return null;
    }

    /**
     * Needs a non-null context, because the preferences object is used with no null check.
     */
    public static Map<String, ?> getAll(Context context, String group) {
        return SharedPreferencesCache.getPreferences(context, group).getAll();
    }

    /**
     * The file is edited first. The cached entry is then removed only if the cache exists and the
     * group map is non-empty. Any exception is swallowed.
     */
    public static void remove(Context context, String group, String key) {
        try {
            SharedPreferences preferences = SharedPreferencesCache.getPreferences(context, group);
            if (preferences == null) {
                return;
            }
            SharedPreferences.Editor editor = preferences.edit();
            editor.remove(key);
            editor.apply();
            SoftReference<ConcurrentHashMap<String, Map<String, Object>>> cacheRef = memoryCache;
            if (cacheRef == null) return;
            if (cacheRef.get() == null) {
                return;
            }
            String normalized = SharedPreferencesCache.normalizeGroup(group);
            Map<String, Object> groupValues = memoryCache.get().get(normalized);
            if (groupValues == null) return;
            if (groupValues.size() == 0) return;
            groupValues.remove(key);
            return;
        }
        catch (Throwable throwable) {
            return;
        }
    }

    /**
     * Empties the group's cached map but keeps it, so later cacheValue calls reuse it.
     */
    private static void clearCache(String group) {
        SoftReference<ConcurrentHashMap<String, Map<String, Object>>> cacheRef = memoryCache;
        if (cacheRef == null || cacheRef.get() == null) {
            return;
        }
        Map<String, Object> groupValues = memoryCache.get().get(SharedPreferencesCache.normalizeGroup(group));
        if (groupValues != null) {
            groupValues.clear();
        }
    }

    /**
     * Mode 0 is Context.MODE_PRIVATE, so each group is a private preferences file named by its
     * normalized group.
     */
    private static SharedPreferences getPreferences(Context context, String group) {
        group = SharedPreferencesCache.normalizeGroup(group);
        if (context == null) {
            return null;
        }
        return context.getSharedPreferences(group, 0);
    }

    /**
     * Returns defaultValue when the context is null or the key is absent.
     */
    private static String readString(Context context, String group, String key, String defaultValue) {
        SharedPreferences preferences = SharedPreferencesCache.getPreferences(context, group);
        if (preferences == null) {
            return defaultValue;
        }
        return preferences.getString(key, defaultValue);
    }
}
