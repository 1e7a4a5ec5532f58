/*
 * A singleton over the SDK's private preferences file. a(Context) must run first because a()
 * returns null until then; later init calls keep the first instance.
 */
package com.ironsource.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** The SDK's preferences. */
public final class b {

    private static b b;

    public SharedPreferences a;

    private b(Context context) {
        a = context.getSharedPreferences("ironsource_sdk", Context.MODE_PRIVATE);
    }

    public static synchronized void a(Context context) {
        if (b == null) {
            b = new b(context.getApplicationContext());
        }
    }

    public static synchronized b a() {
        return b;
    }

    // Keeps the SDK version that last ran.
    public final void a(String version) {
        // apply() writes in the background and reports no failure to the caller.
        a.edit().putString("sdk_version", version).apply();
    }
}
