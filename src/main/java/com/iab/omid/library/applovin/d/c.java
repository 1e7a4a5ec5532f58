/*
 * Writes messages through android.util.Log under a resolved tag. Info lines need the a_2.a flag
 * and non-empty text. Error lines are written whenever an exception is given, or when the flag is
 * set and the text is non-empty.
 */
package com.iab.omid.library.applovin.d;

import android.text.TextUtils;
import android.util.Log;

import com.app.resources.StringResolver;
import com.iab.omid.library.applovin.a_2;

public final class c
{
    public static void a(final String s) {
        if (a_2.a && !TextUtils.isEmpty(s)) {
            Log.i(StringResolver.resolve(""), s);
        }
    }
    
    public static void a(final String s, final Exception ex) {
        if ((a_2.a && !TextUtils.isEmpty(s)) || ex != null) {
            Log.e(StringResolver.resolve(""), s, ex);
        }
    }
}
