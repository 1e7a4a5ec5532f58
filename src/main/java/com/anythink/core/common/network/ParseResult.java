package com.anythink.core.common.network;

/**
 * A request body built from a template, or the reason it could not be built.
 */
public class ParseResult {

    private final String content;
    private final String error;

    public ParseResult(String content, String error) {
        this.content = content;
        this.error = error;
    }

    public String getContent() {
        return content;
    }

    public String getError() {
        return error;
    }
}
