package com.anythink.basead.entity;

/**
 * Where a click led: its click URL, the URL at the end of its redirects, and the value read from it.
 */
public class ClickResult {
    public String clickUrl;
    public String finalUrl;
    public String queryValue;

    public ClickResult(String clickUrl, String finalUrl, String queryValue) {
        this.clickUrl = clickUrl;
        this.finalUrl = finalUrl;
        this.queryValue = queryValue;
    }
}
