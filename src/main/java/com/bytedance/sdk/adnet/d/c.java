package com.bytedance.sdk.adnet.d;

import com.bytedance.sdk.adnet.core.i;

import java.util.Map;

/**
 * Response helpers: the cache entry of a response and the charset of its headers.
 */
public class c {

    /** The cache entry of a response: its body and headers. */
    public static class a {
        public final byte[] b;
        public final Map<String, String> c;

        public a(byte[] data, Map<String, String> headers) {
            this.b = data;
            this.c = headers;
        }
    }

    public static a a(i response) {
        return new a(response.b, response.c);
    }

    /** The charset named in the Content-Type header, or the given default. */
    public static String a(Map<String, String> headers, String defaultCharset) {
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                if ("Content-Type".equalsIgnoreCase(header.getKey()) && header.getValue() != null) {
                    for (String param : header.getValue().split(";")) {
                        String[] pair = param.trim().split("=", 2);
                        if (pair.length == 2 && pair[0].equalsIgnoreCase("charset")) {
                            return pair[1];
                        }
                    }
                }
            }
        }
        return defaultCharset == null || defaultCharset.isEmpty() ? "UTF-8" : defaultCharset;
    }
}
