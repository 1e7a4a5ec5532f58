/*
 * Rebuilds a new file from an old file and a bsdiff patch, both read fully into memory. The
 * 32-byte header gives the sizes of three bzip2 blocks (control, diff, extra). Each control triple
 * adds diff bytes to old bytes, then copies extra bytes, into an output buffer of the header's
 * size. Nothing is written until the buffer is complete, so a corrupt patch throws IOException
 * without creating outDir/name.
 */
package com.bytedance.sdk.openadsdk.preload.geckox.utils;

import org.apache.commons.compress.compressors.bzip2.BZip2CompressorInputStream;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

/**
 * Applies a bsdiff (BSDIFF40) patch to an old file, giving the new file.
 */
public class BsPatch {
    public static void apply(File oldFile, File patchFile, File outDir, String name) throws IOException {
        byte[] old = Files.readAllBytes(oldFile.toPath());
        byte[] patch = Files.readAllBytes(patchFile.toPath());
        if (patch.length < 32 || !new String(patch, 0, 8, "US-ASCII").equals("BSDIFF40")) {
            throw new IOException("not a bsdiff patch");
        }
        // Bytes 8, 16 and 24 give the control length, the diff length and the output size; the
        // extra block is whatever follows the diff block.
        long ctrlLen = offtin(patch, 8);
        long diffLen = offtin(patch, 16);
        int newSize = (int) offtin(patch, 24);
        if (ctrlLen < 0 || diffLen < 0 || newSize < 0 || 32 + ctrlLen + diffLen > patch.length) {
            throw new IOException("corrupt patch header");
        }
        DataInputStream ctrl = new DataInputStream(block(patch, 32, ctrlLen));
        InputStream diff = block(patch, 32 + ctrlLen, diffLen);
        InputStream extra = block(patch, 32 + ctrlLen + diffLen, patch.length - 32 - ctrlLen - diffLen);
        byte[] out = new byte[newSize];
        int newPos = 0;
        int oldPos = 0;
        byte[] eight = new byte[8];
        // With newSize 10 and triple (6, 4, -2) from the start, out[0..5] is diff plus old[0..5],
        // out[6..9] is 4 extra bytes, and oldPos ends at 4.
        while (newPos < newSize) {
            long[] c = new long[3];
            for (int i = 0; i < 3; i++) {
                ctrl.readFully(eight);
                c[i] = offtin(eight, 0);
            }
            if (c[0] < 0 || c[1] < 0 || newPos + c[0] + c[1] > newSize) {
                throw new IOException("corrupt patch");
            }
            readFully(diff, out, newPos, (int) c[0]);
            for (int i = 0; i < c[0]; i++) {
                // Old positions outside the old file add nothing, like a 0 byte; the byte sum
                // wraps modulo 256.
                if (oldPos + i >= 0 && oldPos + i < old.length) {
                    out[newPos + i] += old[oldPos + i];
                }
            }
            newPos += c[0];
            oldPos += c[0];
            readFully(extra, out, newPos, (int) c[1]);
            newPos += c[1];
            oldPos += c[2];
        }
        outDir.mkdirs();
        try (FileOutputStream os = new FileOutputStream(new File(outDir, name))) {
            os.write(out);
        }
    }

    private static InputStream block(byte[] patch, long offset, long length) throws IOException {
        return new BZip2CompressorInputStream(new ByteArrayInputStream(patch, (int) offset, (int) length));
    }

    private static void readFully(InputStream in, byte[] out, int offset, int length) throws IOException {
        // One read may return fewer bytes than asked, so this loops until all of them arrive.
        while (length > 0) {
            int read = in.read(out, offset, length);
            if (read < 0) {
                throw new IOException("patch ended early");
            }
            offset += read;
            length -= read;
        }
    }

    /** The signed 64-bit little-endian number of the bsdiff format (sign in the top bit). */
    private static long offtin(byte[] buf, int offset) {
        long y = 0;
        for (int i = 7; i >= 0; i--) {
            y = (y << 8) | (buf[offset + i] & 0xff);
        }
        // Sign-magnitude rather than two's complement: a first byte 0x05, a last byte 0x80 and
        // zeros between give -5.
        return (y & Long.MIN_VALUE) != 0 ? -(y & Long.MAX_VALUE) : y;
    }
}
