package com.anythink.expressad.video.signal.impl;

import android.app.Activity;

import com.anythink.expressad.foundation.campaign.CampaignEx;
import com.anythink.expressad.foundation.util.Logger2;
import com.anythink.expressad.network.AdUrlDispatcher;
import com.anythink.expressad.videocommon.config.AdUnitSetting;

/**
 * The H5 signal's state: the unit, its settings, the request type and the listener told of the page's events.
 * Each signal call only logs here; VideoSignalBridge answers them. Its short-named twin signal.a.c stays out of
 * the build: it implements interfaces that nothing declares (video.signal.a_2, b, c) and names out.k.c, which
 * does not exist.
 */
public class VideoSignalState {

    private static final String TAG = "VideoSignalState";

    /** Told what the page asks of the ad: rewardable, ready to show, an error, release. */
    public interface SignalListener {
        void setRewardable(boolean rewardable);

        void prepare();

        void onError(int code, String message);

        void cleanup();

        /** A click opened the campaign's URL (the twin's listener c.a has it as a(d.b, String)). */
        void onClick(CampaignEx campaign, String url);
    }

    /** The listener that only logs, until the ad sets its own. */
    public static class LoggingListener implements SignalListener {
        @Override
        public void setRewardable(boolean rewardable) {
            Logger2.debug(TAG, "setRewardable " + rewardable);
        }

        @Override
        public void prepare() {
            Logger2.debug(TAG, "prepare");
        }

        @Override
        public void onError(int code, String message) {
            Logger2.debug(TAG, "onError " + code + " " + message);
        }

        @Override
        public void cleanup() {
            Logger2.debug(TAG, "cleanup");
        }

        @Override
        public void onClick(CampaignEx campaign, String url) {
            Logger2.debug(TAG, "onClick " + url);
        }
    }

    public AdUnitSetting settings;
    public String unitId;
    public int mode = 2;
    public SignalListener listener = new LoggingListener();
    public AdUrlDispatcher adSession;
    public boolean ended;

    public final void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public final void setRequestType(int mode) {
        this.mode = mode;
    }

    public final void setAdConfig(AdUnitSetting settings) {
        this.settings = settings;
    }

    public final void setListener(SignalListener listener) {
        this.listener = listener;
    }

    public void handleEvent(int event, String data) {
        Logger2.debug(TAG, "handleEvent " + event + " " + data);
    }

    public void setActivity(Activity activity) {
        Logger2.debug(TAG, "setActivity");
    }

    public void setUrl(String url) {
        Logger2.debug(TAG, "setUrl " + url);
    }

    public void click(int type, String data) {
        Logger2.debug(TAG, "click " + type + " " + data);
    }

    public String getSignalData(int type) {
        Logger2.debug(TAG, "getSignalData " + type);
        return "";
    }

    public String getSignalJson() {
        Logger2.debug(TAG, "getSignalJson");
        return "";
    }

    public void handlerH5Exception(int code, String message) {
        Logger2.debug(TAG, "handlerH5Exception " + code + " " + message);
    }

    public void close() {
        Logger2.debug(TAG, "close");
    }

    public void release() {
        Logger2.debug(TAG, "release");
    }

    public String getUrl() {
        Logger2.debug(TAG, "getUrl");
        return null;
    }
}
