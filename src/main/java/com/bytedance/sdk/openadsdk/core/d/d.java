/*
 * Gathers a click's coordinates, times and view geometry through the builder a, then a() turns
 * them into the JSON object logged with the click.
 */
package com.bytedance.sdk.openadsdk.core.d;

import org.json.JSONArray;
import org.json.JSONObject;

/** Where and when a click on an ad went down and up, and where the clicked views lie. */
public class d {
    /**
     * Holds the builder itself rather than a copy, so builder calls made after building change
     * what a() writes.
     */
    private final a a;

    private d(a builder) {
        this.a = builder;
    }

    /**
     * Each key takes one builder field; any exception from put is caught, and the object built so
     * far is returned.
     */
    public JSONObject a() {
        JSONObject json = new JSONObject();
        try {
            json.put("down_x", a.d);
            json.put("down_y", a.c);
            json.put("up_x", a.b);
            json.put("up_y", a.a);
            json.put("down_time", a.h);
            json.put("up_time", a.g);
            // The arrays become JSON arrays, and a null array becomes an empty one.
            json.put("button_x_y", a(a.i));
            json.put("ad_x_y", a(a.j));
            json.put("button_width_height", a(a.k));
            json.put("ad_width_height", a(a.l));
            json.put("toolType", a.e);
            json.put("deviceId", a.f);
            json.put("source", a.m);
        } catch (Exception ignored) {
        }
        return json;
    }

    /**
     * For example, {120, 340} gives [120,340], and null gives [].
     */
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

        /**
         * The overloads differ only by argument type: a(int) sets up_y, a(long) sets up_time and
         * a(int[]) sets ad_x_y. Check the type before calling.
         */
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

        /**
         * Sets the field written under "source", not the one under toolType.
         */
        public a g(int source) {
            this.m = source;
            return this;
        }

        public a a(long upTime) {
            this.g = upTime;
            return this;
        }

        /**
         * Sets the value written as down_time, while a(long) sets up_time.
         */
        public a b(long downTime) {
            this.h = downTime;
            return this;
        }

        public a a(int[] topViewPosition) {
            this.j = topViewPosition;
            return this;
        }

        /**
         * Sets the value written as button_x_y; c(int[]) fills button_width_height and d(int[])
         * fills ad_width_height.
         */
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

        /**
         * Wraps this builder without copying it, so reusing the builder after this call changes
         * the built object.
         */
        public d a() {
            return new d(this);
        }
    }
}
