/*
 * Decrypts Base64 text with AES-CBC, splitting the decoded bytes into a leading 16-byte IV and the
 * ciphertext after it.
 */
package com.bytedance.sdk.openadsdk.crypto;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** AES/CBC of Base64 content, the first 16 bytes being the IV; null without a key or on bad content. */
public class CryptoUtils {

    public static String decrypt(String content, String key) {
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(key)) {
            return null;
        }
        try {
            byte[] data = Base64.decode(content, Base64.DEFAULT);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // The key's UTF-8 bytes are used directly, so they must number 16, 24 or 32; other
            // lengths fail and give null.
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(data, 0, 16));
            // For example, 48 decoded bytes give 16 bytes of IV and 32 of ciphertext.
            return new String(cipher.doFinal(data, 16, data.length - 16), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
