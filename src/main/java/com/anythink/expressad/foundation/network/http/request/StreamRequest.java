package com.anythink.expressad.foundation.network.http.request;

import com.anythink.expressad.foundation.request.queue.Request2;
import com.anythink.expressad.foundation.request.queue.ResponseListener;

/** A request whose body is streamed in chunks after getBody() (see Request2.writeTo). */
public abstract class StreamRequest<T> extends Request2<T> {
    public StreamRequest(int method, String url, ResponseListener<T> listener) {
        super(method, url, listener);
    }
}
