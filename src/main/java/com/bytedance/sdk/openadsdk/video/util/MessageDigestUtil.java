/*
 * Hashes a string with one shared MessageDigest and returns the result as uppercase hexadecimal.
 * The digest is created once when the class loads. If the algorithm is unavailable it stays null
 * and digestString returns an empty string. Calls are serialized on the class lock because a
 * MessageDigest instance is not thread-safe.
 */
package com.bytedance.sdk.openadsdk.video.util;

import android.text.TextUtils;

import com.app.resources.StringResolver;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MessageDigestUtil {
    private static final MessageDigest digest = createDigest();
    private static final char[] HEX_CHARS
            = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    private MessageDigestUtil() {
    }

    public static String digestString (String key) {
        // A null or empty key also yields an empty string, without touching the digest.
        if (null != digest  && !TextUtils.isEmpty(key)) {
            byte[] keyBytes = key.getBytes(Charset.forName(StringResolver.resolve("")));
            // digest() hashes and resets in one call, so holding the lock across it leaves the
            // shared instance ready for the next caller.
            synchronized (MessageDigestUtil.class) {
                return toHex(digest.digest(keyBytes));
            }
        } else {
            return "";
        }
    }

    public static String toHex(byte[] bytes) {
        if (null != bytes && bytes.length != 0) {
            // Two hex characters per byte, so 16 input bytes give 32 characters.
            char[] result = new char[bytes.length << 1];
            int i = 0;
            byte[] input = bytes;
            int count = bytes.length;

            for (int position = 0; position < count; ++position) {
                byte b = input[position];
                // Masking with 240 (0xF0) and shifting right by 4 takes the high nibble, and 15
                // (0x0F) takes the low one; byte 0x3C gives '3' then 'C'. The masks also stop
                // negative bytes from sign-extending into an out-of-range index.
                result[i++] = HEX_CHARS[(b & 240) >> 4];
                result[i++] = HEX_CHARS[b & 15];
            }

            return new String(result);
        } else {
            // Returns null, not an empty string, for null or empty input.
            return null;
        }
    }

    private static MessageDigest createDigest() {
        try {
            return MessageDigest.getInstance(StringResolver.resolve(""));
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
