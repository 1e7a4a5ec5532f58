package com.bytedance.sdk.openadsdk.proxy.exception;

import java.io.IOException;

/** Writing to the player's socket failed: the player went away. */
public class StreamException extends Exception {

    public StreamException(IOException cause) {
        super(cause);
    }
}
