/*
 * Tracks foreground sessions through activity resume and pause callbacks and reports each
 * session's duration through ReportHelper.sendDurationEvent. On pause it stores session id, start
 * time, pause time and state in pendingSnapshot and in preferences. When the settings' retry count
 * is 1, it also schedules reportRunnable after the load timeout on the main-thread handler. A
 * resume cancels that runnable; if the gap since the pause exceeds the timeout, the old session is
 * reported and a new one begins, otherwise the session continues. A sessionStart of 0 means no
 * session is open.
 */
package com.anythink.core.common.config;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.cache.CacheManager;
import com.anythink.core.cache.SettingsConfig;
import com.anythink.core.common.report.ReportHelper;
import com.anythink.core.common.util.Logger2;
import com.anythink.core.common.util.PrefUtil;
import com.app.resources.strings.StringDecoder;

import org.json.JSONObject;

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Snapshot state values: a STATE_ACTIVE snapshot is reported as event type 3, and any other
     * state as type 1.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_ACTIVE = 1;

    private final String tag = ActivityLifecycleTracker.class.getName();
    /**
     * Bound to the main looper, so the delayed report runs on the same thread as the lifecycle
     * callbacks that read and write these fields.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Holds the last pause snapshot until a resume consumes it or the delayed report fires; null
     * means nothing is pending.
     */
    public JSONObject pendingSnapshot;
    public int sessionType = 0;
    public long sessionStart;
    /**
     * Fires when no resume arrived within the load timeout after a pause. It blanks the stored
     * preference entry, resets sessionStart to 0 so the next resume opens a new session, and
     * reports the snapshot's duration.
     */
    public Runnable reportRunnable = new Runnable() {
        @Override
        public final void run() {
            if (pendingSnapshot != null) {
                PrefUtil.putString(SdkInitManager.getInstance().getContext(), StringDecoder.resolve(""), SdkInitManager.getInstance().getAppId() + StringDecoder.resolve(""), "");
                sessionStart = 0;

                JSONObject snapshot = pendingSnapshot;
                // This local shadows the field that was just zeroed, so the reported start time
                // comes from the snapshot.
                long sessionStart = snapshot.optLong(StringDecoder.resolve(""));
                long resumeTime = snapshot.optLong(StringDecoder.resolve(""));
                String sessionId = snapshot.optString(StringDecoder.resolve(""));
                int active = snapshot.optInt(StringDecoder.resolve(""));
                pendingSnapshot = null;
                ReportHelper.sendDurationEvent(active == STATE_ACTIVE ? 3 : 1, sessionStart, resumeTime, sessionId);
                // Logs the duration in whole seconds; for example, start 10000 and pause 75000 log
                // 65.
                Logger2.debug(tag, StringDecoder.resolve("") + (resumeTime - sessionStart) / 1000);
            } else {
                Logger2.debug(tag, StringDecoder.resolve(""));
            }
        }
    };
    public static final String KEY_START_TIME =  StringDecoder.resolve("");
    public static final String KEY_PAUSE_TIME =  StringDecoder.resolve("");
    public static final String KEY_SESSION_ID =  StringDecoder.resolve("");
    public static final String KEY_STATE =  StringDecoder.resolve("");

    public ActivityLifecycleTracker(long sessionStart) {
        this.sessionStart = sessionStart;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        long makeResumeTs = System.currentTimeMillis();
        // Cancels any pending delayed report, so a quick return to the app does not end the
        // session.
        handler.removeCallbacks(reportRunnable);

        SettingsConfig config = CacheManager.getInstance(activity.getApplicationContext()).loadEntry(SdkInitManager.getInstance().getAppId());
        if (pendingSnapshot != null) {
            Logger2.debug(tag, StringDecoder.resolve(""));
            JSONObject obj = pendingSnapshot;
            long sessionStart = obj.optLong(KEY_START_TIME);
            long sessionEnd = obj.optLong(KEY_PAUSE_TIME);
            String sessionId = obj.optString(KEY_SESSION_ID);
            int state = obj.optInt(KEY_STATE);
            // Example: with a load timeout of 30000 ms, resuming 45000 ms after the pause reports
            // the old session and zeroes sessionStart, while resuming after 10000 ms keeps it
            // open. If the delayed runnable already fired, pendingSnapshot is null and this check
            // is skipped.
            if (System.currentTimeMillis() - sessionEnd > config.getLoadTimeout()) {
                Logger2.debug(tag, StringDecoder.resolve("") + (sessionEnd - sessionStart) / 1000);
                PrefUtil.putString(SdkInitManager.getInstance().getContext(), StringDecoder.resolve(""), SdkInitManager.getInstance().getAppId() + StringDecoder.resolve(""), "");
                ReportHelper.sendDurationEvent(state == STATE_ACTIVE ? 3 : 1, sessionStart, sessionEnd, sessionId);
                this.sessionStart = 0;
            } else {
                Logger2.debug(tag, StringDecoder.resolve(""));
            }
        } else {
            Logger2.debug(tag, StringDecoder.resolve(""));
        }

        // The snapshot is consumed whether or not it was reported.
        pendingSnapshot = null;
        // A zero start means no session is open, so the session is marked active and
        // SdkInitManager is asked to open one. If that call throws, the start stays 0 and the
        // fallback below uses the current time.
        if (sessionStart == 0) {
            sessionType = STATE_ACTIVE;
            Logger2.debug(tag, StringDecoder.resolve(""));
            try {
                sessionStart = SdkInitManager.getInstance().updateSession(activity.getApplicationContext(), SdkInitManager.getInstance().getAppId(), 1);
            } catch (Exception e) {
            }
        } else {
            // The session continues, so the stored snapshot entry is blanked because the pause did
            // not end it.
            String appId = SdkInitManager.getInstance().getAppId();
            PrefUtil.putString(activity.getApplicationContext(), StringDecoder.resolve(""), appId + StringDecoder.resolve(""), "");
            Logger2.debug(tag, StringDecoder.resolve(""));
        }
        // Guarantees a nonzero start, so the next pause records a real timestamp.
        if (sessionStart == 0) {
            sessionStart = System.currentTimeMillis();
        }
        Logger2.debug(tag, StringDecoder.resolve("") + (System.currentTimeMillis() - makeResumeTs));
    }

    @Override
    public void onActivityPaused(Activity activity) {
        long makePauseTs = System.currentTimeMillis();
        String appId = SdkInitManager.getInstance().getAppId();
        try {
            JSONObject snapshot = new JSONObject();
            snapshot.put(KEY_SESSION_ID, SdkInitManager.getInstance().getSessionKey());
            snapshot.put(KEY_START_TIME, sessionStart);
            snapshot.put(KEY_PAUSE_TIME, System.currentTimeMillis());
            snapshot.put(KEY_STATE, sessionType);
            pendingSnapshot = snapshot;
            // The snapshot is also persisted under the app id; that entry is blanked when the
            // session is reported or resumed.
            PrefUtil.putString(activity.getApplicationContext(), StringDecoder.resolve(""), appId + StringDecoder.resolve(""), snapshot.toString());
            Logger2.debug(tag, StringDecoder.resolve("") + snapshot.toString());
        } catch (Exception e) {
        }
        SettingsConfig config = CacheManager.getInstance(activity.getApplicationContext()).loadEntry(appId);
        // A delayed report is scheduled only when retry times is exactly 1. Otherwise the session
        // ends only through the timeout check on the next resume.
        if (config.getRetryTimes() == 1) {
            handler.postDelayed(reportRunnable, config.getLoadTimeout());
            Logger2.debug(tag, StringDecoder.resolve(""));
        }
        Logger2.debug(tag, StringDecoder.resolve("") + (System.currentTimeMillis() - makePauseTs));
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
