package com.anythink.core.common.model;

import com.anythink.core.api.ATAdConst;

/**
 * Short-named bid response: a {@link k} with its bid id g.
 */
public class l extends k {

    public String g = "";

    public l(boolean isSuccess, double price, String token, String winNoticeUrl, String loseNoticeUrl,
             String error, String errorMsg, ATAdConst.CURRENCY currency) {
        super(isSuccess, price, token, winNoticeUrl, loseNoticeUrl, error, errorMsg, currency);
    }
}
