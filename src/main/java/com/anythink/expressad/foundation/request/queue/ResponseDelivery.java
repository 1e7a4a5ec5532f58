/*
 * Lets the queue report a request's start, progress, retry, cancel and finish, and hand over a
 * parsed result or a RequestError, without knowing which thread delivers them.
 */
package com.anythink.expressad.foundation.request.queue;

import com.anythink.expressad.foundation.request.queue.error.RequestError;

/** Hands a request's progress and result to its listener. */
public interface ResponseDelivery {
    void postStart(Request2<?> request);

    void postExecute(Request2<?> request);

    void postCancel(Request2<?> request);

    void postCanceled(Request2<?> request);

    void postFinish(Request2<?> request);

    void postRetry(Request2<?> request);

    void postResponse(Request2<?> request, DownloadError<?> response);

    void postError(Request2<?> request, RequestError error);
}
