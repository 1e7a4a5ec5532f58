package com.bytedance.sdk.openadsdk.net;

import com.bytedance.sdk.adnet.core.Request;
import com.bytedance.sdk.adnet.core.i;
import com.bytedance.sdk.adnet.core.m;

/** A request the HTTP stack performs directly; its body is read as a stream, not parsed. */
public class HttpStackRequest extends Request<Void> {

    public HttpStackRequest(String url, int method) {
        super(method, url, null);
    }

    @Override
    public m<Void> parseNetworkResponse(i response) {
        return m.a(null, null);
    }
}
