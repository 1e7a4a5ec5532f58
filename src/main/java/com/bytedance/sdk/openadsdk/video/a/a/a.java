package com.bytedance.sdk.openadsdk.video.a.a;

import java.io.IOException;

/** Reads a video for a PlayerDataSource. */
public abstract class a {

    /** Closes the reader. */
    public abstract void a() throws IOException;

    /** The video's size, or -1 while it is not known. */
    public abstract long b() throws IOException;

    /** Reads at a position; -1 when there is nothing there. */
    public abstract int a(long position, byte[] buffer, int offset, int size) throws IOException;
}
