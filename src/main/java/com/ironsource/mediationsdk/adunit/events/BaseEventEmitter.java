/*
 * Passes each emitted event name and its data straight to the sink given at construction.
 */
package com.ironsource.mediationsdk.adunit.events;

import java.util.HashMap;
import java.util.Map;

/** Sends named events with their data to one sink. */
public abstract class BaseEventEmitter {
    private final EventSink a;

    protected BaseEventEmitter(EventSink sink) {
        this.a = sink;
    }

    protected final void emit(EventNames name) {
        // Events with no data get a new empty map rather than null.
        emit(name, new HashMap<>());
    }

    protected final void emit(EventNames name, Map<String, Object> data) {
        a.onEvent(name, data);
    }
}
