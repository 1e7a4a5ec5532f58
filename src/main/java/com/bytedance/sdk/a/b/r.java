package com.bytedance.sdk.a.b;

import java.util.Set;

import okhttp3.Headers;

/** Response headers: a thin type over OkHttp's. */
public class r {
    private final Headers headers;

    r(Headers headers) {
        this.headers = headers;
    }

    public Set<String> b() {
        return headers.names();
    }

    public String a(String name) {
        return headers.get(name);
    }
}
