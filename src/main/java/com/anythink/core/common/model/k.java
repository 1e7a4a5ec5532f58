/*
 * Passes every argument unchanged to the BidResult constructor and adds no state of its own.
 */
package com.anythink.core.common.model;

import com.anythink.core.api.ATAdConst;

/**
 * Short-named twin of {@link BidResult}.
 */
public class k extends BidResult {

    public k(boolean isSuccess, double price, String token, String winNoticeUrl, String loseNoticeUrl,
             String error, String errorMsg, ATAdConst.CURRENCY currency) {
        super(isSuccess, price, token, winNoticeUrl, loseNoticeUrl, error, errorMsg, currency);
    }
}
