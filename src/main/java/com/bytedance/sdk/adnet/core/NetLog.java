package com.bytedance.sdk.adnet.core;

import android.util.Log;

/** The log of the adnet stack under its long name; see {@link o}. */
public class NetLog extends o {
    public static void error(Throwable tr, String format, Object[] args) {
        Log.e(TAG, args == null || args.length == 0 ? format : String.format(format, args), tr);
    }
}
