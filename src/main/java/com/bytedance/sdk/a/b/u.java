package com.bytedance.sdk.a.b;

import okhttp3.MediaType;

/** A media type: a thin type over OkHttp's. */
public class u {
    final MediaType type;

    private u(MediaType type) {
        this.type = type;
    }

    /** The parsed media type; its type is null when the text is not one. */
    public static u a(String text) {
        return new u(MediaType.parse(text));
    }
}
