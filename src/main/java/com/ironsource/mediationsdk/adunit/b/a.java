/*
 * Holds an ad unit manager's settings, fixed at construction; the manager reads the network list,
 * the network cap, the show limit and the minimum show interval from here.
 */
package com.ironsource.mediationsdk.adunit.b;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.model.NetworkSettings;

import java.util.List;

/** An ad unit manager's settings. */
public final class a {
    public final IronSource.AD_UNIT a;
    public final String b;
    public final String c;
    public final List<NetworkSettings> d;
    /**
     * Cap on the networks a load tries; the manager treats 0 or less as no cap.
     */
    public final int e;
    public final com.ironsource.mediationsdk.model.c f;
    public final int g;
    /**
     * Milliseconds the manager requires between two shows.
     */
    public final long h;
    public final int i;

    public a(IronSource.AD_UNIT adUnit, String serverData, String userId, List<NetworkSettings> providers,
             int maxNetworks, com.ironsource.mediationsdk.model.c placement, int showLimit, long showInterval,
             int timeout) {
        this.a = adUnit;
        this.b = serverData;
        this.c = userId;
        this.d = providers;
        this.e = maxNetworks;
        this.f = placement;
        this.g = showLimit;
        this.h = showInterval;
        this.i = timeout;
    }
}
