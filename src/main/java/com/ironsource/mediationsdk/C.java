package com.ironsource.mediationsdk;

import android.content.Context;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

/**
 * Starts the SDK: sets up the event reporting towards the app setting {@code ad_server_url}, then creates
 * the SDK facade with its storage, controllers and lifecycle callbacks.
 */
public final class C {

    private static C a;

    public final Set<IronSource.AD_UNIT> b = EnumSet.noneOf(IronSource.AD_UNIT.class);
    public com.ironsource.sdk.e_2 c;

    private C() {
    }

    public static synchronized C a() {
        if (a == null) {
            a = new C();
        }
        return a;
    }

    // The flag turns on the log of each reported event; the listener hears the offerwall's init.
    public synchronized void a(Context context, String appKey, boolean logEvents,
                               com.ironsource.sdk.j.e listener, IronSource.AD_UNIT... adUnits) {
        Collections.addAll(b, adUnits);
        String server = context.getString(glare.flashlight.best.flashlight.R.string.ad_server_url);
        com.ironsource.a.a.a_2 config = new com.ironsource.a.a.a_2(server + "/ironsource/events");
        config.b = true;
        config.d = new com.ironsource.sdk.a.c();
        config.e = logEvents;
        com.ironsource.sdk.a.b.a params = new com.ironsource.sdk.a.b.a();
        params.c = context.getApplicationContext();
        params.b = appKey;
        com.ironsource.sdk.a.d.a(new com.ironsource.a.a(config), new com.ironsource.sdk.a.b(params, (byte) 0));
        c = com.ironsource.sdk.d.b.a(appKey, null, context);
        if (listener != null && b.contains(IronSource.AD_UNIT.OFFERWALL)) {
            c.a(appKey, null, Collections.emptyMap(), listener);
        }
    }
}
