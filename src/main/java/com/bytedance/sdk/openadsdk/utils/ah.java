package com.bytedance.sdk.openadsdk.utils;

import android.os.Looper;
import android.os.Message;

import com.bytedance.sdk.adnet.utils.WeakHandler;

/** The weak handler under its short name, as the ad screens call it: see {@link WeakHandler}. */
public class ah extends WeakHandler {
    /** Handles the messages. */
    public interface a extends WeakHandler.Callback {
        void a(Message message);

        @Override
        default void handleMessage(Message message) {
            a(message);
        }
    }

    public ah(Looper looper, a callback) {
        super(looper, callback);
    }
}
