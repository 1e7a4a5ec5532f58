package com.bytedance.sdk.openadsdk.core.d;

import com.app.resources.StringResolver;

import org.json.JSONArray;
import org.json.JSONObject;

/** Where and when a click on an ad went down and up, and where the clicked views lie. */
public class d {
    private final a a;

    private d(a builder) {
        this.a = builder;
    }

    public JSONObject a() {
        JSONObject json = new JSONObject();
        try {
            json.put(StringResolver.resolve(""), a.d);
            json.put(StringResolver.resolve(""), a.c);
            json.put(StringResolver.resolve(""), a.b);
            json.put(StringResolver.resolve(""), a.a);
            json.put(StringResolver.resolve(""), a.h);
            json.put(StringResolver.resolve(""), a.g);
            json.put(StringResolver.resolve(""), a(a.i));
            json.put(StringResolver.resolve(""), a(a.j));
            json.put(StringResolver.resolve(""), a(a.k));
            json.put(StringResolver.resolve(""), a(a.l));
            json.put(StringResolver.resolve(""), a.e);
            json.put(StringResolver.resolve(""), a.f);
            json.put(StringResolver.resolve(""), a.m);
        } catch (Exception ignored) {
        }
        return json;
    }

    private static JSONArray a(int[] values) {
        JSONArray array = new JSONArray();
        if (values != null) {
            for (int value : values) {
                array.put(value);
            }
        }
        return array;
    }

    /** Builds a {@link d}. */
    public static class a {
        private int a;
        private int b;
        private int c;
        private int d;
        private int e;
        private int f;
        private long g;
        private long h;
        private int[] i;
        private int[] j;
        private int[] k;
        private int[] l;
        private int m;

        public a a(int upY) {
            this.a = upY;
            return this;
        }

        public a b(int upX) {
            this.b = upX;
            return this;
        }

        public a c(int downY) {
            this.c = downY;
            return this;
        }

        public a d(int downX) {
            this.d = downX;
            return this;
        }

        public a e(int toolType) {
            this.e = toolType;
            return this;
        }

        public a f(int deviceId) {
            this.f = deviceId;
            return this;
        }

        public a g(int source) {
            this.m = source;
            return this;
        }

        public a a(long upTime) {
            this.g = upTime;
            return this;
        }

        public a b(long downTime) {
            this.h = downTime;
            return this;
        }

        public a a(int[] topViewPosition) {
            this.j = topViewPosition;
            return this;
        }

        public a b(int[] bottomViewPosition) {
            this.i = bottomViewPosition;
            return this;
        }

        public a c(int[] bottomViewSize) {
            this.k = bottomViewSize;
            return this;
        }

        public a d(int[] topViewSize) {
            this.l = topViewSize;
            return this;
        }

        public d a() {
            return new d(this);
        }
    }
}
