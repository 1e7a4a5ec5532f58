/*
 * Checked exception for a failed check, keeping its message and cause.
 */
package com.bytedance.sdk.openadsdk.preload.geckox.exception;

public class VerifyException extends Exception {
    public VerifyException(String message, Throwable cause) {
        super(message, cause);
    }
}
