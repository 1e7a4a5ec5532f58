/*
 * Emits a timer-start event and tick events carrying the elapsed time as a long. The class keeps
 * no timing state; the caller supplies every value.
 */
package com.ironsource.mediationsdk.adunit.events;

import com.app.resources.StringResolver;

import java.util.HashMap;
import java.util.Map;

public final class TimerEvents extends BaseEventEmitter {

    public TimerEvents(EventSink event) {
        super(event);
    }

    public final void reportTimerStart() {
        emit(EventNames.TIMER_START);
    }

    public final void reportTick(long elapsedTime) {
        Map<String, Object> data = new HashMap<>();
        data.put(StringResolver.resolve(""), elapsedTime);
        emit(EventNames.TICK, data);
    }

}
