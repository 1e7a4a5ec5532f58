package com.bytedance.sdk.openadsdk.preload.chain;

/**
 * The rest of a chain of steps: proceed hands a value to the next step.
 */
public interface Chain<T> {
    Object proceed(T input) throws Exception;

    Object getInput(Class step);

    Object getOutput(Class step);
}
