/*
 * Caches zipped resource packages by URL. saveResource writes the bytes to a file named from the
 * URL hash, then unpacks them into a directory of the same hashed name. It unpacks when the URL
 * carries the secondary query key, or when the file's hash equals the value under the MD5 key.
 * getCachedUrl later builds an entry file path inside that directory from the primary query value,
 * and returns it only if the file exists and stays inside the directory. The directory is fetched
 * once at construction, and old files are pruned in the background.
 */
package com.anythink.expressad.videocommon.cache;

import android.net.Uri;
import android.text.TextUtils;

import com.anythink.expressad.SdkConfig;
import com.anythink.expressad.foundation.dirtree.CacheDirManager;
import com.anythink.expressad.foundation.dirtree.CacheDirType;
import com.anythink.expressad.foundation.task.TaskCallback;
import com.anythink.expressad.foundation.util.ByteHasher;
import com.anythink.expressad.foundation.util.FileHashUtils;
import com.anythink.expressad.foundation.util.FileUtils;
import com.anythink.expressad.foundation.util.HashUtil;
import com.app.resources.StringResolver;

import java.io.File;
import java.io.IOException;
import java.util.List;

public final class ResourceFileCache {

    /**
     * 72 hours in milliseconds: 72 × 60 × 60 × 1000 = 259,200,000.
     */
    public static final int maxAgeMillis = 72 * 60 * 60 * 1000;

    /**
     * Query parameter names read from resource URLs. The primary value names the entry file in
     * getCachedUrl, the MD5 value must match the saved file's hash, and the secondary key triggers
     * unpacking without a hash check.
     */
    public static final String queryKeyPrimary = StringResolver.resolve("");

    public static final String queryKeyMd5 = StringResolver.resolve("");

    public static final String queryKeySecondary = StringResolver.resolve("");

    private String cacheDir;

    private static String reservedText = StringResolver.resolve("");

    public static final class Holder {
        public static ResourceFileCache INSTANCE = new ResourceFileCache();

        private Holder() {
        }
    }

    public static ResourceFileCache getInstance() {
        return Holder.INSTANCE;
    }

    private ResourceFileCache() {
        refreshDir();
    }

    private void refreshDir() {
        cacheDir = CacheDirManager.getPath(CacheDirType.RESOURCE_FILE);
    }

    /**
     * Synchronized, so two saves cannot write and unpack the same hashed file at once. Returns the
     * initial resolved value when the bytes are empty or no unpack error occurs; otherwise it
     * returns the unzip or delete message, or the exception's message.
     */
    public final synchronized String saveResource(String url, byte[] bytes) {
        String error = StringResolver.resolve("");
        try {
            if (bytes != null && bytes.length > 0) {
                byte[] urlHashed = ByteHasher.digest(url);
                String path = HashUtil.bytesToPaddedHex(urlHashed);
                String sourceFile = cacheDir + StringResolver.resolve("") + path + StringResolver.resolve("");
                File file = new File(sourceFile);
                boolean saved = FileUtils.writeBytesToFile(bytes, file);
                if (saved) {
                    Uri imgurl = Uri.parse(url);
                    List<String> pUnzipStrs = imgurl.getQueryParameters(ResourceFileCache.queryKeySecondary);
                    // Any occurrence of the secondary key unpacks at once. Otherwise only the
                    // first MD5 value is compared with the file's computed hash, and a mismatch
                    // leaves error unchanged.
                    if (pUnzipStrs != null && pUnzipStrs.size() != 0) {
                        error = resolveFile(url, sourceFile, file);
                    } else {
                        List<String> fileProtecs = imgurl.getQueryParameters(ResourceFileCache.queryKeyMd5);
                        if (fileProtecs != null && fileProtecs.size() > 0) {
                            String entire = fileProtecs.get(0);
                            if (!TextUtils.isEmpty(entire)) {
                                String fileMd5 = FileHashUtils.fileToHash(file);
                                if (entire.equals(fileMd5)) {
                                    error = resolveFile(url, sourceFile, file);
                                }
                            }
                        }
                    }
                }

                // A non-empty error deletes the archive just written, so it does not stay in the
                // cache.
                if (!TextUtils.isEmpty(error)) {
                    FileUtils.deleteFile(file);
                }
            }
        } catch (Exception e) {
            if (SdkConfig.DEBUG) {
                e.printStackTrace();
            }
            error = e.getMessage(); // return error
        }
        return error;
    }

    /**
     * The directory path is the archive path without its final resolved part. The archive is
     * deleted only after a successful unzip, and the first error met is returned.
     */
    private String resolveFile(String url, String sourceFile, File file) {
        byte[] urlHashed = ByteHasher.digest(url);
        String path = HashUtil.bytesToPaddedHex(urlHashed);
        String cachedFile = cacheDir + StringResolver.resolve("") + path;
        String error = FileUtils.unzipFile(sourceFile, cachedFile);
        if (TextUtils.isEmpty(error)) {
            error = FileUtils.deleteFile(file);
        }
        return error;
    }

    /**
     * Joins the unpacked directory, the first primary query value twice, and resolved separators;
     * for a value v the target is dir + … + v + … + v + …. Returns null when the value is missing
     * or empty, when the file does not exist, when it falls outside the directory, or on any
     * exception.
     */
    public final String getCachedUrl(String url) {
        try {
            String emptySuffix = "";
            byte[] urlHashed = ByteHasher.digest(url);
            String path = HashUtil.bytesToPaddedHex(urlHashed);
            String cachedFile = cacheDir + StringResolver.resolve("") + path;
            Uri catchUrl = Uri.parse(url);
            List<String> propValues = catchUrl.getQueryParameters(queryKeyPrimary);
            if (propValues != null && propValues.size() > 0) {
                String propValue = propValues.get(0);
                if (!TextUtils.isEmpty(propValue)) {
                    String targetFile = cachedFile + StringResolver.resolve("") + propValue + StringResolver.resolve("") + propValue + StringResolver.resolve("");
                    // isWithinDir keeps a query value containing ".." or path separators from
                    // reaching a file outside the unpacked directory.
                    boolean isExist = isWithinDir(cachedFile, targetFile) && FileUtils.isExistingFile(targetFile);
                    if (isExist) {
                        String remainder;
                        try {
                            // Takes everything after the first resolved marker. If the marker is
                            // absent, indexOf gives -1 and +1 makes it 0, so the whole URL becomes
                            // the remainder.
                            remainder = url.substring(url.indexOf(StringResolver.resolve("")) + 1);
                        } catch (Exception e) {
                            remainder = "";
                        }
                        String suffix = !TextUtils.isEmpty(remainder) ? StringResolver.resolve("").concat(String.valueOf(remainder)) : emptySuffix;
                        return new StringBuilder(StringResolver.resolve("")).append(targetFile).append(suffix).toString();
                    }
                }
            }
        } catch (Exception e) {
            if (SdkConfig.DEBUG) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Canonical paths resolve ".." segments and links before comparing. Appending the separator
     * stops a sibling such as "/c/ab2" from matching the base "/c/ab". An IOException counts as
     * outside.
     */
    private static boolean isWithinDir(String dir, String target) {
        try {
            String base = new File(dir).getCanonicalPath();
            String resolved = new File(target).getCanonicalPath();
            return resolved.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Returns at once; the deletion runs on a TaskRunner thread and is skipped when no cache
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
            if (SdkConfig.DEBUG) {
                e.printStackTrace();
            }
        }
    }
}
