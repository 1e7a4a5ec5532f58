package com.applovin.mediation;

/**
 * Why a mediated ad failed: a code and a message.
 */
public interface MaxError {
    int getCode();

    String getMessage();
}
