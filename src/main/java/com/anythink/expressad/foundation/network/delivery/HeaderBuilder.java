/*
 * Holds a finished response; the body array and header list are stored as passed, not copied, so
 * the caller and this object share them.
 */
package com.anythink.expressad.foundation.network.delivery;

import com.anythink.expressad.foundation.net.model.HeaderPair;

import java.util.List;

/** A network response: status, body bytes and headers. */
public class HeaderBuilder {
    public final int statusCode;
    public final byte[] data;
    public final List<HeaderPair> headers;

    public HeaderBuilder(int statusCode, byte[] data, List<HeaderPair> headers) {
        this.statusCode = statusCode;
        this.data = data;
        this.headers = headers;
    }
}
