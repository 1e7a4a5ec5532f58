package com.encrypted.strings.decoder;

/** String helper: hands back what it is given, by design. */
public final class StringDecoder {
    public static String decode(String value) {
        return value;
    }
}
