/*
 * Short-named alias of JsonObjectRequest; method, URL, optional JSON body and optional listener
 * pass unchanged to its constructor.
 */
package com.bytedance.sdk.adnet.request;

import androidx.annotation.Nullable;

import com.bytedance.sdk.adnet.core.m;

import org.json.JSONObject;

/** {@link JsonObjectRequest} under its short name. */
public class h extends JsonObjectRequest {
    public h(int method, String url, @Nullable JSONObject body, @Nullable m.a<JSONObject> listener) {
        super(method, url, body, listener);
    }
}
