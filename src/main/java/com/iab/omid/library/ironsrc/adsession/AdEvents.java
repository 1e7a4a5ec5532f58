/*
 * Sends a session's loaded and impression events through its publisher, which also stamps the time
 * of each. Each event method first passes the session to three e methods.
 */
package com.iab.omid.library.ironsrc.adsession;

import com.iab.omid.library.ironsrc.d.e;

/** The ad's loaded and impression events, told to the session's script. */
public final class AdEvents {
    private final a a;

    private AdEvents(a session) {
        this.a = session;
    }

    public static AdEvents createAdEvents(AdSession adSession) {
        a session = (a) adSession;
        e.a(adSession, "AdSession is null");
        e.b(session);
        return new AdEvents(session);
    }

    public void loaded() {
        e.c(a);
        e.f(a);
        e.e(a);
        a.getAdSessionStatePublisher().b();
    }

    public void impressionOccurred() {
        e.c(a);
        e.f(a);
        e.d(a);
        // The session's id field b goes to the publisher's c, which records the impression time
        // before notifying.
        a.getAdSessionStatePublisher().c(a.b);
    }
}
