/*
 * Receives a request's parsed result or its error, together with start, progress and finish
 * notices.
 */
package com.anythink.expressad.foundation.request.queue;

import com.anythink.expressad.foundation.request.queue.error.RequestError;

public interface ResponseListener<T> {
    void onResponse(DownloadError<T> response);

    void onError(RequestError error);

    void onStarted();

    void onFinished();

    void onProgress();
}
