/*
 * Holds a load state as one of six distinct integer codes and an optional callback, with only
 * cancel exposed for changing the state from outside. A loader starts ready; cancel moves it to
 * cancelled, which counts as finished, while failed does not.
 */
package com.anythink.expressad.network;

public class LoaderBase {
    public static final int STATE_READY = 1;

    public static final int STATE_LOADING = 2;

    public static final int STATE_DONE = 16;

    public static final int STATE_FAILED = 4;

    public static final int STATE_CANCELLED = 8;

    public static final int STATE_PAUSED = 32;

    public LoadCallback callback;

    /**
     * Starts at STATE_READY; setState is private, so within the shown code only cancel changes it.
     */
    private int state = STATE_READY;

    private int getState() {
        return this.state;
    }

    private void setState(int i) {
        this.state = i;
    }

    private void setCallback(LoadCallback loadCallback) {
        this.callback = loadCallback;
    }

    private boolean isFinished() {
        // A failed load is not treated as finished; only cancelled or done are.
        return state == STATE_CANCELLED || state == STATE_DONE;
    }

    private boolean isLoading() {
        return this.state == STATE_LOADING;
    }

    private boolean isPaused() {
        return this.state == STATE_PAUSED;
    }

    private boolean isFailed() {
        return this.state == STATE_FAILED;
    }

    public void cancel() {
        this.state = STATE_CANCELLED;
    }
}
