/*
 * Turns UTF-8 text or raw bytes into single-line Base64 and back. Null text and undecodable input
 * both yield an empty string rather than an exception.
 */
package com.anythink.core.common.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Encodes request parameters for the wire and decodes wrapped replies (Base64 of UTF-8 text).
 */
public final class ParamCodec {

    private ParamCodec() {
    }

    /**
     * Null gives "", and NO_WRAP keeps the output on one line, so encode("ab") returns "YWI=" with
     * no trailing newline.
     */
    public static String encode(String text) {
        if (text == null) {
            return "";
        }
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * Same as encode.
     */
    public static String encodeText(String text) {
        return encode(text);
    }

    public static String encodeBytes(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    public static String decode(String text) {
        if (text == null) {
            return "";
        }
        try {
            return new String(Base64.decode(text, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }
}
