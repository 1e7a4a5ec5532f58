package com.anythink.core.common.callback;

import com.anythink.core.common.model.AdTrackingInfo;

/**
 * Hears where a click's landing goes: the offer, its request and unit ids, and whether it opens at once.
 */
public interface ClickCallback {
    void onClickResult(AdTrackingInfo adInfo, String requestId, String unitId, boolean isDirectJump);
}
