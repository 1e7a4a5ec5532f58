/*
 * Wraps an OkHttp response body, giving its declared length, a byte stream or the whole text.
 */
package com.bytedance.sdk.a.b;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

/** A response body: a thin type over OkHttp's. */
public class ab {
    private final ResponseBody body;

    ab(ResponseBody body) {
        this.body = body;
    }

    /**
     * OkHttp answers -1 when the length is unknown.
     */
    public long b() {
        return body.contentLength();
    }

    public InputStream c() {
        return body.byteStream();
    }

    /**
     * Reads the whole body at once; OkHttp lets a body be consumed only once.
     */
    public String e() throws IOException {
        return body.string();
    }

    public void close() {
        body.close();
    }
}
