package com.applovin.impl.mediation;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The listeners told of each mediated ad that loads.
 */
public class h {
    private final List<a> a = new CopyOnWriteArrayList<>();

    public void a(a listener) {
        a.add(listener);
    }

    public void b(a listener) {
        a.remove(listener);
    }

    public interface a {
        void a(com.applovin.impl.mediation.a.a ad);
    }
}
