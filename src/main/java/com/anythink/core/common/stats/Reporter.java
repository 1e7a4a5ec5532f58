package com.anythink.core.common.stats;

import com.anythink.core.api.ATBaseAdAdapter;
import com.anythink.core.common.model.AdInfo;

/**
 * Reports how a network request of an adapter went.
 */
public interface Reporter {

    void report(long startTime, long endTime, ATBaseAdAdapter adapter, AdInfo adInfo);
}
