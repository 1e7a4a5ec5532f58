/*
 * Wraps a RandomAccessFile so that every IOException, and any RuntimeException while opening,
 * reaches callers as the checked WriterException. Reads and writes use the file pointer that
 * allocate or seek set.
 */
package com.bytedance.sdk.openadsdk.proxy;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/** A cache file opened in the given RandomAccessFile mode, read and written at a position. */
public class CacheFileWriter {

    private final RandomAccessFile file;

    public CacheFileWriter(File file, String mode) throws WriterException {
        try {
            this.file = new RandomAccessFile(file, mode);
        } catch (IOException | RuntimeException e) {
            // An unknown mode gives IllegalArgumentException and a file that cannot be opened
            // gives FileNotFoundException; both are wrapped.
            throw new WriterException(e);
        }
    }

    public void allocate(long position) throws WriterException {
        try {
            // Only moves the pointer; a position past the end leaves the length unchanged until
            // something is written there.
            file.seek(position);
        } catch (IOException e) {
            throw new WriterException(e);
        }
    }

    public void seek(int position) throws WriterException {
        allocate(position);
    }

    public int read(byte[] buffer) throws WriterException {
        try {
            // Gives the count read, or -1 at end of file, and advances the pointer by that count.
            return file.read(buffer);
        } catch (IOException e) {
            throw new WriterException(e);
        }
    }

    public void write(byte[] buffer, int offset, int length) throws WriterException {
        try {
            file.write(buffer, offset, length);
        } catch (IOException e) {
            throw new WriterException(e);
        }
    }

    public void close() {
        try {
            file.close();
        } catch (IOException ignore) {
        }
    }

    public static class WriterException extends Exception {

        public WriterException(Throwable cause) {
            super(cause);
        }
    }
}
