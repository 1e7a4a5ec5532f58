package com.ironsource.mediationsdk.adunit.events;

import java.util.Map;

/** Receives the events the emitters send. */
public interface EventSink {
    void onEvent(EventNames name, Map<String, Object> data);
}
