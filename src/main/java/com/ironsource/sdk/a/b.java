/*
 * Gathers device, app and session parameters into one static map, which a() returns as the common
 * parameter set. The constructor builds a device info provider from the Context held in the nested
 * a object and writes encoded values under resolved keys. The static a(String) can add or replace
 * one more entry at any time.
 */
package com.ironsource.sdk.a;

import android.content.Context;

import com.app.resources.StringResolver;
import com.ironsource.sdk.utils.SDKUtils;

import java.util.HashMap;
import java.util.Map;

public final class b implements com.ironsource.a.c {

    /**
     * Static and shared by all instances, so building a second b overwrites the same keys. a()
     * returns this live map itself.
     */
    private static Map<String, Object> a_4 = new HashMap<>();

    // Fills the shared parameter map with device, app and session values.
    private b(a initParams) {
        // initParams and its context must be non-null, or this throws NullPointerException.
        Context context = initParams.c;
        com.ironsource.sdk.utils.a deviceInfoProvider = com.ironsource.sdk.utils.a.a(context);

        a_4.put(StringResolver.resolve(""), SDKUtils.encodeString(deviceInfoProvider.c));
        a_4.put(StringResolver.resolve(""), SDKUtils.encodeString(deviceInfoProvider.d));
        a_4.put(StringResolver.resolve(""), deviceInfoProvider.e);
        a_4.put(StringResolver.resolve(""), SDKUtils.encodeString(deviceInfoProvider.a));
        a_4.put(StringResolver.resolve(""), SDKUtils.encodeString(deviceInfoProvider.b));
        a_4.put(StringResolver.resolve(""), SDKUtils.encodeString(context.getPackageName()));
        a_4.put(StringResolver.resolve(""), SDKUtils.encodeString(initParams.b));
        a_4.put(StringResolver.resolve(""), SDKUtils.encodeString(initParams.a));
        a_4.put(StringResolver.resolve(""), SDKUtils.encodeString(com.ironsource.sdk.utils.a.a()));
        a_4.put(StringResolver.resolve(""), SDKUtils.encodeString(initParams.d));

        // These two entries hold resolved constants rather than values read from the device or
        // initParams.
        a_4.put(StringResolver.resolve(""), StringResolver.resolve(""));
        a_4.put(StringResolver.resolve(""), StringResolver.resolve(""));

        a_4.put(StringResolver.resolve(""), com.ironsource.c.a.a(initParams.c));
    }

    /**
     * The byte argument is ignored; it only provides a public route to the private constructor.
     */
    public b(a initParams, byte unused) {
        this(initParams);
    }

    public static final class a {

        public Context c;
        public String b;
        public String a;
        public String d;

    }

    /**
     * Writes into the shared static map, so the entry is visible to every caller of a() whether it
     * runs before or after construction.
     */
    public static void a(String value) {
        a_4.put(StringResolver.resolve(""), SDKUtils.encodeString(value));
    }

    @Override
    public final Map<String, Object> a() {
        return a_4;
    }
}
