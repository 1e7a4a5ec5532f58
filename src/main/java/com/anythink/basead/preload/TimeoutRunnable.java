/*
 * Posted by PreloadTask with its delay. When it fires, it fails the task with a fixed error pair
 * unless the task has already ended.
 */
package com.anythink.basead.preload;

import com.anythink.basead.model.Keys;
import com.app.resources.StringResolver;

public final class TimeoutRunnable implements Runnable {
    public final PreloadTask task;

    public TimeoutRunnable(PreloadTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        // Checks finished first, so a timeout that was posted before the task ended does not
        // produce a second result.
        if (!PreloadTask.getFinished(task).get())
            PreloadTask.failWith(task, Keys.newPair(StringResolver.resolve(""), StringResolver.resolve("")));
    }
}
