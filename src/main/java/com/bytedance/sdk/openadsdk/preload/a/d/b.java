package com.bytedance.sdk.openadsdk.preload.a.d;

import com.google.gson.stream.JsonToken;

/** The JSON token kinds, in the order of Gson's {@link JsonToken} (g number, h boolean, i null). */
public enum b {
    a, b, c, d, e, f, g, h, i, j;

    static b of(JsonToken token) {
        return values()[token.ordinal()];
    }
}
