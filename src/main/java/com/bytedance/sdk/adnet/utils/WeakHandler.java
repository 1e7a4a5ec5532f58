/*
 * Handler on a given looper that forwards each message to a callback it holds only weakly, so
 * queued messages do not keep the callback alive.
 */
package com.bytedance.sdk.adnet.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/** A handler that holds its callback weakly. */
public class WeakHandler extends Handler {
    /** Handles the messages. */
    public interface Callback {
        void handleMessage(Message message);
    }

    private final WeakReference<Callback> callback;

    public WeakHandler(Looper looper, Callback callback) {
        super(looper);
        this.callback = new WeakReference<>(callback);
    }

    @Override
    public void handleMessage(Message msg) {
        Callback target = callback.get();
        // Once the callback has been garbage-collected, messages are dropped silently.
        if (target != null) {
            target.handleMessage(msg);
        }
    }
}
