package com.bytedance.sdk.adnet.core;

/** The result of a request under its long names; the queue delivers {@link m}, which is one. */
public class Response<T> {
    public final T result;
    private final boolean success;

    protected Response(T result, boolean success) {
        this.result = result;
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
