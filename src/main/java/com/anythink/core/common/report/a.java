package com.anythink.core.common.report;

import android.content.Context;

import com.anythink.core.common.model.AdInfo;
import com.anythink.core.common.report.EventTracker;

/**
 * Short-named twin of {@link EventTracker}.
 */
public final class a {

    private final EventTracker tracker;

    private a(Context context) {
        tracker = EventTracker.getInstance(context);
    }

    public static a a(Context context) {
        return new a(context);
    }

    /** Every tracking info the SDK builds is an {@link AdInfo}. */
    public void a(int type, com.anythink.core.common.e.d info) {
        tracker.track(type, (AdInfo) info);
    }
}
