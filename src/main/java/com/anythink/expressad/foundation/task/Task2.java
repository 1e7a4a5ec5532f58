/*
 * Runs a task at most once through a small state machine: run moves PENDING to RUNNING and calls
 * execute, then marks the task FINISHED unless execute changed the state itself. Ids come from a
 * synchronized static counter, so the first task gets 1 and no two tasks share an id.
 */
package com.anythink.expressad.foundation.task;

/** A unit of work for TaskScheduler: an id, a state, and a listener told of each state change. */
public abstract class Task2 implements Runnable {
    public static final class TaskState {
        public static final int PENDING = 0;
        public static final int RUNNING = 1;
        public static final int FINISHED = 2;
        public static final int CANCELLED = 3;
        public static final int TIMED_OUT = 4;
        public static final int CONTEXT_GONE = 5;
    }

    public interface Listener {
        void onStateChanged(int state);
    }

    private static long lastId;
    public final long id = nextId();
    public volatile int status = TaskState.PENDING;
    public Listener taskListener;

    public static synchronized long nextId() {
        return ++lastId;
    }

    public abstract void execute();

    /**
     * The listener is read once into a local and called on whichever thread makes the change.
     */
    private void setStatus(int state) {
        status = state;
        Listener listener = taskListener;
        if (listener != null) {
            listener.onStateChanged(state);
        }
    }

    @Override
    public void run() {
        if (status != TaskState.PENDING) {
            return;
        }
        setStatus(TaskState.RUNNING);
        execute();
        // If execute cancelled the task, status is CANCELLED here and complete is skipped.
        if (status == TaskState.RUNNING) {
            complete();
        }
    }

    public void complete() {
        setStatus(TaskState.FINISHED);
    }

    /**
     * Cancelling a PENDING task makes a later run return at once; a FINISHED task keeps that
     * state.
     */
    public void cancel() {
        if (status != TaskState.FINISHED) {
            setStatus(TaskState.CANCELLED);
        }
    }
}
