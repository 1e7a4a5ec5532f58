package com.anythink.core.common.config;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Short-named twin of {@link NetworkState}: a() is the consent level, c() whether data use is consented, and
 * c(int)/b(int) whether / that a network was told the consent.
 */
public final class j {

    private static j instance;
    private final NetworkState state;
    private final Set<Integer> toldNetworks = ConcurrentHashMap.newKeySet();

    private j(Context context) {
        state = NetworkState.getInstance(context);
    }

    public static synchronized j a(Context context) {
        if (instance == null) {
            instance = new j(context);
        }
        return instance;
    }

    public int a() {
        return state.getLevel();
    }

    public boolean c() {
        return state.isAllowed();
    }

    public boolean c(int networkFirmId) {
        return toldNetworks.contains(networkFirmId);
    }

    public void b(int networkFirmId) {
        toldNetworks.add(networkFirmId);
    }
}
