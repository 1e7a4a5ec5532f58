package com.anythink.expressad.foundation.network.http.error;

import com.anythink.expressad.foundation.network.delivery.HeaderBuilder;
import com.anythink.expressad.foundation.request.queue.error.RequestError;

/** The request error as the network layer raises it. */
public class RequestException extends RequestError {
    public RequestException(int code, HeaderBuilder response) {
        super(code, response);
    }
}
