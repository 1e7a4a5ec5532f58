/*
 * An immutable header name and value; a header sent with several values becomes several Header
 * objects.
 */
package com.bytedance.sdk.adnet.core;

/** One HTTP header. */
public class Header {
    private final String name;
    private final String value;

    public Header(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
