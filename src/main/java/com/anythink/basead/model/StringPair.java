/*
 * Holds two public, mutable strings set by the constructor; getSecond and c both return the
 * second, and describe joins both between resolved fixed text.
 */
package com.anythink.basead.model;

import com.app.resources.StringResolver;

public final class StringPair implements f {
    public String first;
    public String second;

    public StringPair(String str, String str2) {
        this.first = str;
        this.second = str2;
    }

    public final String getFirst() {
        return this.first;
    }

    public final String getSecond() {
        return this.second;
    }

    /** The message. */
    @Override
    public final String c() {
        return this.second;
    }

    /**
     * A null field prints as the text null through string concatenation.
     */
    public final String describe() {
        return StringResolver.resolve("") + this.first + StringResolver.resolve("") + this.second + StringResolver.resolve("");
    }
}
