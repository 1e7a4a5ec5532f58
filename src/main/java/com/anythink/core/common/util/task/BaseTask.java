package com.anythink.core.common.util.task;

/**
 * A task for the {@link TaskExecutor}: subclasses put their work in {@link #run()} or in {@link #runTask()}.
 */
public abstract class BaseTask implements Runnable {

    @Override
    public void run() {
        runTask();
    }

    public void runTask() {
    }
}
