package com.bytedance.sdk.openadsdk.net;

import java.util.Map;

/** One HTTP request of the proxy's downloads: URL, method (0 GET, 4 HEAD), timeout (-1: the stack's), headers. */
public class HttpRequest {
    public String url;
    public int method;
    public long timeoutMs = -1;
    public Map<String, String> headers;
    public String primaryUrl;
    public String secondaryUrl;
}
