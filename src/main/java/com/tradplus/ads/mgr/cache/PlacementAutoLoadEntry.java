package com.tradplus.ads.mgr.cache;

import com.tradplus.ads.base.common.TPTaskManager;
import com.tradplus.ads.core.AdCacheManager;

/** The auto-load entry of one placement: each load asks the ad cache for an ad and tells AutoLoadManager how it went. */
public class PlacementAutoLoadEntry extends AutoLoadEntry {

    public PlacementAutoLoadEntry(String placementId, boolean enabled) {
        super(placementId, enabled);
    }

    /** Registers an auto-load entry for the placement and starts it. */
    public static PlacementAutoLoadEntry register(String placementId) {
        PlacementAutoLoadEntry entry = new PlacementAutoLoadEntry(placementId, true);
        AutoLoadManager.getInstance().entries.put(placementId, entry);
        entry.startAutoLoad();
        return entry;
    }

    @Override
    public void doLoad(int type) {
        TPTaskManager.getInstance().runNormalTask(new Runnable() {
            @Override
            public void run() {
                if (AdCacheManager.getInstance().loadAd(placementId)) {
                    AutoLoadManager.getInstance().onLoadSuccess(placementId);
                } else {
                    AutoLoadManager.getInstance().onLoadFailed(placementId);
                }
            }
        });
    }
}
