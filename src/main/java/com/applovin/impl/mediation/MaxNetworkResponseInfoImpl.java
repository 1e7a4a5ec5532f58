/*
 * Records one network's answer within a waterfall: its load state, its credentials bundle, the
 * mediated network, the latency and any error. Each value is set once in the constructor. The
 * MaxNetworkResponseInfo getters read them back unchanged.
 */
package com.applovin.impl.mediation;

import android.os.Bundle;

import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxMediatedNetworkInfo;
import com.applovin.mediation.MaxNetworkResponseInfo;

/**
 * One network's answer in a waterfall.
 */
public class MaxNetworkResponseInfoImpl implements MaxNetworkResponseInfo {
    private final AdLoadState adLoadState;
    private final Bundle credentials;
    private final MaxMediatedNetworkInfo mediatedNetwork;
    private final long latencyMillis;
    private final MaxError error;

    public MaxNetworkResponseInfoImpl(AdLoadState adLoadState, Bundle credentials, MaxMediatedNetworkInfo mediatedNetwork,
                                      long latencyMillis, MaxError error) {
        this.adLoadState = adLoadState;
        this.credentials = credentials;
        this.mediatedNetwork = mediatedNetwork;
        this.latencyMillis = latencyMillis;
        this.error = error;
    }

    @Override
    public AdLoadState getAdLoadState() {
        return adLoadState;
    }

    @Override
    public MaxMediatedNetworkInfo getMediatedNetwork() {
        return mediatedNetwork;
    }

    @Override
    public MaxError getError() {
        // Returns whatever error was passed in; the constructor does not check it against the load
        // state, so it can be null.
        return error;
    }
}
