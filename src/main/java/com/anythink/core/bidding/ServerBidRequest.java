package com.anythink.core.bidding;

import com.anythink.core.bidding.request.BidRequest;
import com.anythink.core.common.model.AdRequestBuilder;
import com.anythink.core.common.request.RequestCallback;

/**
 * The server-to-server bid of a request ({@link BaseBidRequest}): sends the sources' bid infos as a
 * {@link BidRequest} to the request's bid URL (the builder's unit id) and hands the reply to the round.
 */
public final class ServerBidRequest extends BaseBidRequest {

    public ServerBidRequest(AdRequestBuilder builder) {
        super(builder);
    }

    @Override
    public String getRequestKey() {
        return requestBuilder.requestId;
    }

    @Override
    public void loadAds(RequestCallback callback) {
        new BidRequest(requestBuilder.unitId, requestBuilder.placementId, requestKey, bidInfos, BidRequest.MODE_DEFAULT)
                .load(0, callback);
    }
}
