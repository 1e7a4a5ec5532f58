package com.bytedance.sdk.openadsdk.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** Reads a Base64 index of a video package; null when it is not Base64. */
public class ContentDecoder {

    public static String decode(String content) {
        try {
            return new String(Base64.decode(content, Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
