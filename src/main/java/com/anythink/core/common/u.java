package com.anythink.core.common;

import com.anythink.core.common.model.ad;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The waterfall of each placement's current request: its ad sources, in order.
 */
public final class u {

    private static final u instance = new u();
    private final Map<String, String> requests = new ConcurrentHashMap<>();
    private final Map<String, List<ad>> waterfalls = new ConcurrentHashMap<>();

    private u() {
    }

    public static u a() {
        return instance;
    }

    /** Starts the waterfall of a request with the given sources. */
    public void a(String placementId, String requestId, com.anythink.core.c.d config, List<ad> sources) {
        requests.put(placementId, requestId);
        waterfalls.put(placementId, new CopyOnWriteArrayList<>(sources));
    }

    /** Adds sources to the waterfall of the request. */
    public void a(String placementId, String requestId, List<ad> sources) {
        if (requestId.equals(requests.get(placementId))) {
            List<ad> waterfall = waterfalls.get(placementId);
            if (waterfall != null) {
                waterfall.addAll(sources);
            }
        }
    }

    /** Ends the request's waterfall. */
    public void a(String placementId, String requestId) {
        if (requestId.equals(requests.get(placementId))) {
            requests.remove(placementId);
            waterfalls.remove(placementId);
        }
    }

    /** The current waterfall of the placement. */
    public List<ad> a(String placementId) {
        List<ad> waterfall = waterfalls.get(placementId);
        return waterfall != null ? new ArrayList<>(waterfall) : new ArrayList<ad>();
    }

    /** The placement's current request id, or null. */
    public String b(String placementId) {
        return requests.get(placementId);
    }
}
