/*
 * Limits how many times a placement may be recorded within a rolling window. Per-placement counts
 * and window start times live in infoMap, loaded on first use from a string in shared preferences
 * and written back on every recordSession. recordSession starts a new window when the old one has
 * expired and then counts one more session. isCapped reports a cap once the count reaches the
 * configured sequence limit while the window is still open; a sequence of zero or less disables
 * it.
 */
package com.anythink.core.capping;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.cache.PlacementConfig;
import com.anythink.core.common.model.FrequencyInfo;
import com.anythink.core.common.util.Logger2;
import com.anythink.core.common.util.PrefUtil;
import com.app.resources.StringResolver;

import java.util.concurrent.ConcurrentHashMap;

public class SessionCapper {

    private static SessionCapper instance;
    /**
     * Entries are changed in place and reach preferences only through recordSession.
     */
    public ConcurrentHashMap<String, FrequencyInfo> infoMap = new ConcurrentHashMap<>();
    public final String tag = SessionCapper.class.getSimpleName();

    public static synchronized SessionCapper getInstance() {
        if (instance == null) {
            instance = new SessionCapper();
        }

        return instance;
    }

    public final boolean isCapped(Context context, String placementId, PlacementConfig config) {
        if (config.getSequence() <= 0) {
            return false;
        } else {
            FrequencyInfo info = this.infoMap.get(placementId);
            if (info == null) {
                // A missing or empty saved value leaves a fresh FrequencyInfo as loaded.
                String saved = PrefUtil.getString(context, StringResolver.resolve(""), placementId, "");
                info = new FrequencyInfo();
                if (!TextUtils.isEmpty(saved)) {
                    info.parseJson(saved);
                }

                this.infoMap.put(placementId, info);
            }

            Logger2.debug(this.tag, StringResolver.resolve("") + placementId + StringResolver.resolve("") + info.toString());
            // With sequence 3, an expire time of 60000 ms and count 3, this is true 20000 ms into
            // the window and false after 70000 ms.
            return info.count >= config.getSequence() && System.currentTimeMillis() - info.timestamp <= config.getExpireTime();
        }
    }

    public final void recordSession(Context context, String placementId, PlacementConfig config) {
        FrequencyInfo info = this.infoMap.get(placementId);
        if (info == null) {
            String saved = PrefUtil.getString(context, StringResolver.resolve(""), placementId, "");
            info = new FrequencyInfo();
            if (!TextUtils.isEmpty(saved)) {
                info.parseJson(saved);
            }

            this.infoMap.put(placementId, info);
        }

        // An expired window restarts at now with count 0, so this session is counted as 1.
        if (System.currentTimeMillis() - info.timestamp > config.getExpireTime()) {
            info.timestamp = System.currentTimeMillis();
            info.count = 0;
        }

        ++info.count;
        Logger2.debug(this.tag, StringResolver.resolve("") + placementId + StringResolver.resolve("") + info.toString());
        // The stored string is what parseJson reads back on the next cold lookup.
        PrefUtil.putString(context, StringResolver.resolve(""), placementId, info.toString());
    }
}
