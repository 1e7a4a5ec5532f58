package com.anythink.core.common.model;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * A short-named offer tracking ({@link AdSource}), built from its JSON.
 */
public final class y extends AdSource {

    /** The tracking of the given JSON; null when there is none. */
    public static y a(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            y source = new y();
            source.fill(new JSONObject(json));
            return source;
        } catch (Exception e) {
            return null;
        }
    }
}
