package com.bytedance.sdk.openadsdk.proxy.exception;

import java.io.IOException;

/** The server's answer does not fit the cached content; the host is moved back and the next one tried. */
public class ContentMismatchException extends IOException {

    public ContentMismatchException(String message) {
        super(message);
    }
}
