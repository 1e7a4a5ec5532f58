package com.bytedance.sdk.adnet.core;

import com.bytedance.sdk.adnet.face.IHttpStack;

/**
 * The request queue as {@link RequestQueueFactory} hands it out; see {@link l}.
 */
public class RequestQueue extends l {
    public RequestQueue(IHttpStack stack, int threadCount) {
        super(stack, threadCount);
    }
}
