/*
 * Holds two strings, an optional extras map, an a_2 value, a counter and a flag. a() merges the
 * strings and the extras into a fresh parameter map.
 */
package com.ironsource.sdk.g;

import com.app.resources.StringResolver;
import com.ironsource.sdk.j.a_2;

import java.util.HashMap;
import java.util.Map;

public final class c {
    /**
     * Starts at -1 and is not set by the constructor.
     */
    public int c = -1;

    public String b;
    public String a;
    public a_2 g;
    public Map<String, String> d;
    public int e;
    public boolean f;

    public c(String placementName, String adUnitId, Map<String, String> extras, a_2 format) {
        this.b = placementName;
        this.a = adUnitId;
        this.d = extras;
        this.g = format;
        this.e = 0;
        this.f = false;
    }

    public final Map<String, String> a() {
        // A new map is built on each call, so callers can change it freely; extras are copied
        // last, so an extra with one of the two fixed keys overwrites that entry.
        Map<String, String> params = new HashMap<String, String>(); 

        params.put(StringResolver.resolve(""), this.b);
        params.put(StringResolver.resolve(""), this.a);

        // A null extras map adds nothing.
        if (this.d != null) {
            params.putAll(d);
        }
        return params;
    }

    /**
     * Only this write to e is synchronized; the other fields are read and written without a lock.
     */
    public final synchronized void a(int value) {
        this.e = value;
    }

}
