package com.anythink.expressad.foundation.util;

import com.app.resources.StringResolver;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FileHashUtils {
    private static String tag = StringResolver.resolve("");
    public static char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    public static MessageDigest messageDigest = null;

    static {
        try {
            messageDigest = MessageDigest.getInstance(StringResolver.resolve(""));
        } catch (NoSuchAlgorithmException e) {
            System.err.println(FileHashUtils.class.getName() + StringResolver.resolve(""));
            e.printStackTrace();
        }
    }

    public static synchronized String fileToHash(File file) throws IOException {
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(file);
            MappedByteBuffer map = fileInputStream.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length());
            messageDigest.update(map);
            byte[] digest = messageDigest.digest();
            return bytesToHex(digest, digest.length);
        } catch (Exception e) {
            Logger2.error(tag, StringResolver.resolve(""), e);
            return "";
        } finally {
            if (fileInputStream != null) {
                fileInputStream.close();
            }
        }
    }

    private static String pathToHash(String str) throws IOException {
        return fileToHash(new File(str));
    }

    private static String bytesToHex(byte[] bytes) {
        return bytesToHex(bytes, bytes.length);
    }

    private static String bytesToHex(byte[] bytes, int i) {
        StringBuffer stringBuffer = new StringBuffer(i * 2);
        int i2 = i + 0;
        for (int i3 = 0; i3 < i2; i3++) {
            appendHexByte(bytes[i3], stringBuffer);
        }
        return stringBuffer.toString();
    }

    private static void appendHexByte(byte b, StringBuffer stringBuffer) {
        int i = b & 240;
        char[] digits = HEX_DIGITS;
        char c = digits[i >> 4];
        char c2 = digits[b & 15];
        stringBuffer.append(c);
        stringBuffer.append(c2);
    }
}
