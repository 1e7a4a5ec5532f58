package com.bytedance.sdk.adnet.utils;

import android.app.ActivityManager;
import android.content.Context;

/** Which process of the app this is. */
public class ProcessUtils {

    public static String getProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null && manager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return context.getPackageName();
    }

    public static boolean isMainProcess(Context context) {
        String name = getProcessName(context);
        return name == null || name.equals(context.getPackageName());
    }

    /** The process that runs the config sync: the app runs in one process, so the main one. */
    public static boolean isSyncProcess(Context context) {
        return isMainProcess(context);
    }
}
