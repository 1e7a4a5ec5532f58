/*
 * Holds one BaseAdLoader per placement id in a concurrent map, which PlacementAdLoader fills when
 * it is constructed.
 */
package com.anythink.core.common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The ad loader of each placement.
 */
public final class ExtraInfoManager {

    private static final ExtraInfoManager instance = new ExtraInfoManager();
    private final Map<String, BaseAdLoader> loaders = new ConcurrentHashMap<>();

    private ExtraInfoManager() {
    }

    public static ExtraInfoManager getInstance() {
        return instance;
    }

    /**
     * Returns null when no loader has been put for the placement.
     */
    public BaseAdLoader getLoader(String placementId) {
        return loaders.get(placementId);
    }

    /**
     * A later put for the same placement replaces the earlier loader.
     */
    public void putLoader(String placementId, BaseAdLoader loader) {
        loaders.put(placementId, loader);
    }
}
