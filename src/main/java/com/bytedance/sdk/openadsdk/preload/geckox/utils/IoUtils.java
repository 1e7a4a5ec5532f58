/*
 * Null-tolerant close helpers: the Closeable version swallows any Exception from close, while the
 * Cursor version only skips null and lets close failures propagate.
 */
package com.bytedance.sdk.openadsdk.preload.geckox.utils;

import android.database.Cursor;

import java.io.Closeable;

public class IoUtils {
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (Exception ignored) {
        }
    }

    public static void closeQuietly(Cursor cursor) {
        if (cursor != null) {
            cursor.close();
        }
    }
}
