package com.anythink.expressad.foundation.tools.task;

import com.anythink.expressad.foundation.task.Task2;

/** A Task2 told when it is cancelled or completed. */
public abstract class Task extends Task2 {
    public abstract void onCancel();

    public abstract void onComplete();

    @Override
    public void complete() {
        super.complete();
        onComplete();
    }

    @Override
    public void cancel() {
        super.cancel();
        onCancel();
    }
}
