package com.applovin.impl.sdk.utils;

import android.content.Context;

/**
 * Resource helpers.
 */
public class f {
    /**
     * The colour of the resource.
     */
    public static int a(int colorResource, Context context) {
        return context.getResources().getColor(colorResource, context.getTheme());
    }
}
