/*
 * Sends a session's loaded and impression events through the session's state publisher.
 * createAdEvents checks the session and ties the events object to it, and each send sets its flag
 * only after publishing.
 */
package com.iab.omid.library.applovin.adsession;

import com.iab.omid.library.applovin.adsession.media.VastProperties;
import com.iab.omid.library.applovin.d.e;

/**
 * The load and impression events of a session; each is sent once, while the session runs.
 */
public final class AdEvents {
    private final a session;
    private boolean loaded;
    private boolean impression;

    private AdEvents(a session) {
        this.session = session;
    }

    public static AdEvents createAdEvents(AdSession session) {
        e.a(session, "AdSession is null");
        // An AdSession of any subclass other than a fails this cast with ClassCastException.
        a adSession = (a) session;
        e.d(adSession);
        e.b(adSession);
        AdEvents events = new AdEvents(adSession);
        adSession.getAdSessionStatePublisher().a(events);
        return events;
    }

    public void loaded() {
        e.c(session);
        if (loaded) throw new IllegalStateException("Loaded event can only be sent once");
        session.getAdSessionStatePublisher().a("publishLoadedEvent", session.c());
        // The flag is set after the publish call, so a publish that throws leaves the event unsent
        // and it can be sent again.
        loaded = true;
    }

    public void loaded(VastProperties properties) {
        e.a(properties, "VastProperties is null");
        e.c(session);
        if (loaded) throw new IllegalStateException("Loaded event can only be sent once");
        // Shares the loaded flag with loaded(), so only one of the two forms can ever go out.
        session.getAdSessionStatePublisher().a("publishLoadedEvent", session.c(), properties.toJson());
        loaded = true;
    }

    public void impressionOccurred() {
        e.c(session);
        e.f(session);
        if (impression) throw new IllegalStateException("Impression event can only be sent once");
        session.getAdSessionStatePublisher().a("publishImpressionEvent", session.c());
        // The impression flag is kept apart from the loaded flag.
        impression = true;
    }
}
