package com.app.resources;

/** String helper: hands back what it is given, by design. */
public final class pv {
    public static String b(String value) {
        return value;
    }
}
