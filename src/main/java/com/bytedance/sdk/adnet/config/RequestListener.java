package com.bytedance.sdk.adnet.config;

import com.bytedance.sdk.adnet.core.NetResponse;
import com.bytedance.sdk.adnet.core.Request;

/** Hears the outcome of each request. */
public interface RequestListener {
    void onResponse(Request request, NetResponse response);

    void onError(Request request, Exception error);
}
