package com.anythink.basead.model;

import com.anythink.basead.entity.ClickResult;

/**
 * A fetched click result under its short name ({@link ClickResult}).
 */
public final class e extends ClickResult {
    public e(String clickUrl, String finalUrl, String queryValue) {
        super(clickUrl, finalUrl, queryValue);
    }
}
