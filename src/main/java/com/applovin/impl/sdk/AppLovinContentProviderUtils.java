package com.applovin.impl.sdk;

import android.graphics.Bitmap;
import android.net.Uri;

import com.applovin.sdk.AppLovinSdk;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Files the SDK shares with other apps.
 */
public class AppLovinContentProviderUtils {
    private static File directory;

    /**
     * Where the shared files go: the app's cache.
     */
    public static void setDirectory(File dir) {
        directory = dir;
    }

    /**
     * Writes the image as a JPEG under the name in the SDK's share folder; its file address, or null when it fails.
     */
    public static Uri cacheJPEGImageWithFileName(Bitmap bitmap, String fileName) {
        if (directory == null) return null;
        File file = new File(directory, fileName + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return Uri.fromFile(file);
        } catch (Exception e) {
            return null;
        }
    }
}
