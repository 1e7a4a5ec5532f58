package com.app.resources;

import android.util.Log;

import java.io.File;

/** The folder that the ad SDKs cache their files in, under the app's cache folder. */
public final class AdCache {

    private AdCache() {
    }

    public static File getCacheDir() {
        return new File(AdSdkManager.getContext().getCacheDir(), "ads");
    }

    public static void prepareCache() {
        File dir = getCacheDir();
        if (!dir.isDirectory() && !dir.mkdirs()) {
            Log.w("AdCache", "cannot make " + dir);
        }
    }
}
