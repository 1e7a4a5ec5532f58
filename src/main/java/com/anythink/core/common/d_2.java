package com.anythink.core.common;

import com.anythink.core.common.model.ad;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * When each ad source was last requested (a) and last bid without a price (b), for the sources' request pacing.
 */
public final class d_2 {

    private static final d_2 instance = new d_2();
    public final Map<String, Long> a = new ConcurrentHashMap<>();
    public final Map<String, Long> b = new ConcurrentHashMap<>();

    private d_2() {
    }

    public static d_2 a() {
        return instance;
    }

    /** Whether the source was requested within its pacing time. */
    public boolean a(ad candidate) {
        return within(a, candidate);
    }

    /** Whether the source bid without a price within its pacing time. */
    public boolean b(ad candidate) {
        return within(b, candidate);
    }

    private static boolean within(Map<String, Long> times, ad candidate) {
        Long time = times.get(candidate.t());
        return time != null && System.currentTimeMillis() - time < candidate.k();
    }
}
