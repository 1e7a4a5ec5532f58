package com.app.resources.runtime;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.model.AdInfo;

/** Makes the measurement session of an ad. */
public class MeasurementSessions {
    public static MeasurementSession create(Context context, AdInfo adInfo, String sessionType) {
        return new MeasurementSession(adInfo.getUniqueId(), sessionType);
    }
}
