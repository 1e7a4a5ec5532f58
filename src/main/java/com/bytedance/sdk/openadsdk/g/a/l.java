package com.bytedance.sdk.openadsdk.g.a;

import java.lang.reflect.Type;

/** Turns a bridge call's JSON into the method's parameter type and its result into JSON. */
public interface l {
    <T> T a(String json, Type type);

    String a(Object data);
}
