package com.ironsource.mediationsdk;

import com.ironsource.mediationsdk.logger.IronLog;
import com.ironsource.mediationsdk.logger.IronSourceError;

/** The interstitial's outcome as the app sees it: the last load failure. */
public final class y {

    private static final y a = new y();

    public IronSourceError b_2;

    private y() {
    }

    public static y a() {
        return a;
    }

    public synchronized void b(IronSourceError error) {
        b_2 = error;
        IronLog.INTERNAL.error("interstitial load failed: " + error);
    }
}
