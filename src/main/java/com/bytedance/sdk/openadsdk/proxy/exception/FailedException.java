package com.bytedance.sdk.openadsdk.proxy.exception;

/** A download that no other host can mend (the content length changed). */
public class FailedException extends Exception {

    public FailedException(String message) {
        super(message);
    }
}
