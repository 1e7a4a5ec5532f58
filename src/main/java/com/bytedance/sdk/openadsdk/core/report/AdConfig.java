/*
 * Holds one slot's settings as public int fields plus a JSON rules array, filled through chained
 * setters that each return this. create() gives a config whose ints are all 0 and whose posId and
 * rules are null. Most setters copy their value into one field, but three fan out: setPlayMode
 * writes loadType and preloadEnabled, setSplashMode derives splashEnabled from the mode, and
 * setRewardTime fills both rewardType and f. Several setter names differ from the field they
 * write, so look up the field each setter assigns before reading a value.
 */
package com.bytedance.sdk.openadsdk.core.report;

import org.json.JSONArray;

/**
 * The settings of one ad slot, as the settings server sends them. The builder's names are the
 * server's; the fields are named by what the SDK reads from them (the splash mode sets both the
 * splash type and whether splash is on, mode 1; the play mode sets the preload switch too).
 */
public class AdConfig {
    public String posId;
    public int sizeType;
    public int cacheEnabled;
    public int requestCount;
    public int loadType;
    public int preloadEnabled;
    public int volumePercent;
    public int muteMode;
    public int skipType;
    public int autoPlay;
    public int retryCount;
    public int skipTime;
    public int closeType;
    public int splashType;
    public int splashEnabled;
    public int countdownTime;
    public int displayStyle;
    public int renderMode;
    public int timeout;
    public int clickArea;
    public int rewardType;
    /** The played share (%) that earns the reward, as the video screen reads it. */
    public int f;
    public int playTime;
    public int cacheCount;
    public int closeStyle;
    public int layoutType;
    public int networkType;
    public int interval;
    /**
     * setRules stores the caller's array itself, so later changes to that array show through this
     * field.
     */
    public JSONArray rules;

    public static AdConfig create() {
        return new AdConfig();
    }

    public AdConfig setPosId(String value) {
        this.posId = value;
        return this;
    }

    /**
     * The ad type given here lands in sizeType, not in a field of the same name.
     */
    public AdConfig setAdType(int value) {
        this.sizeType = value;
        return this;
    }

    public AdConfig setCacheMode(int value) {
        this.cacheEnabled = value;
        return this;
    }

    public AdConfig setPreloadCount(int value) {
        this.requestCount = value;
        return this;
    }

    /**
     * Both fields take the same value, e.g. setPlayMode(1) sets loadType 1 and preloadEnabled 1;
     * this builder cannot set them apart.
     */
    public AdConfig setPlayMode(int value) {
        this.loadType = value;
        this.preloadEnabled = value;
        return this;
    }

    public AdConfig setVolumePercent(int value) {
        this.volumePercent = value;
        return this;
    }

    public AdConfig setMuteMode(int value) {
        this.muteMode = value;
        return this;
    }

    public AdConfig setSkipMode(int value) {
        this.skipType = value;
        return this;
    }

    public AdConfig setAutoPlayMode(int value) {
        this.autoPlay = value;
        return this;
    }

    public AdConfig setRetryCount(int value) {
        this.retryCount = value;
        return this;
    }

    public AdConfig setSkipTime(int value) {
        this.skipTime = value;
        return this;
    }

    /**
     * The value lands in closeType.
     */
    public AdConfig setCloseTime(int value) {
        this.closeType = value;
        return this;
    }

    /**
     * Only mode 1 turns splash on: setSplashMode(1) gives splashType 1 and splashEnabled 1, while
     * setSplashMode(2) gives splashType 2 and splashEnabled 0.
     */
    public AdConfig setSplashMode(int value) {
        this.splashType = value;
        this.splashEnabled = value == 1 ? 1 : 0;
        return this;
    }

    public AdConfig setCountdown(int value) {
        this.countdownTime = value;
        return this;
    }

    public AdConfig setShowMode(int value) {
        this.displayStyle = value;
        return this;
    }

    public AdConfig setRenderType(int value) {
        this.renderMode = value;
        return this;
    }

    public AdConfig setTimeout(int value) {
        this.timeout = value;
        return this;
    }

    public AdConfig setClickArea(int value) {
        this.clickArea = value;
        return this;
    }

    /**
     * After this call rewardType and f hold the same value, e.g. setRewardTime(80) sets both to
     * 80.
     */
    public AdConfig setRewardTime(int value) {
        this.rewardType = value;
        this.f = value;
        return this;
    }

    /**
     * The stay time lands in playTime, which ReportCallback.p returns.
     */
    public AdConfig setStayTime(int value) {
        this.playTime = value;
        return this;
    }

    public AdConfig setCacheCount(int value) {
        this.cacheCount = value;
        return this;
    }

    /**
     * The value lands in closeStyle, which ReportCallback.l returns.
     */
    public AdConfig setClosePosition(int value) {
        this.closeStyle = value;
        return this;
    }

    public AdConfig setStyleType(int value) {
        this.layoutType = value;
        return this;
    }

    public AdConfig setNetworkMode(int value) {
        this.networkType = value;
        return this;
    }

    public AdConfig setInterval(int value) {
        this.interval = value;
        return this;
    }

    public AdConfig setRules(JSONArray value) {
        this.rules = value;
        return this;
    }
}
