package com.anythink.core.api;

/**
 * Receives a network adapter's client-side bid.
 */
public interface ATBiddingListener {

    void onC2SBidResult(ATBiddingResult result);
}
