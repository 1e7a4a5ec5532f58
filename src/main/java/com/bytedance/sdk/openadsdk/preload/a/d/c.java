/*
 * Wraps a Gson JsonWriter for null and Boolean values, and both calls return this so that writes
 * can be chained.
 */
package com.bytedance.sdk.openadsdk.preload.a.d;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/** A JSON writer: a thin type over Gson's writer. */
public class c {
    private final JsonWriter writer;

    public c(JsonWriter writer) {
        this.writer = writer;
    }

    public c f() throws IOException {
        writer.nullValue();
        return this;
    }

    /**
     * A null Boolean writes JSON null.
     */
    public c a(Boolean value) throws IOException {
        writer.value(value);
        return this;
    }
}
