/*
 * Holds the creative type, the impression type and the two owners, which a session reads from the
 * package-private fields; the factory is the only way to build one.
 */
package com.iab.omid.library.applovin.adsession;

import com.iab.omid.library.applovin.d.e;

/**
 * What a session measures and who sends its impression and media events.
 */
public final class AdSessionConfiguration {
    /**
     * Package-private so that the session classes of this package can read them directly.
     */
    final CreativeType creativeType;
    final ImpressionType impressionType;
    final Owner impressionOwner;
    final Owner mediaEventsOwner;

    private AdSessionConfiguration(CreativeType creativeType, ImpressionType impressionType, Owner impressionOwner, Owner mediaEventsOwner) {
        this.creativeType = creativeType;
        this.impressionType = impressionType;
        this.impressionOwner = impressionOwner;
        this.mediaEventsOwner = mediaEventsOwner;
    }

    public static AdSessionConfiguration createAdSessionConfiguration(CreativeType creativeType, ImpressionType impressionType,
                                                                      Owner impressionOwner, Owner mediaEventsOwner,
                                                                      boolean isolateVerificationScripts) {
        e.a(creativeType, "CreativeType is null");
        e.a(impressionType, "ImpressionType is null");
        e.a(impressionOwner, "Impression owner is null");
        e.a(impressionOwner, creativeType, impressionType);
        // mediaEventsOwner is passed on without a null check, so it may be null.
        return new AdSessionConfiguration(creativeType, impressionType, impressionOwner, mediaEventsOwner);
    }
}
