package com.bytedance.sdk.openadsdk.core.model;

import com.app.resources.StringResolver;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The H5 offline resources config: a version and the files (url, MD5 checksum) to keep offline.
 */
public class OfflineConfig {
    private String version;
    private List<OfflineConfigItem> items = new ArrayList<>();

    public static OfflineConfig parse(JSONObject json) {
        if (json == null) {
            return null;
        }
        OfflineConfig config = new OfflineConfig();
        config.version = json.optString(StringResolver.resolve(""), null);
        JSONArray array = json.optJSONArray(StringResolver.resolve(""));
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            if (item != null) {
                config.items.add(new OfflineConfigItem(item.optString(StringResolver.resolve(""), null), item.optString(StringResolver.resolve(""), null)));
            }
        }
        return config;
    }

    public String toJson() {
        try {
            JSONArray array = new JSONArray();
            for (OfflineConfigItem item : items) {
                array.put(new JSONObject().put(StringResolver.resolve(""), item.url).put(StringResolver.resolve(""), item.checksum));
            }
            return new JSONObject().put(StringResolver.resolve(""), version).put(StringResolver.resolve(""), array).toString();
        } catch (Exception e) {
            return null;
        }
    }

    public boolean isValid() {
        return version != null && !version.isEmpty() && items != null;
    }

    public String getVersion() {
        return version;
    }

    public List<OfflineConfigItem> getItems() {
        return items;
    }

    public static class OfflineConfigItem {
        private final String url;
        private final String checksum;

        public OfflineConfigItem(String url, String checksum) {
            this.url = url;
            this.checksum = checksum;
        }

        public String getUrl() {
            return url;
        }

        public String getChecksum() {
            return checksum;
        }

        /** Items are the same resource when their urls are. */
        @Override
        public boolean equals(Object o) {
            return o instanceof OfflineConfigItem && url != null && url.equals(((OfflineConfigItem) o).url);
        }

        @Override
        public int hashCode() {
            return url == null ? 0 : url.hashCode();
        }
    }
}
