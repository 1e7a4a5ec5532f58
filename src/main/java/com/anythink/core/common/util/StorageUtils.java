/*
 * Picks a directory for files in this order. First comes the app's external files dir, if a
 * subdirectory can be created in it. Next is a package-named directory on shared external storage,
 * used only when a resolved permission is held and more than 31457280 bytes (30 MiB) are free.
 * Last comes the internal files dir, which is the fallback whenever the earlier choices give null.
 */
package com.anythink.core.common.util;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import com.app.resources.StringResolver;

import java.io.File;
import java.util.UUID;

public final class StorageUtils {
    public static File getStorageDir(Context context) {
        File file;
        // getExternalFilesDir is used only from API 18, and errors there fall through to the next
        // choice.
        if (Build.VERSION.SDK_INT >= 18) {
            try {
                file = context.getExternalFilesDir((String) null);
                if (file != null) {
                    file = createWritableDir(file);
                }
            } catch (Throwable th) {
                file = null;
            }
        } else {
            file = null;
        }
        if (file == null && hasStoragePermission(context)) {
            file = createWritableDir(new File(Environment.getExternalStorageDirectory().getPath() + File.separator + context.getPackageName()));
            // Even after createWritableDir succeeds, the path is dropped when free space is
            // 31457280 bytes or less.
            if (!(getAvailableExternalBytes() > 31457280)) {
                file = null;
            }
        }
        if (file == null) {
            file = new File(context.getFilesDir().getAbsoluteFile().getAbsolutePath());
        }
        return file;
    }

    // Checks that a directory can be created under baseDir by making and removing a random child.
    private static File createWritableDir(File baseDir) {
        File targetDir = new File(baseDir, "" + UUID.randomUUID());
        if (targetDir.exists()) {
            targetDir.delete();
        }
        if (!targetDir.mkdirs()) {
            return null;
        }
        // Removing the probe leaves baseDir unchanged. A failed mkdirs returns null, so the caller
        // falls back.
        targetDir.delete();
        return baseDir.getAbsoluteFile();
    }

    private static String hashString(String input) {
        return com.anythink.core.common.j.f.a(input);
    }

    private static boolean hasEnoughStorage() {
        return getAvailableExternalBytes() > 31457280;
    }

    private static long getAvailableExternalBytes() {
        long blockSize;
        int availableBlocks;
        // Returns 0 when the storage state differs from the resolved value or StatFs fails. The
        // product is taken in long so large volumes do not overflow int.
        if (!StringResolver.resolve("").equals(Environment.getExternalStorageState())) {
            return 0;
        }
        try {
            File dir = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(dir.getPath());
            blockSize = stat.getBlockSize();
            availableBlocks = stat.getAvailableBlocks();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        } catch (Error err) {
            return 0;
        }
        return ((long) availableBlocks) * blockSize;
    }

    private static boolean hasStoragePermission(Context context) {
        if (context == null) {
            return false;
        }
        try {
            return context.getPackageManager().checkPermission(StringResolver.resolve(""), context.getPackageName()) == 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private static boolean isExternalStorageMounted() {
        return StringResolver.resolve("").equals(Environment.getExternalStorageState());
    }
}
