/*
 * Reads the status bar height from a system dimension resource, and sets the status bar color on
 * API 21 and above.
 */
package com.app.resources;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Build;

public class StatusBarHelper {

    /**
     * Looks the dimension up by name, type and package. It returns 0 when the identifier is not
     * found or the lookup throws NotFoundException, so callers get 0 rather than an error.
     */
    public static int getStatusBarHeight() {
        int height = 0;
        try {
            int identifier = MainApplication.getInstance().getResources().getIdentifier(StringDecoder.resolve(""), StringDecoder.resolve(""), StringDecoder.resolve(""));
            if (identifier > 0) {
                height = MainApplication.getInstance().getResources().getDimensionPixelOffset(identifier);
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        return height;
    }

    /**
     * Below API 21 the call does nothing.
     */
    public static void setStatusBarColor2(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= 21) {
            activity.getWindow().setStatusBarColor(color);
        }
    }

    public static void resetStatusBarColor(Activity activity) {
        // Color 0 is fully transparent in ARGB.
        setStatusBarColor2(activity, 0);
    }
}
