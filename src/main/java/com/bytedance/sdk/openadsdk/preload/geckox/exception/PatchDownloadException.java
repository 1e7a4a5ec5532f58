/*
 * A failed patch download; catching DownloadException also catches it.
 */
package com.bytedance.sdk.openadsdk.preload.geckox.exception;

public class PatchDownloadException extends DownloadException {
    public PatchDownloadException(String message, Throwable cause) {
        super(message, cause);
    }
}
