package com.anythink.expressad.foundation.request.queue.error;

import com.anythink.expressad.foundation.network.delivery.HeaderBuilder;

/** A failed request: its error code and the response when there was one. */
public class RequestError extends RuntimeException {
    public final int code;
    public final HeaderBuilder response;
    public String errorMessage;

    public RequestError(int code, HeaderBuilder response) {
        super("request error " + code);
        this.code = code;
        this.response = response;
        this.errorMessage = getMessage();
    }
}
