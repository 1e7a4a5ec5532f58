package com.bytedance.sdk.openadsdk.utils;

import android.os.Looper;

/** A handler on the current thread's looper that holds its callback weakly: see the network stack's {@link com.bytedance.sdk.adnet.utils.WeakHandler}. */
public class WeakHandler extends com.bytedance.sdk.adnet.utils.WeakHandler {
    /** Handles the messages. */
    public interface WeakHandlerCallback extends com.bytedance.sdk.adnet.utils.WeakHandler.Callback {
    }

    public WeakHandler(WeakHandlerCallback callback) {
        super(Looper.myLooper(), callback);
    }
}
