package com.anythink.basead.model;

/**
 * A click's value for the click macro, and the URL it opened.
 */
public final class ClickParams {
    public String value;
    public String url;
}
