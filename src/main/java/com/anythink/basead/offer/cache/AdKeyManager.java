/*
 * Builds the composite key that OfferCacheLoader uses for its loading flags and saved offer JSON,
 * joining placement id, unit id and format with separator strings from StringResolver. The lazily
 * created singleton holds no state, and the private helpers wrap PrefUtil on a preference file
 * named through StringResolver.
 */
package com.anythink.basead.offer.cache;

import android.content.Context;

import com.anythink.core.common.model.NetworkInfo2;
import com.anythink.core.common.util.PrefUtil;
import com.app.resources.StringResolver;

public final class AdKeyManager {

    private static AdKeyManager instance;

    private AdKeyManager() {
    }

    public static synchronized AdKeyManager getInstance() {
        if (instance == null) {
            instance = new AdKeyManager();
        }
        return instance;
    }

    /**
     * This method is static, so calls made through getInstance() run the same code. A null info
     * throws NullPointerException. Two infos with equal placement, unit and format share one key.
     */
    public static String buildKey(NetworkInfo2 info) {
        return info.placementId + StringResolver.resolve("")
                + info.unitId + StringResolver.resolve("") + info.format;
    }

    private static void writePref(Context context, String name, String adKeyValue) {
        PrefUtil.putString(context, StringResolver.resolve(""), name, adKeyValue);
    }

    private static String readPref(Context context, String name) {
        return PrefUtil.getString(context, StringResolver.resolve(""), name, "");
    }

    private static void removePref(Context context, String name) {
        PrefUtil.remove(context, StringResolver.resolve(""), name);
    }
}
