package com.bytedance.sdk.openadsdk.preload.a;

import com.bytedance.sdk.openadsdk.preload.a.d.a;
import com.bytedance.sdk.openadsdk.preload.a.d.c;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/** A JSON type adapter: a thin type over Gson's, writing through {@link c} and reading through {@link a}. */
public abstract class v extends TypeAdapter<Object> {

    public abstract void a(c out, Object value) throws IOException;

    public abstract Object b(a in) throws IOException;

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        a(new c(out), value);
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        return b(new a(in));
    }
}
