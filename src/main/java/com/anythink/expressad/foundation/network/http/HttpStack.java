/*
 * Defines the low-level transport that sends one Request2 and returns its status, headers and body
 * stream, or throws IOException.
 */
package com.anythink.expressad.foundation.network.http;

import com.anythink.expressad.foundation.network.delivery.HttpEntity;
import com.anythink.expressad.foundation.request.queue.Request2;

import java.io.IOException;

public interface HttpStack {
    HttpEntity performRequest(Request2<?> request) throws IOException;
}
