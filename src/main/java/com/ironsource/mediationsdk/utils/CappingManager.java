package com.ironsource.mediationsdk.utils;

/** How many events each tier collects before its report is sent. */
public final class CappingManager {

    private static final CappingManager a = new CappingManager();
    private final int[] b = {1, 5, 10, 20};

    private CappingManager() {
    }

    public static CappingManager getInstance() {
        return a;
    }

    public int getLimit(int tier) {
        return b[Math.max(0, Math.min(tier, b.length - 1))];
    }
}
