package com.anythink.expressad.video.module.deviceinfo;

import android.content.Context;

import com.anythink.expressad.foundation.net.request.RequestParams;

/** The name TrackingUtils gives its short-named twin video.module.c.a, which adds the device values to a report. */
public final class DeviceInfoReporter extends com.anythink.expressad.video.module.c.a {

    public DeviceInfoReporter(Context context) {
        super(context);
    }

    public final void appendParams(String url, RequestParams params) {
        addCommonParams(url, params);
    }
}
