/*
 * Posts a request's start, progress and finish notices, and its result or error, as runnables on
 * one Handler, so listener code runs on that handler's thread.
 */
package com.anythink.expressad.foundation.request.queue;

import android.os.Handler;

import com.anythink.expressad.foundation.request.queue.error.RequestError;

/** Delivers on the given handler's thread; a result or an error ends the request. */
public class ExecutorDelivery implements ResponseDelivery {
    private final Handler handler;

    public ExecutorDelivery(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void postStart(final Request2<?> request) {
        handler.post(request::notifyStarted);
    }

    @Override
    public void postExecute(final Request2<?> request) {
        handler.post(request::notifyProgress);
    }

    /**
     * Cancel notices are not posted: finish runs at once on the calling thread, and no listener
     * callback follows.
     */
    @Override
    public void postCancel(Request2<?> request) {
        request.finish();
    }

    @Override
    public void postCanceled(Request2<?> request) {
        request.finish();
    }

    @Override
    public void postFinish(final Request2<?> request) {
        handler.post(request::notifyFinished);
    }

    /**
     * A retry reaches the listener as a progress notice, the same as postExecute.
     */
    @Override
    public void postRetry(final Request2<?> request) {
        handler.post(request::notifyProgress);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void postResponse(final Request2<?> request, final DownloadError<?> response) {
        // finish, delivery and the finished notice share one posted runnable, so the listener sees
        // the result before onFinished; the raw cast lets the wildcard-typed response reach
        // deliverResponse.
        handler.post(() -> {
            request.finish();
            ((Request2) request).deliverResponse(response);
            request.notifyFinished();
        });
    }

    @Override
    public void postError(final Request2<?> request, final RequestError error) {
        handler.post(() -> {
            request.finish();
            request.deliverError(error);
            request.notifyFinished();
        });
    }
}
