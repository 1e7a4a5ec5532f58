/*
 * Maps a step class to its interceptor; lookup is by exact class, so a subclass of a registered
 * step finds nothing.
 */
package com.bytedance.sdk.openadsdk.preload.geckox.update;

import com.bytedance.sdk.openadsdk.preload.chain.Invocation;
import com.bytedance.sdk.openadsdk.preload.chain.interceptor.Interceptor;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The interceptor registered for each step of the update chain.
 */
public class TaskRegistry {
    private final Map<Class<?>, Interceptor> interceptors = new ConcurrentHashMap<>();

    public void register(Class<? extends Invocation<?, ?>> stepClass, Interceptor interceptor) {
        // Replaces any interceptor already registered for the class; ConcurrentHashMap throws
        // NullPointerException on a null class or interceptor.
        interceptors.put(stepClass, interceptor);
    }

    public Interceptor getInterceptor(Class<?> stepClass) {
        // Null when nothing was registered for this class.
        return interceptors.get(stepClass);
    }
}
