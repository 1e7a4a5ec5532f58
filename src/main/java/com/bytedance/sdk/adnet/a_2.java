/*
 * Gives the cache directory path that AdNetSdk reports for the context.
 */
package com.bytedance.sdk.adnet;

import android.content.Context;

/** The stack's cache directory. */
public class a_2 {
    public static String b(Context context) {
        return AdNetSdk.getCachePath(context);
    }
}
