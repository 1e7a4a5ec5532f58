package com.anythink.core.common.model;

import com.anythink.core.api.ATAdConst;

/**
 * The result of a bid: whether it won a price, the price and its currency, the token, and the notice URLs.
 */
public class BidResult {

    /** The bidder's own win and loss callbacks. */
    public interface BiddingNotice {
        void notifyBidWin(double price);

        void notifyBidLoss(String reason, double winnerPrice);
    }

    public boolean isSuccess;
    public double price;
    public ATAdConst.CURRENCY currency;
    public String token;
    public String winNoticeUrl;
    public String loseNoticeUrl;
    public String displayNoticeUrl;
    public String error;
    public String errorMsg;
    public BiddingNotice biddingNotice;

    public void setBiddingNotice(BiddingNotice biddingNotice) {
        this.biddingNotice = biddingNotice;
    }

    public BidResult(boolean isSuccess, double price, String token, String winNoticeUrl, String loseNoticeUrl,
                     String error, String errorMsg, ATAdConst.CURRENCY currency) {
        this.isSuccess = isSuccess;
        this.price = price;
        this.token = token;
        this.winNoticeUrl = winNoticeUrl;
        this.loseNoticeUrl = loseNoticeUrl;
        this.error = error;
        this.errorMsg = errorMsg;
        this.currency = currency;
    }
}
