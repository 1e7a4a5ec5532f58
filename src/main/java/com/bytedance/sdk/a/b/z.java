package com.bytedance.sdk.a.b;

import okhttp3.RequestBody;

/** A request body: a thin type over OkHttp's. */
public class z {
    final RequestBody body;

    private z(RequestBody body) {
        this.body = body;
    }

    public static z a(u type, String content) {
        return new z(RequestBody.create(content, type == null ? null : type.type));
    }
}
