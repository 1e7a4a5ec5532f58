package com.anythink.core.common.config;

import android.content.Context;

/**
 * Times the app's sessions for the session-duration report: the readable name of the short-named tracker
 * {@link com.anythink.core.common.b.e}, which does the work.
 */
public class SessionTracker extends com.anythink.core.common.b.e {

    public SessionTracker(Context context, long startTime, String sessionId) {
        super(context, startTime, sessionId);
    }
}
