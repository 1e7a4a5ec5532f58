/*
 * Builds a method-2 request whose body is sent only for body type 1, and reads the whole response
 * as one UTF-8 string.
 */
package com.anythink.expressad.foundation.core.net.method;

import com.anythink.expressad.foundation.network.delivery.HeaderBuilder;
import com.anythink.expressad.foundation.request.queue.DownloadError;
import com.anythink.expressad.foundation.request.queue.Request2;
import com.anythink.expressad.foundation.request.queue.ResponseListener;

import java.nio.charset.StandardCharsets;

/** HTTP method 2 of HurlStack; with body type 1 the params are sent as the body, else they are in the URL. */
public class PutRequest extends Request2<String> {
    private final int bodyType;
    private final String body;

    public PutRequest(int bodyType, String url, String body, ResponseListener<String> listener) {
        super(2, url, listener);
        this.bodyType = bodyType;
        this.body = body;
    }

    @Override
    public byte[] getBody() {
        // A body type other than 1, or a null body, returns null and sends no body; e.g. type 1
        // with "id=7" sends four bytes.
        return bodyType == 1 && body != null ? body.getBytes(StandardCharsets.UTF_8) : null;
    }

    @Override
    public DownloadError<String> parseNetworkResponse(HeaderBuilder response) {
        // Decodes the full response.data as UTF-8; malformed bytes become replacement characters
        // instead of failing.
        return new DownloadError<>(new String(response.data, StandardCharsets.UTF_8));
    }
}
