/*
 * Returns the 16-byte MD5 of the string's UTF-8 bytes, or an empty array if the platform offers no
 * MD5.
 */
package com.anythink.expressad.foundation.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** MD5 digest of a string's UTF-8 bytes. */
public final class ByteHasher {
    public static byte[] digest(String str) {
        try {
            return MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            return new byte[0];
        }
    }
}
