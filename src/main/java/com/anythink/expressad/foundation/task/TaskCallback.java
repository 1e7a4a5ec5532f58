package com.anythink.expressad.foundation.task;

/** A piece of background work run by the videocommon TaskRunner. */
public interface TaskCallback {
    void runTask();

    void cancelTask();

    void pauseTask();
}
