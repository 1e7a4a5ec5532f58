/*
 * Wraps an OkHttp response, giving its status, success flag, message, headers and body through
 * this package's types.
 */
package com.bytedance.sdk.a.b;

import okhttp3.Response;

/** An HTTP response: a thin type over OkHttp's. */
public class aa {
    private final Response response;

    aa(Response response) {
        this.response = response;
    }

    public int c() {
        return response.code();
    }

    public boolean d() {
        return response.isSuccessful();
    }

    public String e() {
        return response.message();
    }

    /**
     * Builds a new header wrapper on each call.
     */
    public r g() {
        return new r(response.headers());
    }

    /**
     * Null when OkHttp has no body, so callers must check before reading.
     */
    public ab h() {
        return response.body() == null ? null : new ab(response.body());
    }

    public void close() {
        response.close();
    }
}
