/*
 * Holds a session's impression owner, media-events owner and publisher, all fixed at construction,
 * plus two flags. h() and i() compare an owner with NATIVE, so NONE, JAVASCRIPT or null give
 * false.
 */
package com.iab.omid.library.mopub.adsession;

import com.iab.omid.library.mopub.publisher.AdSessionStatePublisher;

/** A measurement session: its state, its owners and the publisher that tells the WebView's script. */
public final class a {
    private final Owner a;
    private final Owner b;
    private final AdSessionStatePublisher c;
    private boolean d;
    private boolean e;

    public a(Owner impressionOwner, Owner mediaEventsOwner, AdSessionStatePublisher publisher) {
        this.a = impressionOwner;
        this.b = mediaEventsOwner;
        this.c = publisher;
    }

    public final boolean f() {
        return d;
    }

    public final boolean g() {
        return e;
    }

    public final boolean h() {
        return a == Owner.NATIVE;
    }

    public final boolean i() {
        return b == Owner.NATIVE;
    }

    public final AdSessionStatePublisher getAdSessionStatePublisher() {
        return c;
    }
}
