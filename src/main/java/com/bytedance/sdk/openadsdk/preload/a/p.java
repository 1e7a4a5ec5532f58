package com.bytedance.sdk.openadsdk.preload.a;

import com.google.gson.JsonParseException;

/** JSON that does not fit its type: a Gson parse exception. */
public class p extends JsonParseException {
    public p(String message) {
        super(message);
    }
}
