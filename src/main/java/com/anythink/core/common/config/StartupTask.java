package com.anythink.core.common.config;

import com.anythink.core.common.ReportManager;

/**
 * The start-up work after init: sends again the uploads that failed in an earlier run.
 */
public final class StartupTask implements Runnable {

    private final SdkInitManager sdkInitManager;

    public StartupTask(SdkInitManager sdkInitManager) {
        this.sdkInitManager = sdkInitManager;
    }

    @Override
    public void run() {
        ReportManager.getInstance().replay(sdkInitManager.getContext());
    }
}
