/*
 * Collects the b values built from a node's children into a list, optionally extending the list of
 * an earlier c. When existing is given, the new c wraps the same list object, so existing also
 * sees every item added here; any failure is logged and yields null.
 */
package com.applovin.impl.a;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.resources.text.StringDecoder;
import com.applovin.impl.sdk.utils.q;

import java.util.ArrayList;
import java.util.List;

public class c {
    /**
     * Never null, because both paths in a pass a non-null list to the private constructor.
     */
    private final List<b> a;

    private c(List<b> creatives) {
        a = creatives;
    }

    @Nullable
    public static c a(q node, @Nullable c existing, e context, com.applovin.impl.sdk.l sdk) {
        try {
            List<b> creatives;
            if (existing != null) {
                creatives = existing.a();
            } else {
                creatives = new ArrayList<>();
            }
            // Children that b.a rejects with null are skipped. An exception partway through leaves
            // the earlier additions in the shared list even though null is returned.
            for (q creativeNode : node.a(StringDecoder.resolve(""))) {
                b creative = b.a(creativeNode, context, sdk);
                if (creative != null) {
                    creatives.add(creative);
                }
            }
            return new c(creatives);
        } catch (Throwable throwable) {
            sdk.A().b(StringDecoder.resolve(""), StringDecoder.resolve(""), throwable);
            return null;
        }
    }

    public List<b> a() {
        return a;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // instanceof accepts subclasses here, unlike the getClass check used in b and g.
            if (!(obj instanceof c)) {
                return false;
            }
            c other = (c) obj;
            if (!a.equals(other.a)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }

    @Override
    @NonNull
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(StringDecoder.resolve(""));
        stringBuilder.append(a);
        stringBuilder.append("");
        return stringBuilder.toString();
    }
}
