package com.anythink.expressad.foundation.request.queue;

import com.anythink.expressad.foundation.request.queue.error.RequestError;

/**
 * DownloadCallback under the short names that BaseRewardLoader overrides: the response arrives as
 * a(response), the error as a(error) and the end of the request as c().
 */
public abstract class f_2<T> extends DownloadCallback<T> {

    public void a(DownloadError<T> response) {
    }

    public abstract void a(RequestError error);

    public void c() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public final void onFinish() {
        c();
    }

    @Override
    public final void onComplete(DownloadError<T> response) {
        a(response);
    }

    @Override
    public final void onError(RequestError error) {
        a(error);
    }
}
