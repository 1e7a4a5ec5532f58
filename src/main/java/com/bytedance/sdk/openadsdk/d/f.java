package com.bytedance.sdk.openadsdk.d;

import java.util.List;

/** Where the event queue keeps its events and its retry state. */
public interface f<T> {
    List<T> a(int limit, String order);

    void a(int retryCount);

    void a(int limit, long timeoutMs);

    void a(T event);

    void a(List<T> events);

    void a(List<T> events, int limit, long timeoutMs);

    void a(boolean serverBusy);

    boolean a();

    int b();
}
