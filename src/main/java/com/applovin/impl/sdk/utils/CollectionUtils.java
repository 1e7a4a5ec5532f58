package com.applovin.impl.sdk.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Comma-separated lists.
 */
public class CollectionUtils {
    /**
     * The comma-separated items of the text, trimmed; empty for empty text.
     */
    public static List<String> explode(String text) {
        return explode(text, ",");
    }

    /**
     * The items of the text between the separators, trimmed; empty for empty text.
     */
    public static List<String> explode(String text, String separator) {
        if (TextUtils.isEmpty(text)) return new ArrayList<>();
        List<String> items = new ArrayList<>();
        for (String item : TextUtils.split(text, java.util.regex.Pattern.quote(separator))) {
            items.add(item.trim());
        }
        return items;
    }

    /**
     * The first {@code count} items joined by commas.
     */
    public static String implode(List<String> items, int count) {
        if (items == null || items.isEmpty()) return "";
        return TextUtils.join(",", items.subList(0, Math.min(count, items.size())));
    }

    public static List<String> removeTrimmedEmptyStrings(List<String> items) {
        if (items == null) return Collections.emptyList();
        List<String> result = new ArrayList<>(items.size());
        for (String item : items) {
            if (item != null && !item.trim().isEmpty()) result.add(item);
        }
        return result;
    }

    public static org.json.JSONObject toJson(java.util.Map<String, String> map) {
        return new org.json.JSONObject(map);
    }
}
