package com.anythink.core.bidding.callback;

import com.anythink.core.common.model.AdCandidate;

import java.util.List;

/**
 * Receives the result of a bidding round: the sources that won a bid, the ones that failed, and the end.
 * The server-to-server request calls it as onBidSuccess / onBidFail / onBidFinished, the mediation bid
 * manager as onSuccess / onFailed / onFinished; those names lead to the ones below.
 */
public interface BidCallback {

    void onSuccess(List<AdCandidate> ads);

    void onFailure(List<AdCandidate> ads);

    void onFinished();

    default void onBidSuccess(List<AdCandidate> ads) {
        onSuccess(ads);
    }

    default void onBidFail(List<AdCandidate> ads) {
        onFailure(ads);
    }

    default void onFailed(List<AdCandidate> ads) {
        onFailure(ads);
    }

    default void onBidFinished() {
        onFinished();
    }
}
