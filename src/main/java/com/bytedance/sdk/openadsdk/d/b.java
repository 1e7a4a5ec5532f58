/*
 * Tells whether the given string equals any of three fixed values taken from StringDecoder.
 */
package com.bytedance.sdk.openadsdk.d;

import com.app.resources.strings.StringDecoder;

public class b {
    public static boolean a(String s) {
        return StringDecoder.resolve("").equals(s)
                || StringDecoder.resolve("").equals(s)
                || StringDecoder.resolve("").equals(s);
    }
}
