package com.bytedance.sdk.openadsdk.net;

/** Holds the HTTP client of the proxy's downloads: the adnet stack's ({@link HttpStackClient}). */
public class HttpClientProvider {
    private static final HttpClientProvider INSTANCE = new HttpClientProvider();
    private final HttpClient client = new HttpStackClient();

    public static HttpClientProvider getInstance() {
        return INSTANCE;
    }

    public HttpClient getClient() {
        return client;
    }
}
