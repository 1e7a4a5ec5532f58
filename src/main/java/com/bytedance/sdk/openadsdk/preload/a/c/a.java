package com.bytedance.sdk.openadsdk.preload.a.c;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** A type token: a subclass {@code new a<T>() {}} captures the type T for the JSON binder. */
public abstract class a<T> {
    private final Type type;

    protected a() {
        type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public Type b() {
        return type;
    }
}
