package com.anythink.core.api;

/**
 * The load state of a placement: whether it is loading, whether an ad is ready, and the top ad's info.
 */
public class ATAdStatusInfo {

    private final boolean loading;
    private final boolean ready;
    private final ATAdInfo atTopAdInfo;

    public ATAdStatusInfo(boolean loading, boolean ready, ATAdInfo atTopAdInfo) {
        this.loading = loading;
        this.ready = ready;
        this.atTopAdInfo = atTopAdInfo;
    }

    public boolean isReady() {
        return ready;
    }
}
