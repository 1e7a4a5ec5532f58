package com.iab.omid.library.applovin.adsession.media;

import com.iab.omid.library.applovin.adsession.AdSession;

/**
 * The video events of a session.
 */
public final class MediaEvents {
    private final AdSession session;

    private MediaEvents(AdSession session) {
        this.session = session;
    }

    public static MediaEvents createMediaEvents(AdSession session) {
        if (session == null) throw new IllegalArgumentException("AdSession is null");
        return new MediaEvents(session);
    }

    public void start(float duration, float volume) {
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
        if (volume < 0 || volume > 1) throw new IllegalArgumentException("Invalid media volume");
    }

    private void publish(String event, Object... args) {
        session.publish(event, args);
    }
}
