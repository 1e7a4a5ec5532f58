package com.ironsource.sdk.a;

import com.app.resources.StringResolver;

import java.util.Map;

public class e {

    private int a;
    private int b;
    private int c;

    public e() {

    }

    public e(int priority, int retryCount, int delay) {
        this.a = priority;
        this.b = retryCount;
        this.c = delay;
    }

    // Falls back to the default value when the flag is absent.
    public static com.ironsource.sdk.g.d.e a(com.ironsource.sdk.g.c adUnit, com.ironsource.sdk.g.d.e defaultValue) {
        if (adUnit == null)
            return defaultValue;
        Map<String, String> extras = adUnit.d;
        if (extras == null)
            return defaultValue;
        if (extras.get(StringResolver.resolve("")) == null)
            return defaultValue;

        return Boolean.parseBoolean(adUnit.d.get(StringResolver.resolve(""))) ? com.ironsource.sdk.g.d.e.e : com.ironsource.sdk.g.d.e.c;
    }

    public static boolean a(com.ironsource.sdk.g.c adUnit) {
        if (adUnit == null || adUnit.d == null)
            return false;
        if (adUnit.d.get(StringResolver.resolve("")) == null)
            return false;
        return Boolean.parseBoolean(adUnit.d.get(StringResolver.resolve("")));
    }

    public int a() {
        return b;
    }

    public int b() {
        return c;
    }
}
