package com.bytedance.sdk.openadsdk.d;

import android.os.Handler;
import android.os.Message;

/** The event queue: hands each event to its upload thread ({@link h}), which stores and sends them in batches. */
public class c<T extends j> {
    private final h<T> a;
    private Handler b;

    public c(f<T> store, com.bytedance.sdk.openadsdk.core.o<T> uploader, h.b config, h.a condition) {
        this(store, uploader, config, condition, new h<>(store, uploader, config, condition));
    }

    public c(f<T> store, com.bytedance.sdk.openadsdk.core.o<T> uploader, h.b config, h.a condition, h<T> thread) {
        this.a = thread;
    }

    /** Starts the upload thread once, and has it send what the store holds. */
    public synchronized void a() {
        if (b == null) {
            a.start();
            b = new Handler(a.getLooper(), a);
        }
        b.sendEmptyMessage(5);
    }

    public void a(T event) {
        synchronized (this) {
            if (b == null) {
                a();
            }
        }
        Message message = b.obtainMessage(1, event);
        b.sendMessage(message);
    }
}
