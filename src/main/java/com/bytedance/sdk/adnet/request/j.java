/*
 * Request whose result is the response body decoded as text.
 */
package com.bytedance.sdk.adnet.request;

import com.bytedance.sdk.adnet.core.i;
import com.bytedance.sdk.adnet.core.m;
import com.bytedance.sdk.adnet.d.c;

import java.io.UnsupportedEncodingException;

/** A request whose result is the response body as text. */
public class j extends com.bytedance.sdk.adnet.core.Request<String> {

    public j(int method, String url, m.a<String> listener) {
        super(method, url, listener);
    }

    @Override
    public m<String> parseNetworkResponse(i response) {
        try {
            // new String throws UnsupportedEncodingException when the charset name returned by c.a
            // is not supported.
            return m.a(new String(response.b, c.a(response.c, "UTF-8")), c.a(response));
        } catch (UnsupportedEncodingException e) {
            // That failure becomes a parse error with code 604 instead of an exception.
            return m.a(new com.bytedance.sdk.adnet.err.e(e, 604));
        }
    }
}
