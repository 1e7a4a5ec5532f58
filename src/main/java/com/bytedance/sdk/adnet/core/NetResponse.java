/*
 * Holds the status code and header map that request listeners see.
 */
package com.bytedance.sdk.adnet.core;

import java.util.Map;

/**
 * Status and headers of a network response, as the request listeners see it.
 */
public class NetResponse {
    public final long statusCode;
    public final Map<String, String> headers;

    public NetResponse(long statusCode, Map<String, String> headers) {
        this.statusCode = statusCode;
        this.headers = headers;
    }

    /**
     * Scans every entry, matching the name ignoring case; with a null map or name it gives the
     * default, and when keys differ only in case, the first the map yields wins.
     */
    public String getHeader(String name, String defaultValue) {
        if (headers != null && name != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                if (name.equalsIgnoreCase(entry.getKey())) {
                    return entry.getValue();
                }
            }
        }
        return defaultValue;
    }
}
