package com.bytedance.sdk.openadsdk.multipro;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Encodes a value for a provider command URI (URL-safe Base64, which a query parameter carries
 * unchanged, so encoded values can be joined and encoded again) and decodes it.
 */
public class c_2 {
    private static final int FLAGS = Base64.URL_SAFE | Base64.NO_WRAP;

    public static String a(String value) {
        return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), FLAGS);
    }

    public static String b(String value) {
        return value == null ? null : new String(Base64.decode(value, FLAGS), StandardCharsets.UTF_8);
    }
}
