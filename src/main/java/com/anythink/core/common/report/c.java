package com.anythink.core.common.report;

import com.anythink.core.api.AdError;
import com.anythink.core.common.model.AdInfo;

/**
 * Short-named twin of {@link ReportHelper}, as the loader's result reports it.
 */
public final class c {

    private c() {
    }

    public static void a(com.anythink.core.common.e.d info, AdError error) {
        ReportHelper.sendAdFailEvent((AdInfo) info, error);
    }
}
