/*
 * Describes one item to cache: a url, an optional key used in its place, and a size limit, with
 * chainable setters for building it in one expression.
 */
package com.bytedance.sdk.openadsdk.cache2;

import com.app.resources.StringResolver;

import java.io.Serializable;

public class CacheRequest implements Serializable {
    /**
     * cache max size
     */
    public int maxSize = 200 * 1024;

    /**
     * cache url
     */
    public String url;

    /**
     * optional cache key, used in place of the url when set
     */
    public String key;

    public CacheRequest() {

    }

    /**
     * Zero or negative values are ignored, so the earlier limit (204,800 by default) stays.
     */
    public CacheRequest setMaxSize(int maxSize) {
        if (maxSize > 0) {
            this.maxSize = maxSize;
        }
        return this;
    }

    public CacheRequest setUrl(String url) {
        this.url = url;
        return this;
    }

    public CacheRequest setKey(String key) {
        this.key = key;
        return this;
    }

    @Override
    public String toString() {
        // Builds the text from resolved fragments around url, maxSize and key, with a quote after
        // url and after key and a closing brace.
        final String h0 = StringResolver.resolve("");
        final String h1 = StringResolver.resolve("");
        final String h2 = StringResolver.resolve("");
        return h0 + url + '\'' +
                h1 + maxSize +
                h2 + key + '\'' + '}';
    }
}
