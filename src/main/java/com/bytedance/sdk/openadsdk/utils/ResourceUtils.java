package com.bytedance.sdk.openadsdk.utils;

import android.content.Context;

/** The app's resources looked up by name ({@link x} is its short-named twin). */
public class ResourceUtils {
    static int id(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /** A layout's id. */
    public static int f(Context context, String name) {
        return id(context, name, "layout");
    }

    /** An integer resource's value; 0 when there is none of that name. */
    public static int l(Context context, String name) {
        int id = id(context, name, "integer");
        return id == 0 ? 0 : context.getResources().getInteger(id);
    }
}
