package com.bytedance.sdk.openadsdk.k.g;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class d {

    /** Charset of the proxy's request lines. */
    public static final Charset a = StandardCharsets.UTF_8;

    /** Parses a decimal number; 0 when it is not one. */
    public static int b(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
