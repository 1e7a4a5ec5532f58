/*
 * Hashes strings with the MessageDigest algorithm named by digestAlgorithm and renders the digest
 * as hex. Each nibble goes either through Integer.toHexString or through the hexDigits table. The
 * public methods return lowercase text; the private helpers also offer uppercase forms. A failure
 * gives "".
 */
package com.anythink.core.common.util;

import com.app.resources.StringResolver;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public final class DigestUtil {
    /**
     * Resolved once at class initialization and shared by every hashing method.
     */
    public static final String digestAlgorithm = StringResolver.resolve("CihU");
    /**
     * Maps a nibble 0–15 to an uppercase hex character by index.
     */
    private static char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6',
            '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    /**
     * Passes the algorithm and input to Logger2.log before hashing. getBytes uses the platform
     * default charset. Only NoSuchAlgorithmException is caught, so a null input throws.
     */
    public static String digestLowerHex(String str) {
        try {

            Logger2.log(digestAlgorithm, str);
            MessageDigest md = MessageDigest.getInstance(digestAlgorithm);
            md.reset();
            md.update(str.getBytes());
            byte[] bytes = md.digest();

            StringBuilder stringBuilder = new StringBuilder(
                    2 * bytes.length);
            for (byte aByte : bytes) {
                // Masking with 0xF0 before the unsigned shift keeps negative bytes from
                // sign-extending. Example: byte 0xAB gives "a" from 10 and then "b" from 11.
                stringBuilder.append(Integer
                        .toHexString((aByte & 0xF0) >>> 4));
                stringBuilder.append(Integer.toHexString(aByte & 0xF));
            }
            return stringBuilder.toString().toLowerCase(Locale.US);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

    private static String toHexLower(byte[] bytes) {
        StringBuilder stringBuilder = new StringBuilder(2 * bytes.length);
        for (byte aByte : bytes) {
            stringBuilder.append(Integer
                    .toHexString((aByte & 0xF0) >>> 4));
            stringBuilder.append(Integer.toHexString(aByte & 0xF));
        }
        return stringBuilder.toString().toLowerCase(Locale.US);
    }

    /**
     * Skips reset on the new digest and catches every Exception, so a null input also returns "".
     * The table's uppercase output is lowercased at the end.
     */
    public static String digestHexTable(String str) {
        try {
            MessageDigest md = MessageDigest.getInstance(digestAlgorithm);
            md.update(str.getBytes());
            byte[] bytes = md.digest();
            StringBuilder stringBuilder = new StringBuilder(2 * bytes.length);
            for (int i = 0; i < bytes.length; i++) {
                stringBuilder.append(hexDigits[(bytes[i] & 0xf0) >>> 4]);
                stringBuilder.append(hexDigits[bytes[i] & 0xf]);
            }

            return stringBuilder.toString().toLowerCase();
        } catch (Exception e) {
            return "";
        }
    }

    private static String toHexUpper(byte[] bytes) {
        StringBuilder stringBuilder = new StringBuilder(2 * bytes.length);
        for (byte aByte : bytes) {
            stringBuilder.append(Integer
                    .toHexString((aByte & 0xF0) >>> 4));
            stringBuilder.append(Integer.toHexString(aByte & 0xF));
        }
        return stringBuilder.toString().toUpperCase(Locale.US);
    }

    /**
     * Same steps as digestLowerHex, but the result is uppercased, for example "AB" for byte 0xAB.
     */
    private static String digestUpperHex(String str) {
        try {
            Logger2.log(digestAlgorithm, str);
            MessageDigest md = MessageDigest.getInstance(digestAlgorithm);
            md.reset();
            md.update(str.getBytes());
            byte[] bytes = md.digest();

            StringBuilder stringBuilder = new StringBuilder(
                    2 * bytes.length);
            for (byte aByte : bytes) {
                stringBuilder.append(Integer
                        .toHexString((aByte & 0xF0) >>> 4));
                stringBuilder.append(Integer.toHexString(aByte & 0xF));
            }
            return stringBuilder.toString().toUpperCase(Locale.US);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Returns the table characters unchanged, so the output is uppercase, for example "3C" for
     * byte 0x3C.
     */
    private static String toHexTableUpper(byte[] bytes) {
        StringBuilder stringBuilder = new StringBuilder(2 * bytes.length);
        for (int i = 0; i < bytes.length; i++) {
            stringBuilder.append(hexDigits[(bytes[i] & 0xf0) >>> 4]);
            stringBuilder.append(hexDigits[bytes[i] & 0xf]);
        }

        return stringBuilder.toString();
    }

}
