package com.anythink.core.api;

/**
 * Builds the SDK's errors from a code and the network platform's code and message.
 */
public class ErrorCode extends AdError {

    private ErrorCode(String code, String platformCode, String platformMSG) {
        super(code, "", platformCode, platformMSG);
    }

    public static ErrorCode getErrorCode(String code, String platformCode, String platformMSG) {
        return new ErrorCode(code, platformCode, platformMSG);
    }
}
