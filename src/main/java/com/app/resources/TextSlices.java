/*
 * Drops a leading count of characters from a string and rejects negative counts.
 */
package com.app.resources;

public final class TextSlices {

    private TextSlices() {
    }

    /** The text without its first count characters. */
    public static String cut(String text, int count) {
        if (count < 0) {
            throw new IllegalArgumentException("Requested character count " + count + " is less than zero.");
        }
        // A count past the end is clamped to the length, so cut("ab", 5) returns an empty string.
        return text.substring(Math.min(count, text.length()));
    }
}
