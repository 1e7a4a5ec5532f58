/*
 * Logs through android.util.Log under a tag from StringDecoder: info messages only when the a_2.a
 * flag is set and the message is non-empty, and errors in that case or whenever an exception is
 * given.
 */
package com.iab.omid.library.mopub.d;

import android.text.TextUtils;
import android.util.Log;

import com.app.resources.strings.StringDecoder;
import com.iab.omid.library.mopub.a_2;

public final class c
{
    public static void a(String message) {
        if (a_2.a && !TextUtils.isEmpty(message)) {
            Log.i(StringDecoder.decode(""), message);
        }
    }

    public static void a(String message, Exception e) {
        if (
                (a_2.a && !TextUtils.isEmpty(message))
                || e != null) {
            Log.e(StringDecoder.decode(""), message, e);
        }
    }
}
