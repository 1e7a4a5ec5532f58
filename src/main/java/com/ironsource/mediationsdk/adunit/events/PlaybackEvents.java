/*
 * Reports playback start, progress, finish, media source and quality as events through the base
 * emitter. Each payload is a new map. reportFinish is the only method that leaves out a field
 * depending on its input.
 */
package com.ironsource.mediationsdk.adunit.events;

import android.text.TextUtils;

import com.app.resources.StringResolver;

import java.util.HashMap;
import java.util.Map;

public final class PlaybackEvents extends BaseEventEmitter {

    public PlaybackEvents(EventSink event) {
        super(event);
    }

    public final void reportStart() {
        emit(EventNames.START);
    }

    public final void reportProgress(long time) {
        Map<String, Object> data = new HashMap<>();
        data.put(StringResolver.resolve(""), time);
        emit(EventNames.PROGRESS, data);
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so in either case the seekerLevels field is
     * left out rather than stored empty. For example, reportFinish(5000, 1, "") emits a map with
     * two entries, while a non-empty string gives three.
     */
    public final void reportFinish(long time, int receptionType, String seekerLevels) {
        Map<String, Object> data = new HashMap<>();
        data.put(StringResolver.resolve(""), time);
        data.put(StringResolver.resolve(""), receptionType);
        if (!TextUtils.isEmpty(seekerLevels))
            data.put(StringResolver.resolve(""), seekerLevels);
        emit(EventNames.FINISH, data);
    }

    public final void reportSource(String url) {
        Map<String, Object> data = new HashMap<>();
        data.put(StringResolver.resolve(""), url);
        emit(EventNames.SOURCE, data);
    }

    public final void reportQuality(String quality) {
        Map<String, Object> data = new HashMap<>();
        data.put(StringResolver.resolve(""), quality);
        emit(EventNames.QUALITY, data);
    }
}
