/*
 * Sends a session's video events to its bridge. createMediaEvents passes the session to three e
 * methods, then registers the new object on the session's publisher. Each event method checks its
 * numbers, and publish puts the session id first and forwards the event name with its arguments.
 */
package com.iab.omid.library.applovin.adsession.media;

import com.iab.omid.library.applovin.adsession.AdSession;
import com.iab.omid.library.applovin.adsession.a;
import com.iab.omid.library.applovin.d.e;

/**
 * The video events of a session.
 */
public final class MediaEvents {
    private final a session;

    private MediaEvents(a session) {
        this.session = session;
    }

    /**
     * Made before the session starts, once, for a session whose media events the app's code sends.
     */
    public static MediaEvents createMediaEvents(AdSession session) {
        e.a(session, "AdSession is null");
        // The cast means that an AdSession of any other subclass throws ClassCastException here.
        a adSession = (a) session;
        e.g(adSession);
        e.a(adSession);
        e.e(adSession);
        MediaEvents events = new MediaEvents(adSession);
        // The publisher keeps this object, so it can later be fetched back through the publisher's
        // d().
        adSession.getAdSessionStatePublisher().a(events);
        return events;
    }

    public void start(float duration, float volume) {
        // Duration must be strictly positive, so 0 and negative values throw; volume is checked
        // next.
        if (duration <= 0) throw new IllegalArgumentException("Invalid media duration");
        check(volume);
        publish("start", duration, volume);
    }

    public void volumeChange(float volume) {
        check(volume);
        publish("volumeChange", volume);
    }

    public void firstQuartile() {
        publish("firstQuartile");
    }

    public void midpoint() {
        publish("midpoint");
    }

    public void thirdQuartile() {
        publish("thirdQuartile");
    }

    public void complete() {
        publish("complete");
    }

    public void pause() {
        publish("pause");
    }

    public void resume() {
        publish("resume");
    }

    public void bufferStart() {
        publish("bufferStart");
    }

    public void bufferFinish() {
        publish("bufferFinish");
    }

    public void skipped() {
        publish("skipped");
    }

    public void adUserInteraction(InteractionType type) {
        if (type == null) throw new IllegalArgumentException("Interaction type is null");
        publish("adUserInteraction", type.name());
    }

    private static void check(float volume) {
        // The range is inclusive: 0 and 1 pass, and 1.01 throws.
        if (volume < 0 || volume > 1) throw new IllegalArgumentException("Invalid media volume");
    }

    private void publish(String event, Object... args) {
        e.c(session);
        // Builds a new array one slot longer, with the id first. For example, start(30, 0.5) gives
        // args [30.0, 0.5], then withId [id, 30.0, 0.5], sent as the bridge's start.
        Object[] withId = new Object[args.length + 1];
        withId[0] = session.c();
        System.arraycopy(args, 0, withId, 1, args.length);
        session.getAdSessionStatePublisher().a(event, withId);
    }
}
