/*
 * Hands out hosts from a list in order, repeating the list for g passes, and stamps each returned
 * Host with its running slot number. Hosts marked through a Host's addTo methods before a cycler
 * is built are moved back, via two static sets shared by every instance. Marks made later do not
 * reorder cyclers that already exist.
 */
package com.bytedance.sdk.openadsdk.proxy;

import androidx.annotation.NonNull;

import com.app.resources.StringResolver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

public class HostCycler {

    /**
     * a holds hosts sent last, b holds hosts sent after the unmarked ones; a host in both goes
     * last.
     */
    private static final Set<String> a;
    private static final Set<String> b;

    static {
        a = new HashSet<>();
        b = new HashSet<>();
    }

    /**
     * g counts passes and d hosts; e is the index last returned in the pass (-1 once a pass ends),
     * and f counts the passes finished.
     */
    private final int g;
    private final int d;
    private final ArrayList<Host> c;
    private int e;
    private int f;

    public HostCycler(@NonNull final String host) {
        e = -1;
        this.c = new ArrayList<>(1);
        this.c.add(new Host(host));
        this.d = 1;
        this.g = 1;
    }

    public HostCycler(@NonNull final List<String> hosts) {
        e = -1;
        if (hosts.isEmpty()) {
            throw new IllegalArgumentException(StringResolver.resolve(""));
        }

        d = hosts.size();
        this.c = new ArrayList<>(d);
        ArrayList<Host> mid = null, low = null;

        // Hosts marked through addToMidPriority() go after the unmarked ones, those marked through addToLowPriority() go last.
        for (String item : hosts) {
            Host h = new Host(item);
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
        Integer configured = com.bytedance.sdk.openadsdk.k.e_2.i;
        if (configured != null && configured > 0) {
            this.g = configured;
        } else {
            // Without a positive configured value, two or more hosts get one pass and a single
            // host gets two, so it is tried twice.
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

    public boolean hasNext() {
        return f < g;
    }

    public Host next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int index = e + 1;
        // Handing out the last host closes its pass at once, so hasNext turns false right after
        // the final host of the final pass.
        if (index >= d - 1) {
            e = -1;
            f += 1;
        } else {
            e = index;
        }
        Host h = c.get(index);
        // Slot counts handed-out hosts from 0: with d = 3, the second pass's first host has f = 1
        // and e = 0, so its slot is 3.
        h.slot = f * d + e;
        return h;
    }

    public class Host {

        public final String url;
        public int slot;

        public Host(String host) {
            this.url = host;
        }

        public void addToLowPriority() {
            HostCycler.c().add(url);
        }

        public void addToMidPriority() {
            HostCycler.d().add(url);
        }

        @Override
        public String toString() {
            return url;
        }
    }


}
