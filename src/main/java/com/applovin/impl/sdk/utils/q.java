package com.applovin.impl.sdk.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An XML element: its name, attributes, text and child elements.
 */
public class q {
    private final String a;
    private final Map<String, String> b;
    private final List<q> c = new ArrayList<>();
    private final StringBuilder d = new StringBuilder();

    public q(String name, Map<String, String> attributes) {
        this.a = name;
        this.b = attributes != null ? attributes : new HashMap<String, String>();
    }

    /**
     * The child elements of that name.
     */
    public List<q> a(String name) {
        List<q> result = new ArrayList<>();
        for (q child : c) {
            if (child.a.equalsIgnoreCase(name)) result.add(child);
        }
        return result;
    }

    public Map<String, String> b() {
        return b;
    }

    /**
     * The first child element of that name, or null.
     */
    public q b(String name) {
        for (q child : c) {
            if (child.a.equalsIgnoreCase(name)) return child;
        }
        return null;
    }

    /**
     * The element's text, trimmed.
     */
    public String c() {
        return d.toString().trim();
    }

    /**
     * The first element of that name below this one, depth first, or null.
     */
    public q c(String name) {
        for (q child : c) {
            if (child.a.equalsIgnoreCase(name)) return child;
            q found = child.c(name);
            if (found != null) return found;
        }
        return null;
    }

    public List<q> d() {
        return Collections.unmodifiableList(c);
    }

    void a(q child) {
        c.add(child);
    }

    void d(String text) {
        d.append(text);
    }

    @Override
    public String toString() {
        return "XmlNode{" + a + ", " + b + ", " + c() + "}";
    }
}
