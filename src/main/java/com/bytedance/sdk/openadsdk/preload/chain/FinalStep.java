package com.bytedance.sdk.openadsdk.preload.chain;

/**
 * The last step of a route: its input is the route's result, handed on to the outer chain.
 */
public class FinalStep extends Invocation {
    @Override
    public Object invoke(Chain chain, Object input) {
        return input;
    }
}
