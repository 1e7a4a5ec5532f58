/*
 * Reads Bundles without failing on null: every entry as a String map, or a nested Bundle with a
 * fallback.
 */
package com.applovin.impl.sdk.utils;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Bundles as maps.
 */
public class BundleUtils {
    public static Map<String, String> toStringMap(Bundle bundle) {
        Map<String, String> map = new HashMap<>();
        if (bundle == null) return map;
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            // Each value is turned into text with toString, nested Bundles included; null values
            // stay in the map as null.
            map.put(key, value != null ? value.toString() : null);
        }
        return map;
    }

    public static Bundle getBundle(String key, Bundle defaultValue, Bundle bundle) {
        Bundle value = bundle != null ? bundle.getBundle(key) : null;
        return value != null ? value : defaultValue;
    }
}
