package com.anythink.core.common.model;

import android.app.Activity;

/**
 * Work for an offer that needs the shown activity (a dialog over the ad).
 */
public abstract class AdActivityTask {
    public AdInfo3 adInfo;

    public abstract void execute(Activity activity);
}
