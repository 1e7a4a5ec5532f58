/*
 * Immutable pair of an error code and message; toString gives e.g. "errorCode:509, errorMessage:No
 * ad loaded by 3 networks".
 */
package com.ironsource.mediationsdk.logger;

/** An error code and its message. */
public class IronSourceError {
    private final int a;
    private final String b;

    public IronSourceError(int errorCode, String errorMessage) {
        this.a = errorCode;
        this.b = errorMessage;
    }

    public int getErrorCode() {
        return a;
    }

    public String getErrorMessage() {
        return b;
    }

    @Override
    public String toString() {
        return "errorCode:" + a + ", errorMessage:" + b;
    }
}
