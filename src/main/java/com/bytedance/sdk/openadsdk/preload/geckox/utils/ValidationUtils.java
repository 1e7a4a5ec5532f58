/*
 * Throws IllegalArgumentException for a null Context; any non-null context passes.
 */
package com.bytedance.sdk.openadsdk.preload.geckox.utils;

import android.content.Context;

public class ValidationUtils {
    public static void validate(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }
    }
}
