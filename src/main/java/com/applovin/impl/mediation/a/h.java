/*
 * Subclass of f that adds a boolean metadata flag (default false) and a string form listing the
 * metadata object.
 */
package com.applovin.impl.mediation.a;

import androidx.annotation.NonNull;

import com.applovin.impl.sdk.l;
import com.app.resources.StringResolver;

import java.util.Map;

import org.json.JSONObject;

public class h extends f {
    public h(final Map<String, Object> localExtras, final JSONObject metadata, final JSONObject fullResponse,
             final l sdk) {
        super(localExtras, metadata, fullResponse, sdk);
    }

    public boolean a() {
        return b(StringResolver.resolve(""), Boolean.FALSE);
    }

    @NonNull
    @Override
    public String toString() {
        // Uses M(), so this takes metadata lock e.
        return StringResolver.resolve("") + M() + '}';
    }
}
