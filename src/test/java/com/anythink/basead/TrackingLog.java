package com.anythink.basead;

import org.robolectric.shadows.ShadowLog;

/**
 * The requests made for a tracking URL, as the request logs each URL before it opens it (its log tag is hidden: "").
 * The hidden macro tokens spread the macros' values between the URL's characters, so a logged URL is one whose
 * characters hold the tracking URL's in order.
 */
public final class TrackingLog {

    public static int requests(String url) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("")) {
            int at = 0;
            for (int i = 0; item.msg != null && i < item.msg.length() && at < url.length(); i++) {
                at += item.msg.charAt(i) == url.charAt(at) ? 1 : 0;
            }
            count += at == url.length() ? 1 : 0;
        }
        return count;
    }
}
