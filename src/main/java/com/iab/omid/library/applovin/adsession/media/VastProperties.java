/*
 * Holds a VAST video's skip, autoplay and position settings and turns them into JSON for the
 * bridge. The two factories fix the skippable flag; the non-skippable one stores an offset of 0.
 */
package com.iab.omid.library.applovin.adsession.media;

import org.json.JSONObject;

/**
 * Properties of a VAST video: whether and when it can be skipped, whether it plays by itself, and where.
 */
public final class VastProperties {
    private final boolean skippable;
    private final float skipOffset;
    private final boolean autoPlay;
    private final Position position;

    private VastProperties(boolean skippable, float skipOffset, boolean autoPlay, Position position) {
        this.skippable = skippable;
        this.skipOffset = skipOffset;
        this.autoPlay = autoPlay;
        this.position = position;
    }

    public static VastProperties createVastPropertiesForSkippableMedia(float skipOffset, boolean autoPlay, Position position) {
        return new VastProperties(true, skipOffset, autoPlay, position);
    }

    public static VastProperties createVastPropertiesForNonSkippableMedia(boolean autoPlay, Position position) {
        // The stored offset of 0 never reaches the JSON, because toJson writes skipOffset only
        // when the media is skippable.
        return new VastProperties(false, 0, autoPlay, position);
    }

    /**
     * The properties as the bridge takes them.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("skippable", skippable);
            // For example, a skippable offset of 5 gives
            // {"skippable":true,"skipOffset":5,"autoPlay":…,"position":"STANDALONE"}.
            if (skippable) json.put("skipOffset", skipOffset);
            json.put("autoPlay", autoPlay);
            json.put("position", position.name());
        } catch (Exception ignored) {
        }
        return json;
    }
}
