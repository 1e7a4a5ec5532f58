/*
 * Fills in two strings from q nodes, keeping the first valid value seen for each, so calling a
 * repeatedly with the previous result as existing merges several nodes. The object passed as
 * existing is changed in place and returned. There are no getters, so only equals, hashCode and
 * toString expose the values.
 */
package com.applovin.impl.a;

import androidx.annotation.NonNull;

import com.app.resources.text.StringDecoder;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.impl.sdk.utils.q;

public class i {
    private String a;
    private String b;

    private i() {
    }

    /**
     * A null node or sdk throws before the try and so is not logged; other failures are logged and
     * return null.
     */
    public static i a(q node, i existing, com.applovin.impl.sdk.l sdk) {
        if (node == null) {
            throw new IllegalArgumentException(StringDecoder.resolve(""));
        }
        if (sdk == null) {
            throw new IllegalArgumentException(StringDecoder.resolve(""));
        }
        try {
            i mediaInfo = existing;
            if (mediaInfo == null) {
                mediaInfo = new i();
            }
            // A field already accepted by isValidString is kept. For example, once an earlier node
            // supplied text, a later node's differing text is ignored.
            if (!StringUtils.isValidString(mediaInfo.a)) {
                String text = node.c();
                if (StringUtils.isValidString(text)) {
                    mediaInfo.a = text;
                }
            }
            if (!StringUtils.isValidString(mediaInfo.b)) {
                // A non-String value in the map causes a ClassCastException, which is caught
                // below.
                String attribute = (String) node.b().get(StringDecoder.resolve(""));
                if (StringUtils.isValidString(attribute)) {
                    mediaInfo.b = attribute;
                }
            }
            return mediaInfo;
        } catch (Throwable throwable) {
            sdk.A().b(StringDecoder.resolve(""), StringDecoder.resolve(""), throwable);
            return null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof i)) {
                return false;
            }
            i other = (i) obj;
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
        int textHash;
        int attributeHash;
        if (a != null) {
            textHash = a.hashCode();
        } else {
            textHash = 0;
        }
        if (b != null) {
            attributeHash = b.hashCode();
        } else {
            attributeHash = 0;
        }
        // Computes 31 times the hash of a plus the hash of b, with 0 for null.
        return attributeHash + textHash * 31;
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
