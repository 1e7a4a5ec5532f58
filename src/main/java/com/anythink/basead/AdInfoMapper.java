/*
 * Turns an ad object into a three-entry map whose keys come from StringDecoder.resolve. The b_2
 * and c overloads pass d() or e() on to another toMap overload, and a null at any level yields
 * null rather than an empty map.
 */
package com.anythink.basead;

import android.text.TextUtils;

import com.anythink.basead.e.b_2;
import com.anythink.basead.show.c;
import com.anythink.core.common.model.h;
import com.app.resources.StringDecoder;

import java.util.HashMap;
import java.util.Map;

public final class AdInfoMapper {

    public static Map<String, Object> toMap(b_2 adWrapper) {
        if (adWrapper != null) {
            return toMap(adWrapper.d());
        }
        return null;
    }

    public static Map<String, Object> toMap(c baseAd) {
        if (baseAd != null) {
            return toMap(baseAd.e());
        }
        return null;
    }

    public static Map<String, Object> toMap(h offer) {
        if (offer != null) {
            Map<String, Object> map = new HashMap<String, Object>();

            map.put(StringDecoder.resolve(""), offer.j());
            map.put(StringDecoder.resolve(""), offer.k());
            // The value is 1 when either i() or t() holds text and 0 only when both are null or
            // empty; for example i() "" and t() "x" gives 1.
            map.put(StringDecoder.resolve(""),
                    TextUtils.isEmpty(offer.i()) && TextUtils.isEmpty(offer.t())
                            ? 0 : 1);
            return map;
        }
        return null;

    }
}
