package com.ironsource.a;

import java.util.Map;

/** Turns an event's parameters into the request body. */
public interface d {
    String a(Map<String, Object> params);
}
