/*
 * Callback contract for an ad's lifecycle: showing, closing, reporting and config changes, plus
 * the host's pause, resume and destroy; several callbacks receive the video config JSON.
 */
package com.bytedance.sdk.openadsdk.dispatch;

import android.content.Context;

import org.json.JSONObject;

/** Told of what happens to an ad on screen. */
public interface AdActionListener {
    void onConfigChanged(JSONObject videoConfig);

    void onShow(Context context, JSONObject videoConfig, String bundle, int playMode, boolean isFullScreen);

    void onReport(JSONObject videoConfig);

    void onClose(Context context, JSONObject videoConfig, String bundle);

    void onDestroy();

    void onPause();

    void onResume();
}
