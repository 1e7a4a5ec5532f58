/*
 * Holds a lazily created singleton that owns one com.ironsource.a.b tracker. a(config,
 * infoProvider) has to run before events are sent, because a(eventType, ...) logs and drops every
 * event while no tracker exists.
 */
package com.ironsource.sdk.a;

import android.util.Log;

import com.app.resources.StringResolver;

import java.util.HashMap;
import java.util.Map;

public final class d {

    private com.ironsource.a.b b;
    private static d a;

    private d() {

    }

    private static d a() {
        if (a == null)
            a = new d();
        return a;
    }

    public static void a(com.ironsource.a.a config, b infoProvider) {
        try {
            // A null config leaves any earlier tracker in place. An exception while building the
            // tracker is printed and swallowed.
            if (config != null)
                a().b = new com.ironsource.a.b(config, infoProvider);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void a(f.a eventType) {
        a(eventType, new HashMap<>());
    }

    public static void a(f.a eventType, Map<String, Object> extraParams) {
        com.ironsource.a.b bridge = a().b;
        if (bridge == null) {
            // no tracker has been set up yet
            Log.d(StringResolver.resolve(""), StringResolver.resolve(""));
            return;
        }
        // The event's b field is written into the caller's own map, which changes it. A null map
        // is passed on to the tracker as null.
        if (extraParams != null)
            extraParams.put(StringResolver.resolve(""), eventType.b);

        bridge.a(eventType.a, extraParams);
    }
}
