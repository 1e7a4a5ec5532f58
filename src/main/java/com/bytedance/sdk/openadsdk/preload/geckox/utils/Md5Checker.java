/*
 * Reads the stream to its end in 8 KB chunks, digesting as it goes, and throws RuntimeException
 * naming both values when the hex digest differs; the stream is left open.
 */
package com.bytedance.sdk.openadsdk.preload.geckox.utils;

import java.io.InputStream;
import java.security.MessageDigest;

/**
 * Checks a stream against its expected MD5 (hex).
 */
public class Md5Checker {
    public static void check(InputStream in, String md5) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer, 0, buffer.length)) != -1) {
            digest.update(buffer, 0, read);
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : digest.digest()) {
            // The hex is lower case, but the compare ignores case; a null expected value never
            // matches.
            hex.append(String.format("%02x", b & 0xff));
        }
        if (!hex.toString().equalsIgnoreCase(md5)) {
            throw new RuntimeException("md5 mismatch, expected " + md5 + " got " + hex);
        }
    }
}
