/*
 * Holds the settings for one HTTP request: a primary URL, a backup URL, optional headers and a
 * cacheable flag, all fixed at construction and exposed through getters.
 */
package com.applovin.impl.sdk.adtracking;

import com.app.resources.StringResolver;

import java.util.Map;

public class HttpRequestInfo {
    private final String url;
    private final String backupUrl;
    private final Map<String, String> headers;
    private final boolean cacheable;

    /**
     * Leaves headers null and cacheable false, so getHeaders can return null.
     */
    public HttpRequestInfo(final String url, final String backupUrl) {
        this(url, backupUrl, null, false);
    }

    public HttpRequestInfo(final String url, final String backupUrl, final Map<String, String> headers, final boolean cacheable) {
        this.url = url;
        this.backupUrl = backupUrl;
        // Stores the caller's map reference as is, so later changes the caller makes to the map
        // show through getHeaders.
        this.headers = headers;
        this.cacheable = cacheable;
    }

    public String getUrl() {
        return this.url;
    }

    public String getBackupUrl() {
        return this.backupUrl;
    }

    public Map<String, String> getHeaders() {
        return this.headers;
    }

    public boolean isCacheable() {
        return this.cacheable;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, including the boolean and a null headers map.
        return StringResolver.resolve("") + this.url + "\'" +
                StringResolver.resolve("") + this.backupUrl + "\'" +
                StringResolver.resolve("") + this.headers + "\'" +
                StringResolver.resolve("") + this.cacheable + "\'}";
    }
}
