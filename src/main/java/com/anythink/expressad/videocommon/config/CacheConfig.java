/*
 * Holds cache timing settings in seconds, a map of integer limits keyed by string, and a map of
 * UnitConfig entries keyed by string. parse reads these from a JSON response and falls back to
 * fixed defaults for missing numbers, while toJson writes the same fields back into a JSONObject.
 * The millisecond getters multiply the stored seconds by 1000, and each reset method restores one
 * field to the same default that parse uses. getLimits fills a three-entry default map the first
 * time it finds none.
 */
package com.anythink.expressad.videocommon.config;

import android.text.TextUtils;

import com.anythink.expressad.videocommon.model.UnitConfig;
import com.app.resources.StringResolver;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class CacheConfig {
    /**
     * Both equal the literal 1000 that parse, createDefault and getLimits use as the fallback
     * limit.
     */
    public static final int DEFAULT_COUNT = 1000;
    public static final int DEFAULT_LIMIT = 1000;
    private Map<String, Integer> limits;
    /**
     * Seconds; 43200 by default, which getCacheTimeoutMillis returns as 43,200,000 ms.
     */
    private long cacheTimeoutSec;
    private long refreshIntervalSec;
    private long retryCount;
    private long delaySec;
    private long cacheTtlSec;
    private Map<String, UnitConfig> unitSettings;
    /**
     * Read from the response with a fallback of 0, and left at 0 by the default builders.
     */
    private long timestamp;

    /**
     * Returns null only for a null or empty response. A malformed response throws after the
     * instance exists, so the catch returns a CacheConfig whose numbers are all 0 and whose maps
     * are null, not the defaults.
     */
    private static CacheConfig parse(String response) {
        if (TextUtils.isEmpty(response)) {
            return null;
        }
        CacheConfig cacheConfig = null;
        try {
            cacheConfig = new CacheConfig();
            JSONObject jsonObject = new JSONObject(response);
            JSONObject limitsJson = jsonObject.optJSONObject(StringResolver.resolve(""));
            // When the limits object is absent or empty, limits stays null and getLimits later
            // supplies the defaults.
            if (limitsJson != null && limitsJson.length() > 0) {
                Map<String, Integer> map = new HashMap<>();
                Iterator<String> iterator = limitsJson.keys();
                while (iterator != null && iterator.hasNext()) {
                    String key = iterator.next();
                    // optInt falls back to 1000 for a value that can't be read as a number, and an
                    // explicit 0 is then raised to 1000. For example {"a":0,"b":250} becomes
                    // a=1000, b=250.
                    int value = limitsJson.optInt(key, 1000);
                    if (!TextUtils.isEmpty(key)) {
                        if (!TextUtils.isEmpty(key) && value == 0) {
                            value = 1000;
                        }
                        map.put(key, value);
                    }
                }
                cacheConfig.limits = map;
            }
            // Stays null when the array is absent or empty, because parseMap returns null in those
            // cases.
            cacheConfig.unitSettings = UnitConfig.parseMap(jsonObject.optJSONArray(StringResolver.resolve("")));
            cacheConfig.cacheTimeoutSec = jsonObject.optLong(StringResolver.resolve(""), 43200L);
            cacheConfig.cacheTtlSec = jsonObject.optLong(StringResolver.resolve(""), 5400L);
            cacheConfig.refreshIntervalSec = jsonObject.optLong(StringResolver.resolve(""), 3600L);
            cacheConfig.delaySec = jsonObject.optLong(StringResolver.resolve(""), 3600L);
            cacheConfig.retryCount = jsonObject.optLong(StringResolver.resolve(""), 5L);
            cacheConfig.timestamp = jsonObject.optLong(StringResolver.resolve(""));
            return cacheConfig;
        } catch (Exception e) {
            e.printStackTrace();
            return cacheConfig;
        }
    }

    private void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * 43200 s × 1000 = 43,200,000 ms; the product fits in a long for any second count up to
     * Long.MAX_VALUE / 1000.
     */
    public long getCacheTimeoutMillis() {
        return cacheTimeoutSec * 1000L;
    }

    private long getCacheTtlMillis() {
        return cacheTtlSec * 1000L;
    }

    private long getTimestamp() {
        return timestamp;
    }

    /**
     * Builds the same values as ConfigManager.buildDefaultConfig by writing the fields directly,
     * and leaves timestamp at 0.
     */
    private static CacheConfig createDefault() {
        CacheConfig cacheConfig = new CacheConfig();
        Map<String, Integer> limits = new HashMap<>(5);
        limits.put(StringResolver.resolve(""), Integer.valueOf(1000));
        limits.put(StringResolver.resolve(""), Integer.valueOf(1000));
        limits.put(StringResolver.resolve(""), Integer.valueOf(1000));
        Map<String, UnitConfig> unitConfigMap = new HashMap<>(3);
        unitConfigMap.put(StringResolver.resolve(""), new UnitConfig(StringResolver.resolve(""), 1));
        cacheConfig.limits = limits;
        cacheConfig.unitSettings = unitConfigMap;
        cacheConfig.cacheTimeoutSec = 43200L;
        cacheConfig.cacheTtlSec = 5400L;
        cacheConfig.refreshIntervalSec = 3600L;
        cacheConfig.delaySec = 3600L;
        cacheConfig.retryCount = 5L;
        return cacheConfig;
    }

    public final void resetCacheTimeout() {
        cacheTimeoutSec = 43200L;
    }

    public final void setLimits(Map<String, Integer> limits) {
        this.limits = limits;
    }

    public final void resetCacheTtl() {
        cacheTtlSec = 5400L;
    }

    public final void setUnitSettings(Map<String, UnitConfig> unitSettings) {
        this.unitSettings = unitSettings;
    }

    public final long getRefreshIntervalMillis() {
        return refreshIntervalSec * 1000L;
    }

    public final void resetRefreshInterval() {
        refreshIntervalSec = 3600L;
    }

    public final long getDelaySec() {
        return delaySec;
    }

    public final void resetDelay() {
        delaySec = 3600L;
    }

    public final long getRetryCount() {
        return retryCount;
    }

    public final void resetRetryCount() {
        retryCount = 5L;
    }

    /**
     * Creates the map lazily and stores it in the field, so later calls return the same mutable
     * map, including any changes callers made.
     */
    public final Map<String, Integer> getLimits() {
        if (limits == null) {
            limits = new HashMap<>();
            limits.put(StringResolver.resolve(""), 1000);
            limits.put(StringResolver.resolve(""), 1000);
            limits.put(StringResolver.resolve(""), 1000);
        }
        return limits;
    }

    public final Map<String, UnitConfig> getUnitSettings() {
        return unitSettings;
    }

    /**
     * Each section has its own try, so a failure while building the limits or unit settings drops
     * only that section and the scalar fields are still written.
     */
    public final JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            Map<String, Integer> limits = this.limits;
            if (limits != null && limits.size() > 0) {
                try {
                    JSONObject limitsJson = new JSONObject();
                    for (Map.Entry<String, Integer> entry : this.limits.entrySet()) {
                        // A null Integer value throws here, so the whole limits object is left
                        // out.
                        limitsJson.put(entry.getKey(), entry.getValue().intValue());
                    }
                    jsonObject.put(StringResolver.resolve(""), limitsJson);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            Map<String, UnitConfig> unitConfigMap = this.unitSettings;
            if (unitConfigMap != null && unitConfigMap.size() > 0) {
                try {
                    JSONArray unitSettings = new JSONArray();
                    for (Map.Entry<String, UnitConfig> entry : this.unitSettings.entrySet()) {
                        // A JSON array has no keys of its own, so the map key is stored inside
                        // each element next to name and level. A null UnitConfig still adds an
                        // empty object.
                        JSONObject unitJson = new JSONObject();
                        String adType = entry.getKey();
                        UnitConfig unitConfig = entry.getValue();
                        if (unitConfig != null) {
                            unitJson.put(StringResolver.resolve(""), unitConfig.getName());
                            unitJson.put(StringResolver.resolve(""), unitConfig.getLevel());
                            unitJson.put(StringResolver.resolve(""), adType);
                        }
                        unitSettings.put(unitJson);
                    }
                    jsonObject.put(StringResolver.resolve(""), unitSettings);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            jsonObject.put(StringResolver.resolve(""), cacheTimeoutSec);
            jsonObject.put(StringResolver.resolve(""), cacheTtlSec);
            jsonObject.put(StringResolver.resolve(""), refreshIntervalSec);
            jsonObject.put(StringResolver.resolve(""), delaySec);
            jsonObject.put(StringResolver.resolve(""), retryCount);
            jsonObject.put(StringResolver.resolve(""), timestamp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
