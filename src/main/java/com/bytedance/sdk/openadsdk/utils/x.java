/*
 * Looks up strings, drawables and view ids by name in the app's package; a missing drawable or id
 * gives 0.
 */
package com.bytedance.sdk.openadsdk.utils;

import android.content.Context;

/** The app's resources looked up by name: see {@link ResourceUtils}. */
public class x extends ResourceUtils {
    public static String a(Context context, String name) {
        int id = id(context, name, "string");
        // A missing string gives an empty text rather than a failing lookup.
        return id == 0 ? "" : context.getString(id);
    }

    public static int d(Context context, String name) {
        return id(context, name, "drawable");
    }

    public static int e(Context context, String name) {
        return id(context, name, "id");
    }
}
