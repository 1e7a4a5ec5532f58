/*
 * Holds a session's creative type, impression type, the owners of impressions and media events,
 * and an isolation flag. The factory passes each required value to e.a, and passes the owner,
 * creative type and impression type to e.a together, before building.
 */
package com.iab.omid.library.ironsrc.adsession;

/** Who owns a session's impression and media events, and what the creative is. */
public final class AdSessionConfiguration {
    public final CreativeType a;
    public final ImpressionType b;
    public final Owner c;
    public final Owner d;
    public final boolean e;

    private AdSessionConfiguration(CreativeType creativeType, ImpressionType impressionType, Owner impressionOwner,
                                   Owner mediaEventsOwner, boolean isolateVerificationScripts) {
        this.a = creativeType;
        this.b = impressionType;
        this.c = impressionOwner;
        // A null media-events owner becomes NONE, so readers never see null here. For example, the
        // session's i() then returns false.
        this.d = mediaEventsOwner == null ? Owner.NONE : mediaEventsOwner;
        this.e = isolateVerificationScripts;
    }

    public static AdSessionConfiguration createAdSessionConfiguration(CreativeType creativeType,
            ImpressionType impressionType, Owner impressionOwner, Owner mediaEventsOwner,
            boolean isolateVerificationScripts) {
        com.iab.omid.library.ironsrc.d.e.a(creativeType, "CreativeType is null");
        com.iab.omid.library.ironsrc.d.e.a(impressionType, "ImpressionType is null");
        com.iab.omid.library.ironsrc.d.e.a(impressionOwner, "Impression owner is null");
        // The three values go together in one call, separate from the per-value calls above.
        com.iab.omid.library.ironsrc.d.e.a(impressionOwner, creativeType, impressionType);
        return new AdSessionConfiguration(creativeType, impressionType, impressionOwner, mediaEventsOwner,
                isolateVerificationScripts);
    }
}
