package com.anythink.expressad.video.module.deviceinfo;

import android.content.Context;

import com.anythink.expressad.foundation.net.request.RequestParams;
import com.anythink.expressad.foundation.net.request.RequestSender;

/**
 * Adds the common request parameters to a video report. Its short-named twin video.module.c.a adds the device
 * values too, through foundation classes that are not in the build yet; it stays out until they are.
 */
public final class DeviceInfoReporter extends RequestSender {

    public DeviceInfoReporter(Context context) {
        super(context);
    }

    public final void appendParams(String url, RequestParams params) {
        addCommonParams(url, params);
    }
}
