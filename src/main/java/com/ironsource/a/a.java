/*
 * Holds the settings an event sender reads: the endpoint URL in a, the send switch in b, the
 * request-style selector in c, the object whose a method turns the parameter map into a string
 * (d), the header list f and the debug-log switch e. Values are set on the nested builder, and the
 * outer constructor copies them over.
 */
package com.ironsource.a;

import android.util.Pair;

import com.app.resources.strings.StringDecoder;

import java.util.ArrayList;

public final class a {

    public String a; // endpoint url

    public boolean b;

    public String c;
    public d d;
    public ArrayList<Pair<String, String>> f; // request headers

    public boolean e = false;

    public a(a_2 builder) {
        this.a = builder.a;
        this.b = builder.b;
        this.c = builder.c;
        this.d = builder.d;
        this.e = builder.e;
        // The header list is copied, so later edits to the builder's list do not reach this
        // object; a builder whose list was set to null leaves f null.
        if (builder.f != null) {
            this.f = new ArrayList<>(builder.f);
        }
    }

    public static final class a_2 {


        public String a = ""; // endpoint url

        public boolean b = false;

        public String c = StringDecoder.resolve("");
        public d d;
        public ArrayList<Pair<String, String>> f = new ArrayList<>(); // request headers

        public boolean e = false;

        /**
         * A null or empty url keeps the empty-string default.
         */
        public a_2(String url) {
            if (url != null && !url.isEmpty()) {
                this.a = url;
            }

        }
    }
}
