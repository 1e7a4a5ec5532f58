/*
 * Reports the stages of a load as events: the request, a successful load with its time, and a
 * failed or errored load with a time and code. Each method builds its own payload map and passes
 * it with an EventNames constant to the base emitter.
 */
package com.ironsource.mediationsdk.adunit.events;

import com.app.resources.StringResolver;

import java.util.HashMap;
import java.util.Map;

public final class LoadEvents extends BaseEventEmitter {

    public LoadEvents(EventSink event) {
        super(event);
    }

    /**
     * The request event has no payload, so it uses the single-argument emit.
     */
    public final void reportRequest() {
        emit(EventNames.REQUEST);
    }

    public final void reportLoaded(long time) {
        Map<String, Object> data = new HashMap<>();
        data.put(StringResolver.resolve(""), time);
        emit(EventNames.LOADED, data);
    }

    public final void reportLoadFailed(long time, int code) {
        Map<String, Object> data = new HashMap<>();
        data.put(StringResolver.resolve(""), time);
        data.put(StringResolver.resolve(""), code);
        emit(EventNames.LOAD_FAILED, data);
    }

    /**
     * Carries the same time and code as reportLoadFailed plus a description, under the separate
     * LOAD_ERROR name.
     */
    public final void reportLoadError(long time, int code, String description) {
        Map<String, Object> data = new HashMap<>();
        data.put(StringResolver.resolve(""), time);
        data.put(StringResolver.resolve(""), code);
        data.put(StringResolver.resolve(""), description);
        emit(EventNames.LOAD_ERROR, data);
    }

}
