/*
 * Static helpers: UTF-8 URL encoding with spaces as %20 and decoding back, a shared network
 * configuration object, and a case-insensitive product type lookup by constant name.
 */
package com.ironsource.sdk.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

import org.json.JSONObject;

/** Parameter encoding, the network configuration and product type names. */
public final class SDKUtils {

    private static final JSONObject networkConfiguration = new JSONObject();

    private SDKUtils() {
    }

    public static String encodeString(String value) {
        try {
            // A null value becomes an empty string. URLEncoder turns a space into +, so the
            // replace yields %20; for example "a b" becomes "a%20b".
            return value == null ? "" : URLEncoder.encode(value, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    public static String decodeString(String value) throws UnsupportedEncodingException {
        // Both + and %20 decode back to a space.
        return URLDecoder.decode(value, "UTF-8");
    }

    public static JSONObject getNetworkConfiguration() {
        // Returns the same mutable object on every call, so changes made by one caller are seen by
        // all.
        return networkConfiguration;
    }

    // The product type of that name, or null.
    public static com.ironsource.sdk.g.d.e getProductType(String name) {
        for (com.ironsource.sdk.g.d.e type : com.ironsource.sdk.g.d.e.values()) {
            // equalsIgnoreCase on a null name is false for every constant, so a null name returns
            // null.
            if (type.name().equalsIgnoreCase(name)) {
                return type;
            }
        }
        return null;
    }
}
