package com.anythink.core.common.model;

/**
 * A request kept for a later retry: its method (1 HTTP POST, 2 HTTP GET, 3 TCP event upload), URL, headers
 * (a JSON object) and body.
 */
public class RequestRecord {

    public int method;
    public String url;
    public String headers;
    public String body;

    public RequestRecord(int method, String url, String headers, String body) {
        this.method = method;
        this.url = url;
        this.headers = headers;
        this.body = body;
    }
}
