package com.applovin.impl.mediation.a;

import com.app.resources.StringResolver;
import com.applovin.impl.sdk.l;
import com.applovin.mediation.MaxAdFormat;

import org.json.JSONObject;

import java.util.Map;

/**
 * A full-screen mediated ad: its format, the ids its postbacks name, and the result of its reward validation.
 */
public class c extends a {
    private volatile com.applovin.impl.sdk.b.c a;

    public c(Map<String, Object> localExtras, JSONObject metadata, JSONObject fullResponse, l sdk) {
        super(localExtras, metadata, fullResponse, sdk);
    }

    public MaxAdFormat getFormat() {
        return MaxAdFormat.formatFromString(b(StringResolver.resolve(""), ""));
    }

    /**
     * The creative's id.
     */
    public String B() {
        return b(StringResolver.resolve(""), "");
    }

    /**
     * The network's placement.
     */
    public String C() {
        return b(StringResolver.resolve(""), "");
    }

    /**
     * Whether the reward validation's answer is left unread.
     */
    public boolean D() {
        return b(StringResolver.resolve(""), Boolean.FALSE);
    }

    public com.applovin.impl.sdk.b.c F() {
        return a;
    }

    public void a(com.applovin.impl.sdk.b.c rewardResult) {
        this.a = rewardResult;
    }
}
