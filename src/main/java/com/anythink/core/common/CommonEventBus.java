/*
 * Keeps a list of listeners for each key and, when an event is posted under that key, calls each
 * listener in the order it was registered, on the posting thread.
 */
package com.anythink.core.common;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands events posted under a key to the listeners registered for it.
 */
public final class CommonEventBus {

    public interface Listener {
        void onEvent(Object event);
    }

    private static final CommonEventBus instance = new CommonEventBus();
    private final Map<String, List<Listener>> listeners = new ConcurrentHashMap<>();

    private CommonEventBus() {
    }

    public static CommonEventBus getInstance() {
        return instance;
    }

    public void register(String key, Listener listener) {
        List<Listener> list = listeners.get(key);
        if (list == null) {
            // A copy-on-write list lets post iterate while another thread registers, without a
            // ConcurrentModificationException.
            list = new CopyOnWriteArrayList<>();
            listeners.put(key, list);
        }
        // Duplicates are kept, so a listener registered twice is called twice per event.
        list.add(listener);
    }

    public void post(String key, Object event) {
        List<Listener> list = listeners.get(key);
        // A key with no registrations drops the event without any call.
        if (list != null) {
            for (Listener listener : list) {
                listener.onEvent(event);
            }
        }
    }
}
