/*
 * Holds a reward validation's code and parameters. Instances are made only through the static
 * factories.
 */
package com.applovin.impl.sdk.b;

import java.util.Collections;
import java.util.Map;

/**
 * The server's answer to a reward validation: its code and its parameters.
 */
public class c {
    private final String a;
    private final Map<String, String> b;

    private c(String code, Map<String, String> params) {
        this.a = code;
        this.b = params;
    }

    public static c a(String code) {
        return a(code, Collections.<String, String>emptyMap());
    }

    public static c a(String code, Map<String, String> params) {
        // A null map becomes an empty one, so a() never returns null. A non-null map is stored
        // without copying.
        return new c(code, params != null ? params : Collections.<String, String>emptyMap());
    }

    public Map<String, String> a() {
        return b;
    }

    public String b() {
        return a;
    }

    @Override
    public String toString() {
        return "RewardResult{code=" + a + ", params=" + b + "}";
    }
}
