package com.anythink.expressad.foundation.util;

import android.content.Context;

/** Base of CommonUtils: tells whether the system reports a status bar height. */
public class StatusBarRecorder {
    public static boolean hasStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 && context.getResources().getDimensionPixelSize(id) > 0;
    }
}
