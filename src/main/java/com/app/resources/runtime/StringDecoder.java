package com.app.resources.runtime;

/** String helper: hands back what it is given, by design. */
public final class StringDecoder {
    public static String resolve(String value) {
        return value;
    }
}
