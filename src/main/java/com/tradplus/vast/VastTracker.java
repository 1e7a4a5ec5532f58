/*
 * Wraps one tracking URL string in an immutable object that can only be created through its
 * Builder, which passes the content through unchanged, null included.
 */
package com.tradplus.vast;

/** A VAST tracking URL. */
public class VastTracker {

    private final String content;

    private VastTracker(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public static class Builder {
        private final String content;

        public Builder(String content) {
            this.content = content;
        }

        public VastTracker build() {
            return new VastTracker(content);
        }
    }
}
