package com.anythink.core.common;

import android.content.Context;

/**
 * The context a bid request runs in.
 */
public class AdLoadConfig {

    private final Context context;

    public AdLoadConfig(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
