package com.applovin.impl.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Files the SDK shares with other apps: written to the app's cache and handed out through the SDK's file provider
 * (authority: the app's package + ".applovinfileprovider", declared in the manifest).
 */
public class AppLovinContentProviderUtils {
    private static Context context;

    /**
     * The app, whose cache and provider the shared files use.
     */
    public static void setContext(Context appContext) {
        context = appContext;
    }

    /**
     * Writes the image as a JPEG under the name; its content address, or null when it fails.
     */
    public static Uri cacheJPEGImageWithFileName(Bitmap bitmap, String fileName) {
        if (context == null) return null;
        File directory = new File(context.getCacheDir(), "applovin");
        File file = new File(directory, fileName + ".jpg");
        try {
            directory.mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            return FileProvider.getUriForFile(context, context.getPackageName() + ".applovinfileprovider", file);
        } catch (Exception e) {
            return null;
        }
    }
}
