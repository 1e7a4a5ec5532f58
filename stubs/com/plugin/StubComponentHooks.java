package com.plugin;

import android.app.Activity;

/**
 * Stand-in for the outside ad plug-in (not its real code): a plug-in that the app can load by this
 * class name. It loads no ads; it hands out a handle that keeps what it was asked for.
 */
public class StubComponentHooks implements ComponentHooks {
    public Activity activity;

    /** The handle this plug-in hands out. */
    public static class Handle implements AdHandle {
        public final Activity activity;
        public final int delay;
        public final AdLoadListener listener;

        Handle(Activity activity, int delay, AdLoadListener listener) {
            this.activity = activity;
            this.delay = delay;
            this.listener = listener;
        }
    }

    @Override
    public AdHandle obtainHandle(Activity activity, int delay, AdLoadListener listener) {
        return new Handle(activity, delay, listener);
    }

    @Override
    public void attachActivity(Activity activity) {
        this.activity = activity;
    }
}
