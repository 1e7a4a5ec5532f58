/*
 * Exposes a Buffer as an InputStream, reading from the buffer's current position onward.
 */
package com.bytedance.sdk.openadsdk.preload.geckox.buffer.stream;

import com.bytedance.sdk.openadsdk.preload.geckox.buffer.Buffer;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a buffer from its position on.
 */
public class ByteSource extends InputStream {
    private final Buffer buffer;

    public ByteSource(Buffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public int read() throws IOException {
        byte[] one = new byte[1];
        // Masks the byte to 0..255, so that a byte 0xFF reads as 255 rather than -1, which would
        // signal the end of the stream.
        return read(one, 0, 1) == -1 ? -1 : one[0] & 0xff;
    }

    @Override
    public int read(byte[] data, int offset, int count) throws IOException {
        return buffer.read(data, offset, count);
    }
}
