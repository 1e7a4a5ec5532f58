package com.ironsource.sdk.a;

import java.util.HashMap;
import java.util.Map;

/** An event's extra data, put together call by call. */
public final class a {

    public Map<String, Object> a = new HashMap<>();

    public final a a(String key, Object value) {
        a.put(key, value);
        return this;
    }
}
