package com.applovin.impl.sdk.utils;

/**
 * Builds a log message of lines: section lines and key-value lines.
 */
public class k {
    private final StringBuilder a = new StringBuilder();

    /**
     * Adds a rule line.
     */
    public k a() {
        a.append("\n========================================");
        return this;
    }

    public k a(String line) {
        a.append('\n').append(line);
        return this;
    }

    public k a(String key, Object value) {
        a.append('\n').append(key).append(": ").append(value);
        return this;
    }

    @Override
    public String toString() {
        return a.toString();
    }
}
