package com.anythink.core.common.model;

import android.text.TextUtils;

import com.app.resources.StringResolver;

import org.json.JSONObject;

/**
 * A short-named own-offer placement's settings ({@link TrackingConfig}), built from its JSON: besides the ad source's,
 * the ad size ("WxH"), the cache mode and how many recently shown offers a request excludes.
 */
public final class x extends TrackingConfig {
    private String size = "";
    private String cacheMode = "";
    private int recentCount;

    /** The header of the given JSON; null when there is none. */
    public static x c(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(json);
            x config = new x();
            config.fill(object);
            config.size = object.optString(StringResolver.resolve(""));
            config.cacheMode = object.optString(StringResolver.resolve(""));
            config.recentCount = object.optInt(StringResolver.resolve(""));
            return config;
        } catch (Exception e) {
            return null;
        }
    }

    public String getSize() {
        return size;
    }

    public String getCacheMode() {
        return cacheMode;
    }

    /** How many recently shown offers are kept to be excluded. */
    public int H() {
        return recentCount;
    }
}
