/*
 * Flat record of one updater event, with the request bodies and headers already turned into
 * strings.
 */
package com.bytedance.sdk.openadsdk.preload.geckox.statistic.model;

import java.util.Map;

/**
 * One updater event: the check request's network result and bodies, or an error.
 */
public class EventRecord {
    public String errorMessage;
    public int code;
    public int type;
    public String groupName;
    public String accessKey;
    public String channel;
    public String extra;
    public String networkType;
    public int httpCode;
    public String errMsg;
    public String headers;
    public String local;
    public String deployments;
    public String custom;

    /**
     * Writes one "key: value" line per header, each ending in a newline, in the map's iteration
     * order. For example, {k=v} gives "k: v\n", an empty map gives "", and null gives null.
     */
    public static String formatHeaders(Map<String, String> headers) {
        if (headers == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            sb.append(header.getKey()).append(": ").append(header.getValue()).append('\n');
        }
        return sb.toString();
    }
}
