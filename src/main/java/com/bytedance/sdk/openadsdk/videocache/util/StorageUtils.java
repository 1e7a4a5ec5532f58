package com.bytedance.sdk.openadsdk.videocache.util;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.SdkManager;

import java.io.File;

/** Where the proxy's disk cache lives: a folder of the app's cache directory. */
public class StorageUtils {

    public static Context getAppContext() {
        return SdkManager.getContext();
    }

    public static boolean isCacheAvailable() {
        Context context = getAppContext();
        return context != null && context.getCacheDir() != null;
    }

    public static File getDiskCacheDir(Context context, String name) {
        return new File(context.getCacheDir(), name);
    }
}
