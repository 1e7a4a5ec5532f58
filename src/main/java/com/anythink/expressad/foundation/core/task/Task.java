package com.anythink.expressad.foundation.core.task;

import com.anythink.expressad.foundation.task.Task2;

/** A Task2 with start and finish hooks around execute(). */
public abstract class Task extends Task2 {
    public abstract void onStart();

    public abstract void onFinish();

    @Override
    public void run() {
        onStart();
        super.run();
        onFinish();
    }
}
