/*
 * Forwards each short-named logging call unchanged to Logger2, adding no logic: a goes to log, b
 * goes to info and d goes to d.
 */
package com.anythink.core.common.util;

/**
 * Short-named twin of {@link Logger2}.
 */
public final class e {

    private e() {
    }

    public static void a(String tag, String msg) {
        Logger2.log(tag, msg);
    }

    public static void b(String tag, String msg) {
        Logger2.info(tag, msg);
    }

    public static void d(String tag, String msg) {
        Logger2.d(tag, msg);
    }
}
