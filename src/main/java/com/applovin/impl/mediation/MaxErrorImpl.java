/*
 * Carries a mediated load's error code and message, both fixed at construction. A failure
 * description and the waterfall can be attached afterwards through setters. toString shows only
 * the code and the message.
 */
package com.applovin.impl.mediation;

import com.applovin.mediation.MaxError;

/**
 * A mediated ad load's error, with the waterfall that led to it.
 */
public class MaxErrorImpl implements MaxError {
    private final int code;
    private final String message;
    private String adLoadFailureInfo;
    private MaxAdWaterfallInfoImpl waterfall;

    public MaxErrorImpl(int code) {
        // Given a code alone, the message is an empty string, so this path never leaves the
        // message null.
        this(code, "");
    }

    public MaxErrorImpl(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public void setAdLoadFailureInfo(String adLoadFailureInfo) {
        this.adLoadFailureInfo = adLoadFailureInfo;
    }

    public void setWaterfall(MaxAdWaterfallInfoImpl waterfall) {
        this.waterfall = waterfall;
    }

    @Override
    public String toString() {
        return "MaxError{code=" + code + ", message=\"" + message + "\"}";
    }
}
