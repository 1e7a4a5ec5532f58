/*
 * Builds a URL by appending percent-encoded query parameters to a base string; toString gives the
 * result.
 */
package com.bytedance.sdk.adnet.utils;

import android.net.Uri;

/** Appends query parameters to a URL. */
public class UrlBuilder {
    private final StringBuilder url;

    public UrlBuilder(String base) {
        url = new StringBuilder(base);
    }

    public UrlBuilder addParam(String name, String value) {
        url.append(url.indexOf("?") < 0 ? '?' : '&').append(Uri.encode(name)).append('=')
                .append(value == null ? "" : Uri.encode(value));
        return this;
    }

    public UrlBuilder addParam(String name, int value) {
        return addParam(name, String.valueOf(value));
    }

    public UrlBuilder addParam(String name, double value) {
        return addParam(name, String.valueOf(value));
    }

    @Override
    public String toString() {
        return url.toString();
    }
}
