package com.anythink.core.common;

/**
 * A newer strategy arrived after the old one was answered: the loader takes its cache time.
 */
public final class FallbackResultTask implements Runnable {

    private final LoadCallback callback;
    private final com.anythink.core.c.d placementConfig;

    public FallbackResultTask(LoadCallback callback, com.anythink.core.c.d placementConfig) {
        this.callback = callback;
        this.placementConfig = placementConfig;
    }

    @Override
    public void run() {
        BaseAdLoader.setCacheDuration(callback.loadTask.loader, placementConfig.H());
    }
}
