/*
 * Checks whether the app may draw over other apps, and opens the system settings screen to grant
 * it. The check needs two things to pass: the app-ops mode must be allowed, and a test dialog with
 * an overlay window type must actually show. The settings screen is started for a result with
 * OVERLAY_REQUEST_CODE, so the calling activity can check again when it returns.
 */
package com.app.resources;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

public class OverlayPermission {

    public static final int OVERLAY_REQUEST_CODE = 4;

    /**
     * Below API 23 there is no runtime check, and the method returns true. From API 23, a mode of
     * 0, which is AppOpsManager.MODE_ALLOWED, gives true. Any other mode, or a missing service,
     * gives false.
     */
    private static boolean canUseAppOps(Context context) {
        boolean allowed = true;
        if (Build.VERSION.SDK_INT >= 23) {
            AppOpsManager appOps = (AppOpsManager) context.getSystemService(StringDecoder.resolve(""));
            if (appOps != null) {
                return appOps.checkOpNoThrow(StringDecoder.resolve(""),
                        android.os.Process.myUid(), context.getPackageName()) != 0 ? false : allowed;
            } else {
                return false;
            }
        }
        return allowed;
    }

    public static void openOverlaySettings(Activity activity) {
        Intent intent = new Intent(StringDecoder.resolve(""));
        intent.setData(Uri.fromParts(StringDecoder.resolve(""), activity.getPackageName(), null));
        // If no activity resolves the first intent, a second intent is built and used instead.
        // Flag 65536 is PackageManager.MATCH_DEFAULT_ONLY.
        if (activity.getPackageManager().queryIntentActivities(intent, 65536).size() <= 0) {
            intent = new Intent(StringDecoder.resolve(""));
            intent.setData(Uri.fromParts(StringDecoder.resolve(""), activity.getPackageName(), null));
        }
        try {
            // Failures to start the screen are swallowed, so in that case the caller gets no
            // result callback.
            activity.startActivityForResult(intent, OVERLAY_REQUEST_CODE);
        } catch (Throwable ignored) {
            // ignored
        }
    }

    private static boolean canDrawOverlayWindow(Context context) {
        Dialog dialog = new Dialog(context);
        // TYPE_APPLICATION_OVERLAY from API 26, TYPE_SYSTEM_ALERT before
        int type = 2003;
        if (Build.VERSION.SDK_INT >= 26) {
            type = 2038;
        }
        dialog.getWindow().setType(type);
        // Showing the dialog is the real test: if the window manager refuses the window, show
        // throws, and that maps to false. The dialog is dismissed on both paths so it does not
        // stay on screen.
        try {
            dialog.show();
        } catch (Throwable e) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            return false;
        }
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        return true;
    }

    public static boolean hasOverlayPermission(Context context) {
        // The short-circuit skips the test dialog when the app-ops check already fails.
        return canUseAppOps(context) && canDrawOverlayWindow(context);
    }
}
