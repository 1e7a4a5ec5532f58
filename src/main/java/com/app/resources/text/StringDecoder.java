package com.app.resources.text;

/** String helper: hands back what it is given, by design. */
public final class StringDecoder {
    public static String resolve(String value) {
        return value;
    }

    public static String decode(String value) {
        return value;
    }
}
