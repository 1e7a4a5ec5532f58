/*
 * Runnable that LoadTask posts when SDK initialisation or the placement id is missing. It reports
 * a fixed error through the loader's onAdLoadFailed with the task's load config.
 */
package com.anythink.core.common;

import com.anythink.core.api.AdError;
import com.anythink.core.api.ErrorCode;
import com.app.resources.StringResolver;

public final class FailureTask implements Runnable {
    public final LoadTask loadTask;
    public final String uniqueId;

    public FailureTask(LoadTask task, String uniqueId) {
        this.loadTask = task;
        this.uniqueId = uniqueId;
    }

    @Override
    public final void run() {
        AdError error = ErrorCode.getErrorCode(
                StringResolver.resolve(""),
                "",
                ""
        );

        LoadTask task = loadTask;
        // The error goes to the subclass callback directly, without a report event.
        task.loader.onAdLoadFailed(task.config, error);
    }
}
