package com.bytedance.sdk.openadsdk.utils;

import java.security.MessageDigest;

/** Safe file names made from URLs. */
public class FileNameUtils {
    public static String toFileName(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"));
            StringBuilder name = new StringBuilder();
            for (byte b : digest) {
                name.append(String.format("%02x", b));
            }
            return name.toString();
        } catch (Exception e) {
            return String.valueOf(url.hashCode());
        }
    }
}
