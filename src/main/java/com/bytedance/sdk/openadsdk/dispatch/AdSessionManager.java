/*
 * Keeps at most one measurement session per app-info id and sends an event when a tracked session
 * is dropped. The onShow, onReport and onClose callbacks each pull a nested JSON object out of the
 * incoming config and turn it into an AdInfo through buildAdInfo. onShow then calls startSession,
 * onReport calls reportSessionEnd, and onClose calls stopSession. The sessions map is the shared
 * state: startSession adds entries, reportSessionEnd removes them and onDestroy clears them.
 * Instances come only from create.
 */
package com.bytedance.sdk.openadsdk.dispatch;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.app.resources.runtime.MeasurementSession;
import com.app.resources.runtime.MeasurementSessions;
import com.app.resources.StringResolver;
import com.bytedance.sdk.openadsdk.core.model.AdInfo;
import com.bytedance.sdk.openadsdk.core.video.controller.VideoAudioListener;
import com.bytedance.sdk.openadsdk.utils.AppUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps one measurement session per ad and reports when a session ends.
 */
public class AdSessionManager implements AdActionListener {

    /**
     * May be null, in which case startSession and reportSessionEnd both return without doing
     * anything.
     */
    private final EventReporter eventReporter;
    /**
     * The AdInfo fixed at creation; buildAdInfo prefers it over a freshly parsed one when the
     * parsed app-info id is empty or equal to this one's id.
     */
    private final AdInfo adInfo;

    /**
     * Keyed by AdInfo.getAppInfo().getId(); an entry means a session was started for that id and
     * has not yet been reported or cleared.
     */
    private final Map<String, MeasurementSession> sessions = new HashMap<>();

    private AdSessionManager(EventReporter eventReporter, AdInfo adInfo) {
        this.eventReporter = eventReporter;
        this.adInfo = adInfo;
    }

    /**
     * build an AdInfo from json object
     */
    private AdInfo buildAdInfo(JSONObject object, String bundle) {
        // Parses the JSON into a new AdInfo and then picks which AdInfo to return. For example, a
        // parsed id "a" with a stored id "a" gives the stored instance, while a stored id "b"
        // gives the parsed one. A parsed AdInfo with no app info, or an empty id, also gives the
        // stored instance.
        String appKey = null;
        if (object == null) {
            return null;
        }
        // 数据改构造为 adInfo
        AdInfo tmpInfo = new AdInfo();
        tmpInfo.parseJson(object);
        // The bundle replaces the parsed app id only when non-empty; onReport and onClose pass
        // null, so they never override it.
        if (!TextUtils.isEmpty(bundle)) {
            tmpInfo.setAppId(bundle);
        }
        // Without a stored AdInfo there is nothing to compare against, so the parsed one is used
        // as is.
        if (adInfo == null) {
            return tmpInfo;
        }
        if (tmpInfo.getAppInfo() != null) {
            appKey = tmpInfo.getAppInfo().getId();
        }
        if (TextUtils.isEmpty(appKey)) {
            return adInfo;
        }
        if (adInfo.getAppInfo() != null && appKey.equals(adInfo.getAppInfo().getId())) {
            return adInfo;
        }
        return tmpInfo;
    }

    public static AdSessionManager create(EventReporter eventReporter, AdInfo adInfo) {
        return new AdSessionManager(eventReporter, adInfo);
    }

    /**
     * Creates the session for the given type and marks it active before startSession stores it.
     */
    private MeasurementSession createSession(
            @NonNull Context context,
            @NonNull AdInfo adInfo,
            @NonNull JSONObject videoConfig,
            @NonNull String omVideoSessionType,
            boolean isFullScreen) {
        MeasurementSession adSession = MeasurementSessions.create(context, adInfo, omVideoSessionType);
        adSession.setActive(true);
        return adSession;
    }

    /**
     * With no app info there is no map key, so a session for the type is created and finished at
     * once. Otherwise the tracked session, if any, is finished but left in the map; only
     * reportSessionEnd or onDestroy remove it.
     */
    private void stopSession(Context context, AdInfo adInfo, String omVideoSessionType) {
        if (context == null || adInfo == null) {
            return;
        }
        if (adInfo.getAppInfo() == null) {
            MeasurementSessions.create(context, adInfo, omVideoSessionType).finish();
            return;
        }
        MeasurementSession adSession = sessions.get(adInfo.getAppInfo().getId());
        if (adSession != null) {
            adSession.finish();
        }
        // The context is notified whenever it implements VideoAudioListener, even if no tracked
        // session was found.
        if (context instanceof VideoAudioListener) {
            ((VideoAudioListener) context).onSessionFinished();
        }
    }

    /**
     * start an ad session unless one is already running for the ad
     *
     * @param context context
     * @param adInfo ad
     * @param videoConfig ad json
     * @param playMode play mode used to pick the session type
     * @param isFullScreen if native video trigger full screen
     */
    private void startSession(
            Context context, AdInfo adInfo,
            JSONObject videoConfig,
            int playMode,
            boolean isFullScreen) {
        // All of these are needed: the app-info id is the map key, and no session starts without a
        // reporter to report its end later.
        if (context == null || adInfo == null || adInfo.getAppInfo() == null
            || videoConfig == null || eventReporter == null) {
            return;
        }
        MeasurementSession adSession = sessions.get(adInfo.getAppInfo().getId());
        // A repeated show for an id that already has a session is ignored, so each id gets a
        // single session until it is removed.
        if (adSession != null) {
            // 已经在 send 过了，不需要再 send
            return;
        }
        String omVideoSessionType = AppUtils.getSessionType(playMode);
        // A play mode that maps to no session type starts nothing and leaves the map unchanged.
        if (TextUtils.isEmpty(omVideoSessionType)) {
            return;
        }
        adSession = createSession(context, adInfo, videoConfig, omVideoSessionType, isFullScreen);
        sessions.put(adInfo.getAppInfo().getId(), adSession);
    }

    /**
     * remove the session of the ad and report its end
     */
    private void reportSessionEnd(AdInfo adInfo, JSONObject videoConfig) {
        if (eventReporter == null || adInfo == null || adInfo.getAppInfo() == null) {
            return;
        }
        String appInfoKey = adInfo.getAppInfo().getId();
        // Only ids with a tracked session produce an event, so each started session is reported at
        // most once.
        if (sessions.containsKey(appInfoKey)) {
            sessions.remove(appInfoKey);
            try {
                JSONObject properties = new JSONObject();
                properties.put(StringResolver.resolve(""), StringResolver.resolve(""));
                properties.put(StringResolver.resolve(""), StringResolver.resolve(""));
                // The raw ad JSON is sent alongside the fixed properties.
                properties.put(StringResolver.resolve(""), videoConfig);
                eventReporter.report(StringResolver.resolve(""), properties);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onConfigChanged(JSONObject videoConfig) {

    }

    @Override
    public void onShow(Context context, JSONObject videoConfig, String bundle, int playMode, boolean isFullScreen) {
        if (context == null || videoConfig == null) {
            return;
        }
        // Without this nested object none of the callbacks can build an AdInfo, so they return
        // early.
        JSONObject adInfoJson = videoConfig.optJSONObject(StringResolver.resolve(""));
        if (adInfoJson == null) {
            return;
        }
        startSession(
                context,
                buildAdInfo(adInfoJson, bundle),
                adInfoJson,
                playMode,
                isFullScreen
        );
    }

    @Override
    public void onReport(JSONObject videoConfig) {
        if (videoConfig == null) {
            return;
        }
        JSONObject adInfoJson = videoConfig.optJSONObject(StringResolver.resolve(""));
        if (adInfoJson == null) {
            return;
        }
        // No bundle is passed, so the parsed app id is kept.
        reportSessionEnd(buildAdInfo(adInfoJson, null), adInfoJson);
    }

    @Override
    public void onClose(Context context, JSONObject videoConfig, String bundle) {
        if (context == null || videoConfig == null) {
            return;
        }
        JSONObject adInfoJson = videoConfig.optJSONObject(StringResolver.resolve(""));
        if (adInfoJson == null) {
            return;
        }

        stopSession(
                context,
                buildAdInfo(adInfoJson, null),
                bundle
        );
    }

    @Override
    public void onDestroy() {
        // Drops every tracked entry without calling finish on them.
        sessions.clear();
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }
}
