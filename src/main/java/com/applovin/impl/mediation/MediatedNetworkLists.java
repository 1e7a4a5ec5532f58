package com.applovin.impl.mediation;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The adapters that loaded an ad, the adapters that could not be found, and the adapters asked for a signal; the ad
 * requests report them.
 */
public class MediatedNetworkLists {
    private final List<String> a = new CopyOnWriteArrayList<>();
    private final List<String> b = new CopyOnWriteArrayList<>();
    private final List<String> c = new CopyOnWriteArrayList<>();

    public List<String> a() {
        return a;
    }

    public List<String> b() {
        return b;
    }

    public List<String> c() {
        return c;
    }
}
