/*
 * A failed patch check; catching VerifyException also catches it.
 */
package com.bytedance.sdk.openadsdk.preload.geckox.exception;

public class PatchVerifyException extends VerifyException {
    public PatchVerifyException(String message, Throwable cause) {
        super(message, cause);
    }
}
