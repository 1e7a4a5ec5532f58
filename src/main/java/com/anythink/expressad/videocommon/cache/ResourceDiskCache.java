/*
 * Stores downloaded bytes as single files in a cache directory and finds them again by URL. Each
 * URL is digested with ByteHasher and turned into padded hex, so the same URL always maps to the
 * same file name. findCachedPath, saveBytes and readCachedText each rebuild that name from the
 * same resolved parts, so the three must change together. The directory is fetched once when the
 * instance is built, and old files are pruned on the shared TaskRunner.
 */
package com.anythink.expressad.videocommon.cache;

import android.text.TextUtils;

import com.anythink.expressad.SdkConfig;
import com.anythink.expressad.foundation.dirtree.CacheDirManager;
import com.anythink.expressad.foundation.dirtree.CacheDirType;
import com.anythink.expressad.foundation.task.TaskCallback;
import com.anythink.expressad.foundation.util.ByteHasher;
import com.anythink.expressad.foundation.util.FileUtils;
import com.anythink.expressad.foundation.util.HashUtil;
import com.app.resources.StringResolver;

import java.io.File;

public final class ResourceDiskCache {

    /**
     * 72 hours in milliseconds: 72 × 60 × 60 × 1000 = 259,200,000, well inside int range.
     */
    public static final int cacheMaxAgeMillis = 72 * 60 * 60 * 1000;

    private String cacheDir;

    private static final String logTag = StringResolver.resolve("");

    /**
     * INSTANCE is created when Holder is first loaded, which is the first getInstance call, and
     * JVM class initialisation runs that creation once.
     */
    public static final class Holder {
        public static ResourceDiskCache INSTANCE = new ResourceDiskCache();

        private Holder() {
        }
    }

    public static ResourceDiskCache getInstance() {
        return Holder.INSTANCE;
    }

    private ResourceDiskCache() {
        refreshDir();
    }

    /**
     * cacheDir is read only here, at construction, so a later change in CacheDirManager's path is
     * not seen by this instance.
     */
    private void refreshDir() {
        cacheDir = CacheDirManager.getPath(CacheDirType.RESOURCE_DISK);
    }

    /**
     * Returns the resolved prefix joined to the file path when the hashed file exists, else null;
     * an exception from hashing or the file check also gives null.
     */
    public final String findCachedPath(String url) {
        try {
            byte[] urlHashed = ByteHasher.digest(url);
            String path = HashUtil.bytesToPaddedHex(urlHashed);
            String cachedFile = cacheDir + StringResolver.resolve("") + path + StringResolver.resolve("");
            File cached = new File(cachedFile);
            if (cached.exists()) {
                return StringResolver.resolve("").concat(String.valueOf(cachedFile));
            }
        } catch (Throwable e) {
            if (SdkConfig.DEBUG) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public final boolean saveBytes(String url, byte[] bytes) {
        try {
            // Null or empty payloads are never written and report false.
            if (bytes != null && bytes.length > 0) {
                byte[] urlHashed = ByteHasher.digest(url);
                String filePath = HashUtil.bytesToPaddedHex(urlHashed);
                String sourceFile = cacheDir + StringResolver.resolve("") + filePath + StringResolver.resolve("");
                File file = new File(sourceFile);
                boolean saved = FileUtils.writeBytesToFile(bytes, file);
                if (saved) {
                    return true;
                }
            }
        } catch (Exception e) {
            if (SdkConfig.DEBUG) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public final String readCachedText(String url) {
        try {
            byte[] urlHashed = ByteHasher.digest(url);
            String path = HashUtil.bytesToPaddedHex(urlHashed);
            String cachedFile = cacheDir + StringResolver.resolve("") + path + StringResolver.resolve("");
            File cached = new File(cachedFile);
            // A missing file gives null, and so does an exception while reading, so callers cannot
            // tell the two apart.
            return cached.exists() ? FileUtils.readFileToString(cached) : null;
        } catch (Throwable e) {
            if (SdkConfig.DEBUG) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Returns at once; the deletion runs later on a TaskRunner thread and is skipped when no cache
     * directory was resolved.
     */
    public final void clearExpired() {
        try {
            if (!TextUtils.isEmpty(cacheDir)) {
                TaskRunner.Holder.INSTANCE.execute(new TaskCallback() {
                    @Override
                    public final void runTask() {

                        FileUtils.deleteOldTempFiles(cacheDir);
                    }

                    @Override
                    public final void cancelTask() {

                    }

                    @Override
                    public final void pauseTask() {

                    }
                });
            }
        } catch (Exception e) {
           if(SdkConfig.DEBUG) {
               e.printStackTrace();
           }
        }
    }

}
