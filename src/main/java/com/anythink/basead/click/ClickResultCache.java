package com.anythink.basead.click;

import com.anythink.basead.entity.ClickResult;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the last click result of each placement's request, so the landing can open where the click led.
 */
public final class ClickResultCache {
    private static final ClickResultCache instance = new ClickResultCache();
    private final Map<String, ClickResult> results = new ConcurrentHashMap<>();

    private ClickResultCache() {
    }

    public static ClickResultCache getInstance() {
        return instance;
    }

    public void putResult(String placementId, String requestId, ClickResult result) {
        if (result != null) {
            results.put(placementId + "_" + requestId, result);
        }
    }

    public ClickResult getResult(String placementId, String requestId) {
        return results.get(placementId + "_" + requestId);
    }
}
