/*
 * Measures how long an ad is active. Each setActive(true)/setActive(false) pair opens and closes a
 * timed span, and the spans' lengths add up in activeMillis. finish closes any open span, locks
 * the session and logs the total.
 */
package com.app.resources.runtime;

import android.util.Log;

/** One ad's measurement session: active while the ad shows, then finished with how long it ran. */
public class MeasurementSession {
    private final String adId;
    private final String type;
    private long startedAt;
    private long activeMillis;
    private boolean finished;

    MeasurementSession(String adId, String type) {
        this.adId = adId;
        this.type = type;
    }

    public void setActive(boolean active) {
        if (finished) {
            return;
        }
        // A startedAt of 0 means no span is open, so repeated true calls keep the first start. For
        // example, true at 1000 and then false at 1600 adds 600 ms.
        if (active && startedAt == 0) {
            startedAt = System.currentTimeMillis();
        } else if (!active && startedAt != 0) {
            activeMillis += System.currentTimeMillis() - startedAt;
            startedAt = 0;
        }
    }

    public void finish() {
        setActive(false);
        finished = true;
        Log.d("MeasurementSession", type + " session of " + adId + " active " + activeMillis + " ms");
    }

    public boolean isFinished() {
        return finished;
    }
}
