/*
 * A callback interface for watching a step's invocation in a chain: each method receives the chain
 * and the invocation, and the last three also receive a throwable.
 */
package com.bytedance.sdk.openadsdk.preload.chain.interceptor;

import com.bytedance.sdk.openadsdk.preload.chain.Chain;
import com.bytedance.sdk.openadsdk.preload.chain.Invocation;

/**
 * Told of each stage of a step's invocation.
 */
public interface Interceptor {
    void onStart(Chain chain, Invocation invocation);

    void onEnd(Chain chain, Invocation invocation);

    void onSuccess(Chain chain, Invocation invocation);

    void onFailure(Chain chain, Invocation invocation, Throwable t);

    void onCancel(Chain chain, Invocation invocation, Throwable t);

    void onError(Chain chain, Invocation invocation, Throwable t);
}
