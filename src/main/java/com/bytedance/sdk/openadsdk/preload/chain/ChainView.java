/*
 * Delegates every Chain call unchanged to a raw chain, so a step can see it with its own input
 * type without a cast at each call.
 */
package com.bytedance.sdk.openadsdk.preload.chain;

/**
 * A typed view of another chain.
 */
public class ChainView<T> implements Chain<T> {
    private final Chain chain;

    public ChainView(Chain chain) {
        this.chain = chain;
    }

    @Override
    public Object proceed(T input) throws Exception {
        return chain.proceed(input);
    }

    @Override
    public Object getInput(Class step) {
        return chain.getInput(step);
    }

    @Override
    public Object getOutput(Class step) {
        return chain.getOutput(step);
    }
}
