package com.bytedance.sdk.adnet.request;

import com.bytedance.sdk.adnet.core.Response;

/** The request future ({@link i}) under its long names. */
public class RequestFuture<T> extends i<T> {

    public static <E> RequestFuture<E> create() {
        return new RequestFuture<>();
    }

    /** Waits for the result, at most a minute; null if none came. */
    public Response<T> getResult() throws InterruptedException {
        return b();
    }
}
