package com.iab.omid.library.applovin.adsession;

import com.iab.omid.library.applovin.adsession.media.VastProperties;

/**
 * The load and impression events of a session; each is sent once.
 */
public final class AdEvents {
    private final AdSession session;
    private boolean loaded;
    private boolean impression;

    private AdEvents(AdSession session) {
        this.session = session;
    }

    public static AdEvents createAdEvents(AdSession session) {
        if (session == null) throw new IllegalArgumentException("AdSession is null");
        return new AdEvents(session);
    }

    public void loaded() {
        if (loaded) throw new IllegalStateException("Loaded event can only be sent once");
        session.publish("publishLoadedEvent");
        loaded = true;
    }

    public void loaded(VastProperties properties) {
        if (loaded) throw new IllegalStateException("Loaded event can only be sent once");
        session.publish("publishLoadedEvent", properties.toJson());
        loaded = true;
    }

    public void impressionOccurred() {
        if (impression) throw new IllegalStateException("Impression event can only be sent once");
        session.publish("publishImpressionEvent");
        impression = true;
    }
}
