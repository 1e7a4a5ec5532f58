/*
 * Builds from a serialized string through the superclass constructor, then for each of five
 * resolved key names stores d(key) in a field only when the inherited a(key) returns true.
 */
package com.ironsource.sdk.g;

import com.app.resources.StringResolver;

public final class a extends f {
    private static String e = StringResolver.resolve("");
    private static String f = StringResolver.resolve("");
    private static String g = StringResolver.resolve("");
    private static String h = StringResolver.resolve("");
    private static String i = StringResolver.resolve("");
    private String j;

    public String b;
    public boolean c;
    private String k;
    private String l;
    public String a;

    public a(String serialized) {
        super(serialized);

        // A key for which a(key) is false leaves its field null.
        if (a(e)) {
            j = d(e);
        }
        // c keeps the result of a(f), so callers can tell whether b was filled in; when it is
        // false, b stays null.
        if (c = a(f)) {
            b = d(f);
        }
        if (a(g)) {
            k = d(g);
        }
        if (a(h)) {
            l = d(h);
        }
        if (a(i)) {
            a = d(i);
        }
    }
}
