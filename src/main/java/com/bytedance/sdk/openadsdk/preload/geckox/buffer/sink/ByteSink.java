package com.bytedance.sdk.openadsdk.preload.geckox.buffer.sink;

/**
 * Takes the bytes of a download.
 */
public interface ByteSink {
    void write(byte[] data, int offset, int count) throws Exception;
}
