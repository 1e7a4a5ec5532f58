/*
 * Holds what one mediated ad load's waterfall produced: the loaded ad (if any), an optional name
 * and test name, the load latency and each network's response. Every value is set once by a
 * constructor and never changed afterwards.
 */
package com.applovin.impl.mediation;

import com.applovin.mediation.MaxNetworkResponseInfo;

import java.util.List;

/**
 * The waterfall a mediated ad load went through: the ad that loaded (if any), its latency and each network's answer.
 */
public class MaxAdWaterfallInfoImpl {
    private final com.applovin.impl.mediation.a.a loadedAd;
    private final String name;
    private final String testName;
    private final long latencyMillis;
    private final List<MaxNetworkResponseInfo> networkResponses;

    public MaxAdWaterfallInfoImpl(com.applovin.impl.mediation.a.a loadedAd, long latencyMillis,
                                  List<MaxNetworkResponseInfo> networkResponses) {
        // The short form leaves the name and the test name null.
        this(loadedAd, null, null, latencyMillis, networkResponses);
    }

    public MaxAdWaterfallInfoImpl(com.applovin.impl.mediation.a.a loadedAd, String name, String testName,
                                  long latencyMillis, List<MaxNetworkResponseInfo> networkResponses) {
        this.loadedAd = loadedAd;
        this.name = name;
        this.testName = testName;
        this.latencyMillis = latencyMillis;
        this.networkResponses = networkResponses;
    }

    public List<MaxNetworkResponseInfo> getNetworkResponses() {
        // Returns the same list object it was given, without copying it, so later changes made
        // through the caller's reference show up here.
        return networkResponses;
    }
}
