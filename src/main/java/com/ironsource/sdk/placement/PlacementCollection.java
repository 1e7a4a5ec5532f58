/*
 * Holds a provider's placement settings: capping, refresh rate, auction time and config id. All
 * four are final, set once in the constructor and only read through getters.
 */
package com.ironsource.sdk.placement;

import com.ironsource.mediationsdk.utils.PlacementCapping;

/** A provider's placement settings. */
public class PlacementCollection {
    private final PlacementCapping a;
    private final int b;
    /**
     * The auction time is the only long field, and this class fixes no unit for it.
     */
    private final long c;
    private final int d;

    public PlacementCollection(PlacementCapping capping, int refreshRate, long auctionTime, int configId) {
        this.a = capping;
        this.b = refreshRate;
        this.c = auctionTime;
        this.d = configId;
    }

    public PlacementCapping getCapping() {
        return a;
    }

    public int getRefreshRate() {
        return b;
    }

    public long getAuctionTime() {
        return c;
    }

    public int getConfigId() {
        return d;
    }
}
