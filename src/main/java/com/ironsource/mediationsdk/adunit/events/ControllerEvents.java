/*
 * Reports controller status, messages and view transitions (init, show, create, destroy, pause,
 * resume, visible, hidden, expand, collapse, load ad) as events. Every method allocates a new
 * HashMap, fills it under resolved keys and calls emit with its own EventNames constant, so
 * payloads are never shared between events. reportStatus stores two fields. Every other method
 * stores a single format string.
 */
package com.ironsource.mediationsdk.adunit.events;

import com.app.resources.StringResolver;

import java.util.HashMap;
import java.util.Map;

public final class ControllerEvents extends BaseEventEmitter {

    public ControllerEvents(EventSink event) {
        super(event);
    }

    /**
     * The int parameter named event is only a payload value, boxed by put. It does not pick the
     * event name, which is always STATUS.
     */
    public final void reportStatus(int event, String details) {
        Map<String, Object> data = new HashMap<>();
        data.put(StringResolver.resolve(""), event);
        data.put(StringResolver.resolve(""), details);
        emit(EventNames.STATUS, data);
    }

    public final void reportMessage(String name) {
        Map<String, Object> data = new HashMap<>();
        data.put(StringResolver.resolve(""), name);
        emit(EventNames.MESSAGE, data);
    }

    /**
     * This method and the ones after it differ only in the EventNames constant they emit. A change
     * to the payload key or shape must be repeated in each of them.
     */
    public final void reportInit(String format) {
        Map<String, Object> data = new HashMap<>();
        data.put(StringResolver.resolve(""), format);
        emit(EventNames.INIT, data);
    }

    public final void reportShow(String format) {
        Map<String, Object> data = new HashMap<>();
        data.put(StringResolver.resolve(""), format);
        emit(EventNames.SHOW, data);
    }

    /**
     * Paired transitions such as create/destroy, pause/resume, visible/hidden and expand/collapse
     * are separate calls. Nothing here checks that they arrive in pairs or in order.
     */
    public final void reportCreate(String format) {
        Map<String, Object> data = new HashMap<>();
        data.put(StringResolver.resolve(""), format);
        emit(EventNames.CREATE, data);
    }

    public final void reportDestroy(String format) {
        Map<String, Object> data = new HashMap<>();
        data.put(StringResolver.resolve(""), format);
        emit(EventNames.DESTROY, data);
    }

    public final void reportPause(String format) {
        Map<String, Object> data = new HashMap<>();
        data.put(StringResolver.resolve(""), format);
        emit(EventNames.PAUSE, data);
    }

    public final void reportResume(String format) {
        Map<String, Object> data = new HashMap<>();
        data.put(StringResolver.resolve(""), format);
        emit(EventNames.RESUME, data);
    }

    public final void reportVisible(String format) {
        Map<String, Object> data = new HashMap<>();
        data.put(StringResolver.resolve(""), format);
        emit(EventNames.VISIBLE, data);
    }

    public final void reportHidden(String format) {
        Map<String, Object> data = new HashMap<>();
        data.put(StringResolver.resolve(""), format);
        emit(EventNames.HIDDEN, data);
    }

    public final void reportExpand(String format) {
        Map<String, Object> data = new HashMap<>();
        data.put(StringResolver.resolve(""), format);
        emit(EventNames.EXPAND, data);
    }

    public final void reportCollapse(String format) {
        Map<String, Object> data = new HashMap<>();
        data.put(StringResolver.resolve(""), format);
        emit(EventNames.COLLAPSE, data);
    }

    public final void reportLoadAd(String format) {
        Map<String, Object> data = new HashMap<>();
        data.put(StringResolver.resolve(""), format);
        emit(EventNames.LOAD_AD, data);
    }
}
