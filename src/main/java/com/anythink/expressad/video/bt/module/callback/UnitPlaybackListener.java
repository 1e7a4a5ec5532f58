package com.anythink.expressad.video.bt.module.callback;

import com.anythink.expressad.videocommon.model.UnitConfig;

/** Told of a rewarded video's showing, by unit id. */
public interface UnitPlaybackListener {
    void onShow(String unitId);

    void onAdClick(String unitId);

    void onShowFail(String unitId, String message);

    void onClose(String unitId, boolean completed, UnitConfig reward);

    void onVideoComplete(String unitId);

    void onEndCardShow(String unitId);
}
