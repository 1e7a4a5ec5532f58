/*
 * Bundles what one network instance needs: the ad unit, server data and user id, its place in the
 * waterfall, the three event emitters it reports through, the error reporter, its network settings
 * and the timeout.
 */
package com.ironsource.mediationsdk.adunit.c;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.events.AdLifecycleEvents;
import com.ironsource.mediationsdk.adunit.events.LoadEvents;
import com.ironsource.mediationsdk.adunit.events.PlaybackEvents;
import com.ironsource.mediationsdk.model.NetworkSettings;

/** What one network instance of an ad unit is given. */
public final class a {
    public final IronSource.AD_UNIT a;
    public final String b;
    public final String c;
    /**
     * Position of the network in the manager's list, as the manager passed it when creating the
     * instance.
     */
    public final int d;
    public final LoadEvents e;
    public final AdLifecycleEvents f;
    public final PlaybackEvents g;
    public final com.ironsource.mediationsdk.adunit.b.b h;
    /**
     * The instance reads the provider name from these settings when it reports ready, close and
     * show errors.
     */
    public final NetworkSettings i;
    public final int j;

    public a(IronSource.AD_UNIT adUnit, String serverData, String userId, int position, LoadEvents loadEvents,
             AdLifecycleEvents lifecycleEvents, PlaybackEvents playbackEvents,
             com.ironsource.mediationsdk.adunit.b.b errors, NetworkSettings settings, int timeout) {
        this.a = adUnit;
        this.b = serverData;
        this.c = userId;
        this.d = position;
        this.e = loadEvents;
        this.f = lifecycleEvents;
        this.g = playbackEvents;
        this.h = errors;
        this.i = settings;
        this.j = timeout;
    }
}
