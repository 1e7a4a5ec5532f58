/*
 * Turns ad lifecycle moments (open, placement, error, close, ready, skip, fail, click) into named
 * events for the base emitter. Each report method builds a fresh HashMap payload keyed by resolved
 * strings and passes it to emit with the matching EventNames constant. reportOpen sends no
 * payload. The class keeps no state of its own, so the methods can be called in any order.
 */
package com.ironsource.mediationsdk.adunit.events;

import com.app.resources.StringResolver;

import java.util.HashMap;
import java.util.Map;

public final class AdLifecycleEvents extends BaseEventEmitter {

    public AdLifecycleEvents(EventSink event) {
        super(event);
    }

    public final void reportOpen() {
        emit(EventNames.OPEN);
    }

    /**
     * A null placement is stored as a null value, since HashMap accepts null values; nothing here
     * rejects it.
     */
    public final void reportPlacement(String placement) {
        Map<String, Object> data = new HashMap<>();
        data.put(StringResolver.resolve(""), placement);
        emit(EventNames.PLACEMENT, data);
    }

    /**
     * Description, numeric code and name go into one map, so a receiver gets all three in a single
     * ERROR event. The int code is boxed to Integer by put.
     */
    public final void reportError(String description, int code, String name) {
        Map<String, Object> data = new HashMap<>();
        data.put(StringResolver.resolve(""), description);
        data.put(StringResolver.resolve(""), code);
        data.put(StringResolver.resolve(""), name);
        emit(EventNames.ERROR, data);
    }

    public final void reportClose(String reason) {
        Map<String, Object> data = new HashMap<>();
        data.put(StringResolver.resolve(""), reason);
        emit(EventNames.CLOSE, data);
    }

    public final void reportReady(String name) {
        Map<String, Object> data = new HashMap<>();
        data.put(StringResolver.resolve(""), name);
        emit(EventNames.READY, data);
    }

    public final void reportSkip(String reason) {
        Map<String, Object> data = new HashMap<>();
        data.put(StringResolver.resolve(""), reason);
        emit(EventNames.SKIP, data);
    }

    public final void reportFail(String reason) {
        Map<String, Object> data = new HashMap<>();
        data.put(StringResolver.resolve(""), reason);
        emit(EventNames.FAIL, data);
    }

    public final void reportClick(String placement) {
        Map<String, Object> data = new HashMap<>();
        data.put(StringResolver.resolve(""), placement);
        emit(EventNames.CLICK, data);
    }
}
