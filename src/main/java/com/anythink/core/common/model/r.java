package com.anythink.core.common.model;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * A short-named ad source header ({@link j}), built from its JSON.
 */
public final class r extends j {

    /** The header of the given JSON; null when there is none. */
    public static r c(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            r config = new r();
            config.fill(new JSONObject(json));
            return config;
        } catch (Exception e) {
            return null;
        }
    }
}
