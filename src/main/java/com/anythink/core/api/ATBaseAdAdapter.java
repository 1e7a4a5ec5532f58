package com.anythink.core.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.bidding.ATBidRequestInfoCallback;
import com.anythink.core.common.model.AdCandidate;
import com.anythink.core.common.model.AdInfo;
import com.anythink.core.common.model.ad;

import java.util.Map;

/**
 * Base of a network's ad adapter: the SDK hands it the ad source and its tracking info, and asks it to load.
 */
public abstract class ATBaseAdAdapter extends com.anythink.core.common.b.b {

    private AdInfo trackingInfo;
    private ad unitGroupInfo;
    private boolean refresh;

    public abstract void internalLoad(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra,
                                      ATCustomLoadListener listener);

    public abstract void destory();

    public abstract String getNetworkName();

    public abstract String getNetworkSDKVersion();

    public abstract String getNetworkPlacementId();

    public Map<String, Object> getNetworkInfoMap() {
        return null;
    }

    public String getUserId() {
        return "";
    }

    public String getUserCustomData() {
        return "";
    }

    public boolean setUserDataConsent(Context context, boolean isConsent, boolean isEUTraffic) {
        return false;
    }

    public void refreshActivityContext(Activity activity) {
    }

    public final void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    public final AdInfo getTrackingInfo() {
        return trackingInfo;
    }

    public final void setTrackingInfo(AdInfo trackingInfo) {
        this.trackingInfo = trackingInfo;
    }

    public final ad getUnitGroupInfo() {
        return unitGroupInfo;
    }

    /** Every ad source the SDK builds is an {@link ad}. */
    public final void setUnitGroupInfo(AdCandidate unitGroupInfo) {
        this.unitGroupInfo = (ad) unitGroupInfo;
    }

    /** Asks the network for its server-to-server bid request info; a network without one fails. */
    public void getBidRequestInfo(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra,
                                  ATBidRequestInfoCallback callback) {
        callback.onBidRequestFailed(getNetworkName() + " has no bid request info");
    }

    /** The network's own bid manager, if it has one. */
    public MediationBidManager getBidManager() {
        return null;
    }

    /** Starts the network's client-side bid; false when the network does not bid. */
    public boolean internalStartBiddingRequest(Context context, Map<String, Object> serverExtra,
                                               Map<String, Object> localExtra, ATBiddingListener listener) {
        return false;
    }
}
