/*
 * Immutable header key and value; two pairs are equal when both strings match, and hashCode mixes
 * the key hash with the value hash so that equal pairs hash alike.
 */
package com.anythink.expressad.foundation.net.model;

import android.text.TextUtils;

import com.app.resources.StringResolver;

public final class HeaderPair {
    private final String value;
    private final String key;

    public HeaderPair(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public final String getKey() {
        return this.key;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, not a subtype; TextUtils.equals counts two null strings
        // as equal.
        if (obj != null && HeaderPair.class == obj.getClass()) {
            HeaderPair headerPair = (HeaderPair) obj;
            return TextUtils.equals(this.key, headerPair.key) && TextUtils.equals(this.value, headerPair.value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Key hash times 31 plus value hash: for example, a key hash of 2 and a value hash of 5
        // give 2 * 31 + 5 = 67.
        return (this.key.hashCode() * 31) + this.value.hashCode();
    }

    @Override
    public final String toString() {
        return StringResolver.resolve("") + this.key + StringResolver.resolve("") + this.value + StringResolver.resolve("");
    }
}
