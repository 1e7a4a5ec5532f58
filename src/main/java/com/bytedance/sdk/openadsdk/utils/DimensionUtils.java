package com.bytedance.sdk.openadsdk.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/** Screen sizes ({@link ag} is its short-named twin). */
public class DimensionUtils {
    /** The screen's width and height in px. */
    public static int[] b(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }
}
