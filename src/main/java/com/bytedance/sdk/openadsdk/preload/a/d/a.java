/*
 * Wraps a Gson JsonReader and exposes only peeking, booleans, nulls and ints, each passed through
 * as one call.
 */
package com.bytedance.sdk.openadsdk.preload.a.d;

import com.google.gson.stream.JsonReader;

import java.io.IOException;

/** A JSON reader: a thin type over Gson's reader. */
public class a {
    private final JsonReader reader;

    public a(JsonReader reader) {
        this.reader = reader;
    }

    /**
     * Maps the peeked Gson token to b by ordinal, so b must keep Gson's token order.
     */
    public b f() throws IOException {
        return b.of(reader.peek());
    }

    public boolean i() throws IOException {
        return reader.nextBoolean();
    }

    public void j() throws IOException {
        reader.nextNull();
    }

    public int m() throws IOException {
        return reader.nextInt();
    }
}
