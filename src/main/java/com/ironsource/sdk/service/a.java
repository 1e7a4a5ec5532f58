package com.ironsource.sdk.service;

import java.util.HashMap;
import java.util.Map;

/** When each ad unit's last call began, to report how long it took. */
public final class a {

    private static final Map<String, Long> a = new HashMap<>();

    private a() {
    }

    public static synchronized void a(String name, long time) {
        a.put(name, time);
    }

    public static synchronized void b(String name) {
        a.remove(name);
    }

    // Milliseconds since the call began, or -1 when none is running.
    public static synchronized Object c(String name) {
        Long start = a.get(name);
        return start == null ? -1L : System.currentTimeMillis() - start;
    }
}
