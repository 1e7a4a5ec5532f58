package com.bytedance.sdk.openadsdk.core.report;

import android.os.SystemClock;

/** Guards ad clicks against a double tap: a click within half a second of the last one does not count. */
public class d {
    private static long lastClick;

    public static synchronized boolean a() {
        long now = SystemClock.elapsedRealtime();
        if (lastClick != 0 && now - lastClick < 500) {
            return false;
        }
        lastClick = now;
        return true;
    }
}
