package com.anythink.core.common.model;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * A short-named ad source header ({@link j}); it is built from its JSON, and its values are set by the loader.
 */
public final class x extends j {

    /** The header of the given JSON; null when there is none. */
    public static x c(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            new JSONObject(json);
            return new x();
        } catch (Exception e) {
            return null;
        }
    }
}
