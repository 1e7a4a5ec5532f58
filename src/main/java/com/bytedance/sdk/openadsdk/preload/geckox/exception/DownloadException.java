/*
 * Checked exception for a failed download, keeping its message and cause.
 */
package com.bytedance.sdk.openadsdk.preload.geckox.exception;

public class DownloadException extends Exception {
    public DownloadException(String message, Throwable cause) {
        super(message, cause);
    }
}
