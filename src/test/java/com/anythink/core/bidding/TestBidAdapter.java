/*
 * Supplies a network adapter for the SDK's tests that answers each call at once, on the caller's
 * thread, with a success. A load reports data loaded. A bid-info request returns an empty JSON
 * request. A client-side bid reports a won bid at 1.5 USD with a token. The bid manager hands the
 * request's ad list straight back as the bid result. Since nothing is deferred, a test calling
 * these methods sees the listener fire before the call returns.
 */
package com.anythink.core.bidding;

import android.content.Context;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBaseAdAdapter;
import com.anythink.core.api.ATBidRequestInfo;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.core.api.MediationBidManager;
import com.anythink.core.common.model.AdRequestBuilder;

import org.json.JSONObject;

import java.util.Map;

/** A network adapter that an ad source names by class: it bids 1.5 USD, gives bid info, and has a bid manager. */
public class TestBidAdapter extends ATBaseAdAdapter {

    @Override
    public void internalLoad(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra,
                             ATCustomLoadListener listener) {
        listener.onAdDataLoaded();
    }

    @Override
    public void getBidRequestInfo(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra,
                                  ATBidRequestInfoCallback callback) {
        callback.onBidRequestSuccess(new ATBidRequestInfo() {
            @Override
            public JSONObject toRequestJSONObject() {
                return new JSONObject();
            }
        });
    }

    @Override
    public boolean internalStartBiddingRequest(Context context, Map<String, Object> serverExtra,
                                               Map<String, Object> localExtra, ATBiddingListener listener) {
        // The result goes to the listener before true is returned, so the listener already has its
        // answer when the caller learns the request started.
        listener.onC2SBidResult(new ATBiddingResult(true, 1.5, "token", "", ATAdConst.CURRENCY.USD));
        return true;
    }

    @Override
    public MediationBidManager getBidManager() {
        return new MediationBidManager() {
            @Override
            public void startBid(AdRequestBuilder request, BidListener listener) {
                // Echoes the request's own ad list, so every source in the request is reported as
                // a successful bid.
                listener.onBidSuccess(request.adList);
            }
        };
    }

    @Override
    public void destory() {
    }

    @Override
    public String getNetworkName() {
        return "test";
    }

    @Override
    public String getNetworkSDKVersion() {
        return "1";
    }

    @Override
    public String getNetworkPlacementId() {
        return "network-placement";
    }
}
