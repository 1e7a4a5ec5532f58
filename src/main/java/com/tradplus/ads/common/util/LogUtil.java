package com.tradplus.ads.common.util;

import android.util.Log;

/** The com.tradplus SDK's own debug log. */
public class LogUtil {

    public static void ownShow(String message) {
        Log.d("TradPlus", message);
    }
}
