/*
 * Turns a URL into a fixed-length uppercase hex string by digesting its bytes, encoded in
 * DownloadUtils.CHARSET, with one shared MessageDigest. Calls to the digest are serialised because
 * a MessageDigest holds mutable state. An empty URL or an unavailable algorithm gives "".
 */
package com.bytedance.sdk.openadsdk.proxy.util;

import android.text.TextUtils;

import static com.app.resources.text.StringDecoder.resolve;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class UrlKeyUtils {

    private UrlKeyUtils() {
    }

    /**
     * Created once at class load; null if the algorithm is unavailable, in which case hash always
     * returns "".
     */
    private static final MessageDigest DIGEST = createDigest();

    private static final char[] HEX_CHARS = new char[]{
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
    };

    /**
     * digest() hashes and resets in one step, so each call is independent. The class lock keeps
     * concurrent threads from interleaving on the shared instance.
     */
    public static String hash(String url) {
        MessageDigest digest = DIGEST;
        if (digest != null && !TextUtils.isEmpty(url)) {
            byte[] bytes = url.getBytes(DownloadUtils.CHARSET);
            byte[] hash;
            synchronized (UrlKeyUtils.class) {
                hash = digest.digest(bytes);
            }
            return toHex(hash);
        }
       return "";
    }

    /**
     * Each byte becomes two uppercase hex characters, high nibble first: -1 masks to 0xFF and
     * gives "FF", and 10 gives "0A". Null or empty input returns null, unlike hash, which returns
     * "".
     */
    public static String toHex(byte[] bytes) {
        if(bytes != null && bytes.length != 0){
            char[] hexChars = new char[bytes.length << 1];
            int index = 0;
            for (byte aByte : bytes) {
                int uByte = (aByte) & 0xFF;
                hexChars[index++] = HEX_CHARS[(uByte & 0xF0) >> 4];
                hexChars[index++] = HEX_CHARS[uByte & 0x0F];
            }
            return new String(hexChars);
        }
        return null;
    }

    /**
     * NoSuchAlgorithmException is swallowed, so a missing algorithm shows up only as a null
     * digest.
     */
    private static MessageDigest createDigest() {
        MessageDigest result = null;
        try {
            result = MessageDigest.getInstance(resolve("KghU"));
        } catch (NoSuchAlgorithmException ignore) {
        }
        return result;
    }
}
