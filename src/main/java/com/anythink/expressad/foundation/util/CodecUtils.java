/*
 * Encodes and decodes text as UTF-8 Base64 with no line breaks, so encode("ab") gives "YWI=" and
 * decode("YWI=") gives "ab"; null input gives an empty string both ways.
 */
package com.anythink.expressad.foundation.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** Base64 text codec for parameters carried in settings and bridge URLs. */
public final class CodecUtils {
    public static String encode(String str) {
        if (str == null) {
            return "";
        }
        return Base64.encodeToString(str.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String decode(String str) {
        if (str == null) {
            return "";
        }
        try {
            return new String(Base64.decode(str, Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }
}
