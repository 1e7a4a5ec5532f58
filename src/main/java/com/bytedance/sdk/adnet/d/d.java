/*
 * Wraps Android logging: a writes a warning, b a debug entry, both under the caller's tag.
 */
package com.bytedance.sdk.adnet.d;

import android.util.Log;

/** Log of the adnet config. */
public class d {
    public static void a(String tag, String message) {
        Log.w(tag, message);
    }

    public static void b(String tag, String message) {
        Log.d(tag, message);
    }
}
