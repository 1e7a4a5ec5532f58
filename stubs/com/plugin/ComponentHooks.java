package com.plugin;

import android.app.Activity;

/** Stand-in for the outside ad plug-in (not its real code): the plug-in's entry, loaded by class name. */
public interface ComponentHooks {

    AdHandle obtainHandle(Activity activity, int delay, AdLoadListener listener);

    void attachActivity(Activity activity);
}
