/*
 * Holds one credential entry read from JSON, with the key defaulting to an empty string and the
 * value to null when absent.
 */
package com.applovin.impl.mediation.debugger.model;

import androidx.annotation.Nullable;

import com.applovin.impl.sdk.l;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.app.resources.StringResolver;

import org.json.JSONObject;

public class NetworkCredential {

    private final String key;
    @Nullable
    private final String value;

    public NetworkCredential(JSONObject json, l sdk) {
        this.key = JsonUtils.getString(json, StringResolver.resolve(""), "");
        // Null rather than empty when the field is missing, so callers must check before use.
        this.value = JsonUtils.getString(json, StringResolver.resolve(""), null);
    }

    public String getKey() {
        return key;
    }

    @Nullable
    public String getValue() {
        return value;
    }

}
