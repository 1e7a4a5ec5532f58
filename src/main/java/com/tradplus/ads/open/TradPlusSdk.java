package com.tradplus.ads.open;

import android.content.Context;

import com.tradplus.ads.mgr.cache.AutoLoadManager;

/** The com.tradplus SDK's start: keeps the app context and app id, and starts the auto-load check. */
public class TradPlusSdk {

    private static Context context;
    private static String appId;

    public static synchronized void initSdk(Context ctx, String id) {
        context = ctx.getApplicationContext();
        appId = id;
        AutoLoadManager.getInstance();
    }

    public static Context getContext() {
        return context;
    }

    public static String getAppId() {
        return appId;
    }
}
