/*
 * The raw response a request parses: status, body and headers, also kept in the parent for
 * listeners.
 */
package com.bytedance.sdk.adnet.core;

import java.util.Map;

/**
 * The raw network response: status, body and headers.
 */
public class i extends NetResponse {
    public final int a;
    public final byte[] b;
    public final Map<String, String> c;

    public i(int statusCode, byte[] data, Map<String, String> headers) {
        super(statusCode, headers);
        this.a = statusCode;
        // A null body becomes an empty array, so parsers never see null.
        this.b = data == null ? new byte[0] : data;
        this.c = headers;
    }
}
