/*
 * Defines a fixed table of event types, each pairing a numeric code with a name made by prefixing
 * one common resolved string. Fields a to q hold codes 2001 to 2018 with 2012 skipped. r to v are
 * assigned in the static block with 2021 to 2025.
 */
package com.ironsource.sdk.a;

import com.app.resources.StringResolver;

public final class f {

    // Prepends the common prefix to an event name.
    private static String a(String value) {
        return new StringBuilder(StringResolver.resolve("")).append(value).toString();
    }

    /**
     * Field initializers and the static block run in source order, so a through q already exist
     * when r through v are assigned.
     */
    public static a a = new a(2001,
            a(StringResolver.resolve("")));
    public static a b = new a(2002,
            a(StringResolver.resolve("")));
    public static a c = new a(2003,
            a(StringResolver.resolve("")));
    public static a d = new a(2004,
            a(StringResolver.resolve("")));
    public static a e = new a(2005,
            a(StringResolver.resolve("")));
    public static a f = new a(2006,
            a(StringResolver.resolve("")));
    public static a g = new a(2007,
            a(StringResolver.resolve("")));
    public static a h = new a(2008,
            a(StringResolver.resolve("")));
    public static a i = new a(2009,
            a(StringResolver.resolve("")));
    public static a j = new a(2010,
            a(StringResolver.resolve("")));
    public static a k = new a(2011,
            a(StringResolver.resolve("")));
    public static a l = new a(2013,
            a(StringResolver.resolve("")));
    public static a m = new a(2014,
            a(StringResolver.resolve("")));
    public static a n = new a(2015,
            a(StringResolver.resolve("")));
    public static a o = new a(2016,
            a(StringResolver.resolve("")));
    public static a p = new a(2017,
            a(StringResolver.resolve("")));
    public static a q = new a(2018,
            a(StringResolver.resolve("")));
    /**
     * These five stay null until the static block below has run.
     */
    public static a r;
    public static a s;
    public static a t;
    public static a u;
    public static a v;

    static {
        // Codes 2019 and 2020 are constructed but stored in no field, so nothing can reach them
        // through this class.
        new a(2019,
                a(StringResolver.resolve("")));
        new a(2020,
                a(StringResolver.resolve("")));
        r = new a(2021,
                a(StringResolver.resolve("")));
        s = new a(2022,
                a(StringResolver.resolve("")));
        t = new a(2023,
                a(StringResolver.resolve("")));
        u = new a(2024,
                a(StringResolver.resolve("")));
        v = new a(2025,
                a(StringResolver.resolve("")));
    }

    /**
     * A mutable holder. d copies its b into the extra parameter map and passes its a as the first
     * argument to the tracker.
     */
    public final static class a {
        public int b;
        public String a;

        /**
         * The code goes into field b and the description into field a, the reverse of what the
         * letters suggest.
         */
        public a(int code, String description) {
            this.b = code;
            this.a = description;
        }
    }
}
