package com.anythink.core.api;

import com.anythink.core.common.model.AdCandidate;
import com.anythink.core.common.model.AdRequestBuilder;

import java.util.List;

/**
 * A mediation's own bid manager, which a network adapter hands to the SDK: it bids for the request's sources
 * at the bid request URL and answers the sources that won.
 */
public abstract class MediationBidManager {

    /** Receives the sources that won a bid, or the failure. */
    public interface BidListener {
        void onBidSuccess(List<AdCandidate> ads);

        void onBidFail(String msg);
    }

    protected String bidRequestUrl;

    public void setBidRequestUrl(String url) {
        bidRequestUrl = url;
    }

    public abstract void startBid(AdRequestBuilder request, BidListener listener);
}
