package com.applovin.impl.sdk;

import com.app.resources.StringResolver;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The SDK's event service: the app-open event is counted once a process.
 */
public class EventServiceImpl {
    private final l a;
    private final AtomicBoolean b = new AtomicBoolean();

    public EventServiceImpl(l sdk) {
        this.a = sdk;
    }

    public void maybeTrackAppOpenEvent() {
        if (b.compareAndSet(false, true)) {
            a.U().a(StringResolver.resolve(""));
        }
    }
}
