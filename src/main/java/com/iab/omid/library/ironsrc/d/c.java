/*
 * Writes info and error logs under a fixed tag. Info logs need a_2.a to be true and a non-empty
 * message. Error logs are written either under that condition or whenever an exception is given.
 */
package com.iab.omid.library.ironsrc.d;

import android.text.TextUtils;
import android.util.Log;

import com.app.resources.StringResolver;
import com.iab.omid.library.ironsrc.a_2;

public final class c {
    public static void a(String message) {
        if (a_2.a && !TextUtils.isEmpty(message)) {
            Log.i(StringResolver.resolve(""), message);
        }

    }

    public static void a(String message, Exception e) {
        if (a_2.a && !TextUtils.isEmpty(message) || e != null) {
            Log.e(StringResolver.resolve(""), message, e);
        }

    }
}
