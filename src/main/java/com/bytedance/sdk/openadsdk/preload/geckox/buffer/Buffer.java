/*
 * Wraps a read-write RandomAccessFile on a package file. Writes and reads run at the current
 * position set by seek. flush, finish and commit all force the written bytes to disk.
 */
package com.bytedance.sdk.openadsdk.preload.geckox.buffer;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * A package file being written or read, at a position.
 */
public class Buffer {
    private final File file;
    private final RandomAccessFile raf;

    public Buffer(File file) throws IOException {
        this.file = file;
        // Mode "rw" creates the file if it is absent and keeps any existing contents.
        this.raf = new RandomAccessFile(file, "rw");
    }

    public File getFile() {
        return file;
    }

    public void seek(long position) throws IOException {
        raf.seek(position);
    }

    public void write(byte[] data, int offset, int count) throws IOException {
        raf.write(data, offset, count);
    }

    public int read(byte[] data, int offset, int count) throws IOException {
        return raf.read(data, offset, count);
    }

    /** Writes what is held to the disk. */
    public void flush() throws IOException {
        raf.getFD().sync();
    }

    public void finish() throws IOException {
        flush();
    }

    public void commit() throws IOException {
        flush();
    }

    public void close() throws IOException {
        // Does not sync first, so call flush or commit before closing to force the data to disk.
        raf.close();
    }
}
