/*
 * Adapts ResponseListener's callbacks to the abstract onStart, onComplete, onError and onFinish
 * hooks, with onProgress a no-op that subclasses may override.
 */
package com.anythink.expressad.foundation.request.queue;

import com.anythink.expressad.foundation.request.queue.error.RequestError;

/** A ResponseListener told of start, result, error and finish. */
public abstract class DownloadCallback<T> implements ResponseListener<T> {
    public abstract void onStart();

    public abstract void onFinish();

    public abstract void onComplete(DownloadError<T> response);

    @Override
    public abstract void onError(RequestError error);

    /**
     * Final, so a subclass cannot skip the forward; each listener event reaches exactly one hook.
     */
    @Override
    public final void onResponse(DownloadError<T> response) {
        onComplete(response);
    }

    @Override
    public final void onStarted() {
        onStart();
    }

    @Override
    public final void onFinished() {
        onFinish();
    }

    @Override
    public void onProgress() {
    }
}
