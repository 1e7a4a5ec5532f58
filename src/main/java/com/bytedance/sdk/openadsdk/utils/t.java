package com.bytedance.sdk.openadsdk.utils;

import android.content.Context;

/** Network helpers under the short name: see {@link NetworkUtils}. */
public class t extends NetworkUtils {
    public static boolean a(Context context) {
        return isNetworkAvailable(context);
    }
}
