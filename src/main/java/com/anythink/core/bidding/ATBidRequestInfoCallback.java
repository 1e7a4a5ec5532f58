package com.anythink.core.bidding;

import com.anythink.core.api.ATBidRequestInfo;

/**
 * Receives a network adapter's bid request info for a server-to-server bid.
 */
public interface ATBidRequestInfoCallback {

    void onBidRequestStart(String msg);

    void onBidRequestSuccess(ATBidRequestInfo bidRequestInfo);

    void onBidRequestFailed(String msg);
}
