/*
 * Reports a failed request when run: it takes the loader, ad info and config from the result
 * task's callback and passes them, with the error, to BaseAdLoader.failWithError.
 */
package com.anythink.core.common;

import com.anythink.core.api.AdError;

/**
 * Tells the loader that the request failed with the error.
 */
public final class ErrorTask implements Runnable {

    private final ResultTask resultTask;
    private final AdError error;

    public ErrorTask(ResultTask resultTask, AdError error) {
        this.resultTask = resultTask;
        this.error = error;
    }

    @Override
    public void run() {
        LoadTask loadTask = resultTask.callback.loadTask;
        BaseAdLoader.failWithError(loadTask.loader, resultTask.callback.adInfo, error, loadTask.config);
    }
}
