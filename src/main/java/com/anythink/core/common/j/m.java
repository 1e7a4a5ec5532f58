/*
 * Static forwards to NetworkLogger for network request logs and formatted JSON logs. Both request
 * overloads cast their com.anythink.core.common.e.d argument to AdInfo before passing it on, so an
 * info of any other type fails with ClassCastException before anything is logged. The list
 * overload also passes the list of network names, and the string overload forwards the JSON text
 * with its exceptional flag.
 */
package com.anythink.core.common.j;

import com.anythink.core.common.model.AdInfo;
import com.anythink.core.common.model.ad;
import com.anythink.core.common.util.NetworkLogger;

import java.util.List;

/**
 * Short-named twin of {@link NetworkLogger}; every tracking info the SDK builds is an {@link AdInfo}.
 */
public final class m {

    private m() {
    }

    public static void a(String placementId, com.anythink.core.common.e.d info, String sessionKey, ad candidate,
                         int waterfallCount, int padding) {
        NetworkLogger.logNetworkRequest(placementId, (AdInfo) info, sessionKey, candidate, waterfallCount, padding);
    }

    public static void a(String placementId, String json, boolean exceptional) {
        NetworkLogger.printFormattedLog(placementId, json, exceptional);
    }

    public static void a(String placementId, com.anythink.core.common.e.d info, String sessionKey, ad candidate,
                         int waterfallCount, int padding, List<String> networks) {
        NetworkLogger.logNetworkRequestWithList(placementId, (AdInfo) info, sessionKey, candidate, waterfallCount,
                padding, networks);
    }
}
