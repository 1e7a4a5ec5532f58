package com.ironsource.mediationsdk.utils;

/** A provider's capping: the limit and the interval between its reports. */
public class PlacementCapping {
    public int limit;
    public long interval;

    public PlacementCapping(int limit, long interval) {
        this.limit = limit;
        this.interval = interval;
    }
}
