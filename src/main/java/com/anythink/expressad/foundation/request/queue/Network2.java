/*
 * Defines the layer that runs one Request2 to a HeaderBuilder response and raises failures as
 * RequestError.
 */
package com.anythink.expressad.foundation.request.queue;

import com.anythink.expressad.foundation.network.delivery.HeaderBuilder;
import com.anythink.expressad.foundation.request.queue.error.RequestError;

public interface Network2 {
    HeaderBuilder performRequest(Request2<?> request) throws RequestError;
}
