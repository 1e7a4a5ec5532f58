/*
 * Accumulates data from one or more q nodes into a single mutable d: two positive ints, a Uri, an
 * h value, a set of j values and a map of j sets. Passing the result of one call as existing for
 * the next merges the nodes. The ints and the Uri keep the first usable value, the h value is
 * whatever h.a returns when given the old one, and the tracker collections are shared across
 * calls. A null node or sdk is rejected before the try, so that IllegalArgumentException reaches
 * the caller instead of being logged.
 */
package com.applovin.impl.a;

import android.net.Uri;

import com.app.resources.text.StringDecoder;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.impl.sdk.utils.q;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class d {
    /**
     * a and b stay 0 until one node supplies both as positive numbers; they are set together or
     * not at all.
     */
    private int a;
    private int b;
    private Uri c;
    private h d;
    private Set<j> e;
    private Map<String, Set<j>> f;

    /**
     * Both collections exist from construction and are never reassigned, so the tracker calls in a
     * get non-null targets on every call.
     */
    private d() {
        e = new HashSet<>();
        f = new HashMap<>();
    }

    public static d a(q node, d existing, e context, com.applovin.impl.sdk.l sdk) {
        if (node == null) {
            throw new IllegalArgumentException(StringDecoder.resolve(""));
        }
        if (sdk == null) {
            throw new IllegalArgumentException(StringDecoder.resolve(""));
        }
        try {
            d video = existing;
            if (video == null) {
                video = new d();
            }
            // Both values are read only while both are still 0. For example, parsed values 640 and
            // 0 leave both at 0, so a later node can still supply them.
            if (video.a == 0 && video.b == 0) {
                String firstText = (String) node.b().get(StringDecoder.resolve(""));
                String secondText = (String) node.b().get(StringDecoder.resolve(""));
                int firstValue = StringUtils.parseInt(firstText);
                int secondValue = StringUtils.parseInt(secondText);
                if (firstValue > 0 && secondValue > 0) {
                    video.a = firstValue;
                    video.b = secondValue;
                }
            }
            // This runs on every call, unlike the first-wins fields, so h.a sees the previous
            // value and its result replaces it.
            video.d = h.a(node, video.d, sdk);
            // The Uri comes from the first node whose matching child has text accepted by
            // isValidString; later nodes never overwrite it.
            if (video.c == null) {
                q uriNode = node.b(StringDecoder.resolve(""));
                if (uriNode != null) {
                    String uriText = uriNode.c();
                    if (StringUtils.isValidString(uriText)) {
                        video.c = Uri.parse(uriText);
                    }
                }
            }

            // Both calls receive this object's own collections rather than fresh ones, so whatever
            // they put there builds up across merged nodes.
            com.applovin.impl.vast.AdTrackingUtils.parseTrackers(node.a(StringDecoder.resolve("")), video.e, context, sdk);
            com.applovin.impl.vast.AdTrackingUtils.parseTrackersByKey(node, video.f, context, sdk);
            return video;
        } catch (Throwable throwable) {
            sdk.A().b(StringDecoder.resolve(""), StringDecoder.resolve(""), throwable);
            return null;
        }
    }

    public Uri a() {
        return c;
    }

    public h b() {
        return d;
    }

    public Set<j> c() {
        return e;
    }

    public Map<String, Set<j>> d() {
        return f;
    }

    /**
     * Compares all six fields, including the two ints that have no getter.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof d)) {
            return false;
        }
        d other = (d) obj;
        if (a != other.a) {
            return false;
        }
        if (b != other.b) {
            return false;
        }
        if (c != null) {
            if (!c.equals(other.c)) {
                return false;
            }
        } else if (other.c != null) {
            return false;
        }
        if (d != null) {
            if (!d.equals(other.d)) {
                return false;
            }
        } else if (other.d != null) {
            return false;
        }
        if (e != null) {
            if (!e.equals(other.e)) {
                return false;
            }
        } else if (other.e != null) {
            return false;
        }
        if (f != null) {
            return f.equals(other.f);
        } else if (other.f != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int uriHash;
        int resourceHash;
        int impressionHash;
        int eventHash;
        if (c != null) {
            uriHash = c.hashCode();
        } else {
            uriHash = 0;
        }
        if (d != null) {
            resourceHash = d.hashCode();
        } else {
            resourceHash = 0;
        }
        if (e != null) {
            impressionHash = e.hashCode();
        } else {
            impressionHash = 0;
        }
        if (f != null) {
            eventHash = f.hashCode();
        } else {
            eventHash = 0;
        }
        // Uses the same 31-multiplier scheme with the two ints first; for example, a=2, b=3 and
        // every other field null give 65*31^4 = 60028865.
        return ((((a * 31 + b) * 31 + uriHash) * 31 + resourceHash) * 31 + impressionHash) * 31 + eventHash;
    }

    @Override
    public String toString() {
        // Appends each label from StringDecoder.resolve followed by the matching field, covering
        // all six fields in declaration order.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(StringDecoder.resolve(""));
        stringBuilder.append(a);
        stringBuilder.append(StringDecoder.resolve(""));
        stringBuilder.append(b);
        stringBuilder.append(StringDecoder.resolve(""));
        stringBuilder.append(c);
        stringBuilder.append(StringDecoder.resolve(""));
        stringBuilder.append(d);
        stringBuilder.append(StringDecoder.resolve(""));
        stringBuilder.append(e);
        stringBuilder.append(StringDecoder.resolve(""));
        stringBuilder.append(f);
        stringBuilder.append("");
        return stringBuilder.toString();
    }
}
