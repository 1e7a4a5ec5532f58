/*
 * Process-wide bus: post() calls each subscriber synchronously, on the caller's thread and in
 * registration order.
 */
package com.app.resources;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The app's event bus: posts each event to the registered subscribers. */
public class EventDispatcher {

    public interface Subscriber {
        void onEvent(Object event);
    }

    private static final EventDispatcher DEFAULT = new EventDispatcher();

    /**
     * Copy-on-write lets a subscriber register or unregister during a post without an exception;
     * that post still walks the old list. A subscriber added twice is called twice.
     */
    private final List<Subscriber> subscribers = new CopyOnWriteArrayList<>();

    public static EventDispatcher getDefault() {
        return DEFAULT;
    }

    public void register(Subscriber subscriber) {
        subscribers.add(subscriber);
    }

    public void unregister(Subscriber subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(Object event) {
        for (Subscriber subscriber : subscribers) {
            subscriber.onEvent(event);
        }
    }
}
