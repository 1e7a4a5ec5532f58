package com.bytedance.sdk.openadsdk.g.a;

/** A bridge method that gets the raw message and answers through its context. */
public abstract class c<P, R> extends b<P, R> {
    public abstract void a(p message, s context) throws Exception;
}
