/*
 * Adapts a Buffer to the sink interface, writing each chunk at the buffer's current position,
 * which then advances by count.
 */
package com.bytedance.sdk.openadsdk.preload.geckox.buffer.stream;

import com.bytedance.sdk.openadsdk.preload.geckox.buffer.Buffer;

/**
 * Writes a download into a buffer.
 */
public class ByteSink implements com.bytedance.sdk.openadsdk.preload.geckox.buffer.sink.ByteSink {
    private final Buffer buffer;

    public ByteSink(Buffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public void write(byte[] data, int offset, int count) throws Exception {
        buffer.write(data, offset, count);
    }
}
