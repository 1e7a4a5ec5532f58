package com.bytedance.sdk.openadsdk.preload.chain;

/**
 * A step that fetches a value for its input and proceeds with it, fetching again while the
 * rest of the chain fails in a way that {@link #shouldRetry} accepts.
 */
public abstract class Fetcher extends Invocation {

    public abstract Object fetch();

    public abstract boolean shouldRetry(Throwable throwable);

    public Object current() {
        return input;
    }

    @Override
    public Object invoke(Chain chain, Object input) throws Throwable {
        while (true) {
            try {
                return chain.proceed(fetch());
            } catch (RealChain.ChainException e) {
                if (!shouldRetry(e.getCause())) {
                    throw e.getCause();
                }
            }
        }
    }
}
