/*
 * Pairs a name with an integer level. getUnitId and getVersion return the same values as getName
 * and getLevel. parseMap builds a map from a JSON array, and findByKey looks a key up in
 * ConfigManager's current CacheConfig, falling back to a default entry with level 1.
 */
package com.anythink.expressad.videocommon.model;

import android.text.TextUtils;

import com.anythink.expressad.videocommon.config.CacheConfig;
import com.anythink.expressad.videocommon.config.ConfigManager;
import com.app.resources.StringResolver;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class UnitConfig {
    private String name;
    private int level;

    public UnitConfig(String name, int level) {
        this.name = name;
        this.level = level;
    }

    public String getUnitId() {
        return name;
    }

    public int getVersion() {
        return level;
    }

    /**
     * Builds a UnitConfig from two of the object's fields; a missing name becomes an empty string
     * and a missing level becomes 0. Returns null for a null object.
     */
    public static UnitConfig fromJson(JSONObject jsonObject) {
        if (jsonObject != null) {
            try {
                String name = jsonObject.optString(StringResolver.resolve(""));
                int level = jsonObject.optInt(StringResolver.resolve(""));
                jsonObject.optString(StringResolver.resolve(""));
                return new UnitConfig(name, level);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Each element is keyed by its third string field, so elements with the same key leave only
     * the last one in the map. Returns null for a null or empty array, or when any element is not
     * an object.
     */
    public static Map<String, UnitConfig> parseMap(JSONArray jsonArray) {
        if (jsonArray != null && jsonArray.length() > 0) {
            try {
                Map<String, UnitConfig> unitConfigMap = new HashMap<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.optJSONObject(i);
                    String name = jsonObject.optString(StringResolver.resolve(""));
                    int level = jsonObject.optInt(StringResolver.resolve(""));
                    String adTypeIdToStr = jsonObject.optString(StringResolver.resolve(""));
                    unitConfigMap.put(adTypeIdToStr, new UnitConfig(name, level));
                }
                return unitConfigMap;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Falls back to createDefault (level 1) for an empty key or a key with no entry. While
     * ConfigManager.defaultConfig is null, the lookup runs against a freshly built default map
     * that has one entry.
     */
    public static UnitConfig findByKey(String key) {
        UnitConfig unitConfig = null;
        try {
            ConfigManager.getInstance();
            CacheConfig config = ConfigManager.getConfig();
            if (TextUtils.isEmpty(key)) {
                unitConfig = createDefault();
            } else if (config != null && config.getUnitSettings() != null) {
                unitConfig = config.getUnitSettings().get(key);
            }
            if (unitConfig == null) {
                unitConfig = createDefault();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return unitConfig;
    }

    private static UnitConfig createDefault() {
        return new UnitConfig(StringResolver.resolve(""), 1);
    }

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final int getLevel() {
        return level;
    }

    public final void setLevel(int level) {
        this.level = level;
    }

    /**
     * Joins resolved fragments with name and level, closing with a quote after the name and a
     * brace at the end.
     */
    @Override
    public final String toString() {
        return StringResolver.resolve("") +
                name +
                '\'' +
                StringResolver.resolve("") +
                level +
                '}';
    }
}
