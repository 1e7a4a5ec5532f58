/*
 * Turns strings into hex text of a message digest made with the algorithm named by `algorithm`,
 * and turns raw bytes into hex. hashLowerHex and hashUpperHex digest a string's default-charset
 * bytes and write two hex digits per digest byte; they differ only in letter case.
 * hashSampledBytes first encodes the key with a resolved charset and keeps every second byte,
 * skipping 0xFF and 0xFE, until it has one byte per char; then it digests those bytes. If the
 * digest lookup fails, these methods return an empty string instead of throwing.
 */
package com.anythink.expressad.foundation.util;

import android.text.TextUtils;

import com.anythink.expressad.common.Trackable;
import com.app.resources.strings.StringDecoder;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public final class HashUtil implements Trackable {
	
	/**
	 * Resolved once at class load. Every digest method passes it to MessageDigest.getInstance, so
	 * an unsupported name makes each of them return an empty string.
	 */
	public static final String algorithm = StringDecoder.resolve("");

	public static String hashLowerHex(final String str) {
		// Null and empty input are returned unchanged, so null maps to null and no digest is
		// computed.
		if (TextUtils.isEmpty(str)) {
			return str;
		}
		
        try {
        	Logger.debug(algorithm, str);
            final MessageDigest md = MessageDigest.getInstance(algorithm);
            md.reset();
            md.update(str.getBytes());
            final byte[] byteData = md.digest();
            StringBuilder sb = new StringBuilder(byteData.length * 2);
            for (int i = 0; i < byteData.length; i++) {
                // Each byte gives its high nibble, then its low nibble, each 0..15 and so one hex
                // char. For example, byte 0xA7 appends "a" then "7", so the result is twice the
                // digest length.
                sb.append(Integer.toHexString((byteData[i] & 0xF0) >>> 4));
                sb.append(Integer.toHexString((byteData[i] & 0x0F)));
            }
            return sb.toString().toLowerCase(Locale.US);
        } catch ( NoSuchAlgorithmException e) {
        	e.printStackTrace();
        }
        return "";
	}
	
	/**
	 * Same encoding as hashLowerHex but in upper case. There is no empty check, so a null str
	 * throws NullPointerException from getBytes, and only NoSuchAlgorithmException is caught.
	 */
	private static String hashUpperHex(final String str) {
        try {
        	Logger.debug(algorithm, str);
            final MessageDigest md = MessageDigest.getInstance(algorithm);
            md.reset();
            md.update(str.getBytes());
            final byte[] byteData = md.digest();
            StringBuilder sb = new StringBuilder(byteData.length * 2);
            for (int i = 0; i < byteData.length; i++) {
                sb.append(Integer.toHexString((byteData[i] & 0xF0) >>> 4));
                sb.append(Integer.toHexString((byteData[i] & 0x0F)));
            }
            return sb.toString().toUpperCase(Locale.US);
        } catch ( NoSuchAlgorithmException e) {
        	e.printStackTrace();
        }
        return "";
	}
	
	/**
	 * Keeps only the even-indexed bytes of the encoded string, drops 0xFF and 0xFE, and stops once
	 * str.length() bytes are kept; slots left unfilled stay 0. For example, src
	 * {0x12,0x34,0xFE,0x00,0x56,0x78} with length 3 keeps 0x12 and 0x56, skips 0xFE, and leaves
	 * output[2] at 0.
	 */
	private static byte[] sampleBytes(String str) throws UnsupportedEncodingException {
        final int len = str.length();
        byte[] src = str.getBytes(StringDecoder.resolve(""));
        Logger.info(StringDecoder.resolve(""), new StringBuilder(StringDecoder.resolve("")).append(bytesToPaddedHex(src)).toString());
        byte[] output = new byte[len];
        int count = 0;
        for (int i = 0; i < src.length; i+=2) {
            byte curByte = src[i];
            if ((curByte == (byte) 0xFF) || (curByte == (byte) 0xFE)) {
            	// nothing to do
            } else {
                output[count++] = curByte;
                if (count == len) {
                    break;
                }
            }
        }
        Logger.info(StringDecoder.resolve(""), new StringBuilder(StringDecoder.resolve("")).append(bytesToPaddedHex(output)).toString());
        return output;
	}
	
	public static String bytesToPaddedHex(byte[] byteArray) {
        if (byteArray == null) {
            return "";
        }
        if (byteArray.length == 0) {
            return "";
        }

        byte[] output = new byte[byteArray.length * 2];
        for (int i = 0; i < output.length; i++) {
            output[i] = '0';
        }

        // A leading zero byte makes BigInteger read the value as non-negative, so bytes with the
        // high bit set give no minus sign.
        byte[] biginteger = new byte[byteArray.length + 1];
        biginteger[0] = 0;
        System.arraycopy(byteArray, 0, biginteger, 1, byteArray.length);
        byte[] asHex = new BigInteger(biginteger).toString(16).getBytes();
        // toString(16) drops leading zeros and this copy puts them back: {0x00,0x0F} gives "f",
        // which lands at the end of "0000" as "000f".
        System.arraycopy(asHex, 0, output, output.length - asHex.length, asHex.length);
        return new String(output);

    }
	
	/**
	 * Samples bytes as sampleBytes does, then digests them. Any exception, including one from a
	 * null key, an unsupported charset or an unknown algorithm, leads to an empty string.
	 */
	private static String hashSampledBytes(String key) {
        try {
            final int len = key.length();
            byte[] src = key.getBytes(StringDecoder.resolve(""));
            Logger.info(StringDecoder.resolve(""), new StringBuilder(StringDecoder.resolve("")).append(bytesToPaddedHex(src)).toString());
            byte[] output = new byte[len];
            int count = 0;
            for (int i = 0; i < src.length; i+=2) {
                byte curByte = src[i];
                if ((curByte == (byte) 0xFF) || (curByte == (byte) 0xFE)) {
                	// nothing to do
                } else {
                    output[count++] = curByte;
                    if (count == len) {
                        break;
                    }
                }
            }
            Logger.info(StringDecoder.resolve(""), new StringBuilder(StringDecoder.resolve("")).append(bytesToPaddedHex(output)).toString());
            char[] hexArray = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
            MessageDigest md = MessageDigest.getInstance(algorithm);
            md.update(output);
            byte[] digestHash = md.digest();
            char[] hexChars = new char[digestHash.length * 2];
            int v;
            for ( int j = 0; j < digestHash.length; j++ ) {
                // Masking with 0xFF turns the signed byte into 0..255, so both table indexes stay
                // within 0..15.
                v = digestHash[j] & 0xFF;
                hexChars[j * 2] = hexArray[v >>> 4];
                hexChars[j * 2 + 1] = hexArray[v & 0x0F];
            }
            return new String(hexChars);
        } catch (Exception e) {
        	e.printStackTrace();
        }
        return "";
	}
	
	/**
	 * Writes two lowercase hex chars per byte, as hashLowerHex does; a null array throws
	 * NullPointerException.
	 */
	private static String bytesToLowerHex(byte[] digestHash) {
        StringBuilder sb = new StringBuilder(digestHash.length * 2);
        for (int i = 0; i < digestHash.length; i++) {
            sb.append(Integer.toHexString((digestHash[i] & 0xF0) >>> 4));
            sb.append(Integer.toHexString((digestHash[i] & 0x0F)));
        }
        return sb.toString().toLowerCase(Locale.US);
    }
	
	private static String bytesToUpperHex(byte[] digestHash) {
        StringBuilder sb = new StringBuilder(digestHash.length * 2);
        for (int i = 0; i < digestHash.length; i++) {
            sb.append(Integer.toHexString((digestHash[i] & 0xF0) >>> 4));
            sb.append(Integer.toHexString((digestHash[i] & 0x0F)));
        }
        return sb.toString().toUpperCase(Locale.US);
    }
	
}
