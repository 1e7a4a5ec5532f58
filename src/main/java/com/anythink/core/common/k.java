package com.anythink.core.common;

import com.anythink.core.common.model.ad;

import java.util.List;

/**
 * The bidding stage of a load.
 */
public interface k {

    /** Receives the bidding results of a request: finished, sources from cache, and bid sources. */
    interface a {
        void a(String requestId);

        void a(String requestId, List<ad> list);

        void b(String requestId, List<ad> list);
    }
}
