/*
 * Builds one b from a q node: an id looked up in node.b(), an optional click value, a list of g
 * values and a set of j values. The static a hands each child to g.a and gives
 * AdTrackingUtils.parseTrackersByKey a fresh map, from which one entry is kept. Getters expose the
 * fields, and equals and hashCode compare all four. Any failure while parsing is logged through
 * sdk.A() and gives a null result, so callers such as c.a must skip nulls.
 */
package com.applovin.impl.a;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.resources.text.StringDecoder;
import com.applovin.impl.sdk.utils.q;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class b {
    /**
     * Fields are final and set only by the private constructor; the list and set are stored by
     * reference, so changes made through b() or d() show up in equals and hashCode.
     */
    private final String a;
    private final List<g> b;
    private final String c;
    private final Set<j> d;

    private b(String id, List<g> resources, String clickUrl, Set<j> trackingEvents) {
        a = id;
        b = resources;
        c = clickUrl;
        d = trackingEvents;
    }

    @Nullable
    public static b a(q node, e context, com.applovin.impl.sdk.l sdk) {
        try {
            // The cast means a non-String value in the map raises ClassCastException, which the
            // catch below turns into a logged null.
            String id = (String) node.b().get(StringDecoder.resolve(""));
            q clickNode = node.c(StringDecoder.resolve(""));
            // clickUrl stays null when the node has no matching child, so c() may return null.
            String clickUrl;
            if (clickNode != null) {
                clickUrl = clickNode.c();
            } else {
                clickUrl = null;
            }
            List<q> resourceNodes = node.a(StringDecoder.resolve(""));
            // The list is sized to the child count, but a child for which g.a returns null is left
            // out. An exception from g.a ends the whole parse in the catch below.
            List<g> resources = new ArrayList<>(resourceNodes.size());
            for (q resourceNode : resourceNodes) {
                g resource = g.a(resourceNode, sdk);
                if (resource != null) {
                    resources.add(resource);
                }
            }

            // The map is created empty for each call, so any entries it holds afterwards were put
            // there by parseTrackersByKey; only one key is read back.
            Map<String, Set<j>> trackersByKey = new HashMap<>();
            com.applovin.impl.vast.AdTrackingUtils.parseTrackersByKey(node, trackersByKey, context, sdk);
            // get returns null when that key has no entry, so d() may return null.
            Set<j> trackingEvents = trackersByKey.get(StringDecoder.resolve(""));
            return new b(id, resources, clickUrl, trackingEvents);
        } catch (Throwable throwable) {
            sdk.A().b(StringDecoder.resolve(""), StringDecoder.resolve(""), throwable);
            return null;
        }
    }

    public String a() {
        return a;
    }

    public List<g> b() {
        return b;
    }

    public String c() {
        return c;
    }

    public Set<j> d() {
        return d;
    }

    @Override
    public boolean equals(Object obj) {
        // getClass is used rather than instanceof, so an instance of a subclass never equals a
        // plain b; each field is compared null-safely.
        if (this != obj) {
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            b other = (b) obj;
            if (a != null) {
                if (!a.equals(other.a)) {
                    return false;
                }
            } else if (other.a != null) {
                return false;
            }
            if (b != null) {
                if (!b.equals(other.b)) {
                    return false;
                }
            } else if (other.b != null) {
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
                return d.equals(other.d);
            } else if (other.d != null) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int idHash;
        int resourcesHash;
        int clickUrlHash;
        int trackingEventsHash;
        if (a != null) {
            idHash = a.hashCode();
        } else {
            idHash = 0;
        }
        if (b != null) {
            resourcesHash = b.hashCode();
        } else {
            resourcesHash = 0;
        }
        if (c != null) {
            clickUrlHash = c.hashCode();
        } else {
            clickUrlHash = 0;
        }
        if (d != null) {
            trackingEventsHash = d.hashCode();
        } else {
            trackingEventsHash = 0;
        }
        // Combines the field hashes with multiplier 31 in declaration order, using 0 for a null
        // field; for example, hashes 1, 2, 3 and 4 give ((1*31+2)*31+3)*31+4 = 31810.
        return ((idHash * 31 + resourcesHash) * 31 + clickUrlHash) * 31 + trackingEventsHash;
    }

    @Override
    @NonNull
    public String toString() {
        // Appends labels from StringDecoder.resolve, each followed by one field in declaration
        // order; StringBuilder writes a null field as the text null.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(StringDecoder.resolve(""));
        stringBuilder.append(a);
        stringBuilder.append("");
        stringBuilder.append(StringDecoder.resolve(""));
        stringBuilder.append(b);
        stringBuilder.append("");
        stringBuilder.append(StringDecoder.resolve(""));
        stringBuilder.append(c);
        stringBuilder.append("");
        stringBuilder.append(StringDecoder.resolve(""));
        stringBuilder.append(d);
        stringBuilder.append("");
        return stringBuilder.toString();
    }
}
