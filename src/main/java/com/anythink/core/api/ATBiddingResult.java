package com.anythink.core.api;

import com.anythink.core.common.model.BidResult;

/**
 * A network adapter's client-side bid: won with a price and token, or failed with a message.
 */
public class ATBiddingResult extends BidResult {

    public ATBiddingResult(boolean isSuccess, double price, String token, String errorMsg, ATAdConst.CURRENCY currency) {
        super(isSuccess, price, token, "", "", "", errorMsg, currency);
    }

    public static ATBiddingResult fail(String errorMsg) {
        return new ATBiddingResult(false, 0, "", errorMsg, ATAdConst.CURRENCY.USD);
    }
}
