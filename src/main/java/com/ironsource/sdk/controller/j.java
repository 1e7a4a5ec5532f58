/*
 * Keeps ad units in a map from product type to a map from unit name to unit. Reads and writes hold
 * the instance lock, and the factory stores each new unit through the same synchronized write.
 */
package com.ironsource.sdk.controller;

import com.ironsource.sdk.g.c;
import com.ironsource.sdk.g.d;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

/** The ad units by product type and name. */
public final class j {

    private final Map<d.e, Map<String, c>> a = new EnumMap<>(d.e.class);

    public final synchronized c a(d.e type, String name) {
        Map<String, c> units = a.get(type);
        // Returns null both when the type has no units yet and when the name is absent.
        return units == null ? null : units.get(name);
    }

    public final synchronized void a(d.e type, String name, c unit) {
        Map<String, c> units = a.get(type);
        if (units == null) {
            units = new HashMap<>();
            a.put(type, units);
        }
        units.put(name, unit);
    }

    public final c a(d.e type, String name, Map<String, String> params, com.ironsource.sdk.j.a_2 listener) {
        // The name is passed as both of the first two constructor arguments; a unit already stored
        // under this type and name is replaced.
        c unit = new c(name, name, params, listener);
        a(type, name, unit);
        return unit;
    }
}
