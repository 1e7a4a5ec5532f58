/*
 * Pairs one value looked up in node.b() with node.c() and provides null-safe equality and hashing
 * over the pair. A null argument raises IllegalArgumentException before the try, so it escapes to
 * the caller, while any later failure is logged through sdk.A() and returns null. Inside b.a a
 * null result is skipped, but a thrown exception ends the whole of b.a with null.
 */
package com.applovin.impl.a;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.resources.text.StringDecoder;
import com.applovin.impl.sdk.utils.q;

public class g {
    private final String a;
    private final String b;

    private g(String key, String value) {
        a = key;
        b = value;
    }

    @Nullable
    public static g a(q node, com.applovin.impl.sdk.l sdk) {
        if (node == null) {
            throw new IllegalArgumentException(StringDecoder.resolve(""));
        }
        if (sdk == null) {
            throw new IllegalArgumentException(StringDecoder.resolve(""));
        }
        try {
            // The key is null when the map has no matching entry; neither part is checked before
            // being stored.
            String key = (String) node.b().get(StringDecoder.resolve(""));
            String value = node.c();
            return new g(key, value);
        } catch (Throwable throwable) {
            sdk.A().b(StringDecoder.resolve(""), StringDecoder.resolve(""), throwable);
            return null;
        }
    }

    public String a() {
        return a;
    }

    public String b() {
        return b;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // getClass is used, so a subclass instance never compares equal.
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            g other = (g) obj;
            if (a != null) {
                if (!a.equals(other.a)) {
                    return false;
                }
            } else if (other.a != null) {
                return false;
            }
            if (b != null) {
                return b.equals(other.b);
            } else if (other.b != null) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int keyHash;
        int valueHash;
        if (a != null) {
            keyHash = a.hashCode();
        } else {
            keyHash = 0;
        }
        if (b != null) {
            valueHash = b.hashCode();
        } else {
            valueHash = 0;
        }
        // Computes 31 times the key hash plus the value hash, with 0 for null; for example, hashes
        // 2 and 5 give 67.
        return valueHash + keyHash * 31;
    }

    @Override
    @NonNull
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(StringDecoder.resolve(""));
        stringBuilder.append(a);
        stringBuilder.append("");
        stringBuilder.append(StringDecoder.resolve(""));
        stringBuilder.append(b);
        stringBuilder.append("");
        return stringBuilder.toString();
    }
}
