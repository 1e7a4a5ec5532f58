package com.applovin.impl.sdk.network;

import android.os.Bundle;

import com.app.resources.StringResolver;

/**
 * The extra parameters an ad request takes.
 */
public class j {
    private final Bundle a;

    public j(Bundle parameters) {
        this.a = parameters != null ? parameters : new Bundle();
    }

    public Bundle a() {
        return a;
    }

    /**
     * The request's spec, sent with a mediated ad request when the parameters name one.
     */
    public String b() {
        return a.getString(StringResolver.resolve(""));
    }
}
