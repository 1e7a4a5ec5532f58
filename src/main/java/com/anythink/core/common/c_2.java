/*
 * Formats a key and an optional stack trace into one debug log message, through a single instance
 * created when the class loads.
 */
package com.anythink.core.common;

import com.anythink.core.common.util.Logger2;

/**
 * Logs the call stacks that the loader records for diagnosis.
 */
public final class c_2 {

    private static final c_2 instance = new c_2();

    private c_2() {
    }

    public static c_2 a() {
        return instance;
    }

    public void a(String key, StackTraceElement[] stackTrace) {
        StringBuilder builder = new StringBuilder(key);
        // A null trace logs just the key; otherwise each frame gets its own indented "at" line
        // under the key.
        if (stackTrace != null) {
            for (StackTraceElement element : stackTrace) {
                builder.append("\n  at ").append(element);
            }
        }
        Logger2.debug("c_2", builder.toString());
    }
}
