package com.bytedance.sdk.openadsdk.k;

import androidx.annotation.NonNull;

import com.app.resources.StringResolver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

public class l {

    private static final Set<String> a;
    private static final Set<String> b;

    static {
        a = new HashSet<>();
        b = new HashSet<>();
    }

    private final int g;
    private final int d;
    private final ArrayList<a> c;
    private int e;
    private int f;

    public l(@NonNull final String host) {
        e = -1;
        this.c = new ArrayList<>(1);
        this.c.add(new a(host));
        this.d = 1;
        this.g = 1;
    }

    public l(@NonNull final List<String> hosts) {
        e = -1;
        if (hosts.isEmpty()) {
            throw new IllegalArgumentException(StringResolver.resolve(""));
        }

        d = hosts.size();
        this.c = new ArrayList<>(d);
        ArrayList<a> mid = null, low = null;

        // Hosts marked through a.b() go after the unmarked ones, those marked through a.a() go last.
        for (String item : hosts) {
            a h = new a(item);
            if (a.contains(item)) {
                if (low == null) {
                    low = new ArrayList<>();
                }
                low.add(h);
            } else if (b.contains(item)) {
                if (mid == null) {
                    mid = new ArrayList<>();
                }
                mid.add(h);
            } else {
                this.c.add(h);
            }
        }
        if (mid != null) {
            this.c.addAll(mid);
        }
        if (low != null) {
            this.c.addAll(low);
        }
        Integer configured = e_2.i;
        if (configured != null && configured > 0) {
            this.g = configured;
        } else {
            if (d >= 2) {
                this.g = 1;
            } else {
                this.g = 2;
            }
        }
    }

    public static Set c() {
        return a;
    }

    public static Set d() {
        return b;
    }

    public boolean a() {
        return f < g;
    }

    public a b() {
        if (!a()) {
            throw new NoSuchElementException();
        }
        int index = e + 1;
        if (index >= d - 1) {
            e = -1;
            f += 1;
        } else {
            e = index;
        }
        a h = c.get(index);
        h.b = f * d + e;
        return h;
    }

    public class a {

        public final String a;
        public int b;

        public a(String host) {
            this.a = host;
        }

        public void a() {
            l.c().add(a);
        }

        public void b() {
            l.d().add(a);
        }

        @Override
        public String toString() {
            return a;
        }
    }


}
