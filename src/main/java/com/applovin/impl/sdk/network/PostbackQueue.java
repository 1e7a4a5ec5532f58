package com.applovin.impl.sdk.network;

import com.applovin.impl.sdk.e.g;
import com.applovin.impl.sdk.e.o;
import com.applovin.impl.sdk.l;

import java.util.ArrayList;
import java.util.List;

/**
 * Fires postbacks on the postback queue; those that are to wait for the SDK's start are held until it.
 */
public class PostbackQueue {
    private final l a;
    private final List<h> b = new ArrayList<>();

    public PostbackQueue(l sdk) {
        this.a = sdk;
    }

    public void a(h postback, boolean waitForStart) {
        if (waitForStart && !a.d()) {
            synchronized (b) {
                b.add(postback);
            }
            return;
        }
        a.R().a(new g(postback, o.a.i, a, null), o.a.i);
    }

    /**
     * Fires the postbacks held for the start.
     */
    public void c() {
        List<h> held;
        synchronized (b) {
            held = new ArrayList<>(b);
            b.clear();
        }
        for (h postback : held) {
            a(postback, false);
        }
    }
}
