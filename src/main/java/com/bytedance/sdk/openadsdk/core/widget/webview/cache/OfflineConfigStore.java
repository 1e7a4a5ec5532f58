/*
 * Keeps the offline resource config in one static field and ties it to a file in the preloader's
 * cache directory. loadConfig fills the field from that file, saveConfig writes the field back,
 * and clearConfig deletes the file and each listed resource file before emptying the field.
 * findItem looks a resource up by URL in the held config, and isVersionNewer compares a version
 * string against it segment by segment. Only getConfig and setConfig take the class lock.
 */
package com.bytedance.sdk.openadsdk.core.widget.webview.cache;

import android.text.TextUtils;

import com.app.resources.StringResolver;
import com.bytedance.sdk.openadsdk.core.model.OfflineConfig;
import com.bytedance.sdk.openadsdk.utils.FileNameUtils;
import com.bytedance.sdk.openadsdk.utils.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONObject;

/**
 * 离线资源配置管理
 */
public class OfflineConfigStore {

    /**
     * The config in memory; null until loaded or set, and after clearConfig.
     */
    private static OfflineConfig a;

    /**
     * Matches by exact URL equality and returns the first match, so a duplicate URL gives the
     * earlier item.
     */
    public static OfflineConfig.OfflineConfigItem findItem(String id) {
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        // No config, no items or a config that fails isValid all give null, just as a missing URL
        // does.
        if (getConfig() == null || getConfig().getItems() == null
                || !getConfig().isValid()) {
            return null;
        }
        for (OfflineConfig.OfflineConfigItem item : getConfig().getItems()) {
            if (item.getUrl() != null && item.getUrl().equals(id)) {
                return item;
            }
        }
        return null;
    }

    /**
     * 初始化离线配置信息
     */
    public static void loadConfig() {
        InputStream is = null;
        try {
            File dir = WebResourcePreloader.getCacheDir2();//获取路径
            File cacheFile = new File(dir, StringResolver.resolve(""));
            Long fileLength = cacheFile.length();//获取文件字节数
            // An empty or missing file leaves the config in memory as it was.
            if (fileLength <= 0 || !cacheFile.exists() || !cacheFile.isFile()) {
                LogUtils.debug(StringResolver.resolve(""), StringResolver.resolve(""));
                return;
            }

            byte[] buf = new byte[fileLength.intValue()];
            is = new FileInputStream(cacheFile);
            is.read(buf);
            String cacheText = new String(buf, StringResolver.resolve(""));//读取的离线配置文件
            OfflineConfig saveConfig = OfflineConfig.parse(new JSONObject(cacheText));//将离线配置文件转换成bean类
            // A config that fails to parse to an object leaves the earlier one in place; any
            // exception is only logged.
            if (saveConfig != null) {
                a = saveConfig;
                LogUtils.debug(StringResolver.resolve(""), StringResolver.resolve("") + a.getVersion());
            }
        } catch (Throwable e) {
            LogUtils.error(StringResolver.resolve(""), StringResolver.resolve(""), e);
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException ignore) {
            }
        }
    }

    /**
     * 手动更新配置
     */
    public static synchronized void setConfig(OfflineConfig config) {
        // A null or invalid config is ignored, keeping the current one.
        if (config == null) {
            return;
        }
        if (!config.isValid()) {
            return;
        }
        OfflineConfigStore.a = config;
    }

    public static synchronized OfflineConfig getConfig() {
        return a;
    }

    /**
     * 判断是否是最新的离线配置版本
     */
    public static boolean isVersionNewer(String version) {
        try {
            // With no config, or one without a version, any version counts as newer; an empty
            // version given against an existing one does not.
            if (getConfig() == null || TextUtils.isEmpty(getConfig().getVersion())) {
                return true;
            }
            if (TextUtils.isEmpty(version)) {
                return false;
            }
            String cacheVersion = getConfig().getVersion();//离线配置的版本
            // Both versions are split by the same separator into segments.
            String[] versions = version.split(StringResolver.resolve(""));
            String[] cacheVersions = cacheVersion.split(StringResolver.resolve(""));
            int minLen = Math.min(versions.length, cacheVersions.length);
            String item, cacheItem;
            int lenDiff, diff;
            for (int i = 0; i < minLen; i++) {
                item = versions[i];
                cacheItem = cacheVersions[i];
                // A longer segment is treated as larger, so segments 1 and 10 beat segments 1 and
                // 9, since 10 is longer than 9.
                lenDiff = item.length() - cacheItem.length();
                if (lenDiff != 0) {
                    return lenDiff > 0;
                }
                // Segments of equal length compare character by character, which matches numeric
                // order for digits of the same length.
                diff = item.compareTo(cacheItem);
                if (diff > 0) {
                    return true;
                } else if (diff < 0) {
                    return false;
                } else if (i == minLen - 1) {
                    // When every shared segment matches, the version with more segments wins:
                    // segments 1, 2, 1 beat 1, 2, while equal versions give false.
                    return versions.length > cacheVersions.length;
                }
            }
        } catch (Throwable ignore) {
        }
        // Reached on any exception or when either version splits into no segments.
        return false;
    }

    /**
     * 离线配置存储到本地文件
     */
    public static void saveConfig() {
        // With nothing in memory, the file on disk is left untouched.
        if (a == null) {
            LogUtils.debug(StringResolver.resolve(""), StringResolver.resolve(""));
            return;
        }
        String jsonStr = a.toJson();
        if (!TextUtils.isEmpty(jsonStr)) {
            File dir = WebResourcePreloader.getCacheDir2();
            File cacheDir = new File(dir, StringResolver.resolve(""));
            // The temporary file's path is the config file's path plus a suffix, in the same
            // directory, so the rename stays within one directory.
            File tmpFile = new File(cacheDir + StringResolver.resolve(""));
            if (tmpFile.exists()) {
                tmpFile.delete();
            }
            FileOutputStream fos = null;
            try {
                // 先写入临时文件，再替换正式文件
                fos = new FileOutputStream(tmpFile);
                fos.write(jsonStr.getBytes(StringResolver.resolve("")));
                // The old file is deleted only after the write has succeeded; a failed write
                // throws before this point and keeps the old file.
                if (cacheDir.exists()) {
                    cacheDir.delete();
                }
                tmpFile.renameTo(cacheDir);
            } catch (Throwable e) {
                LogUtils.error(StringResolver.resolve(""), StringResolver.resolve(""), e);
            } finally {
                try {
                    if (fos != null) {
                        fos.close();
                    }
                } catch (IOException ignore) {
                }
            }
        } else {
            LogUtils.debug(StringResolver.resolve(""), StringResolver.resolve(""));
        }
    }

    /**
     * 删除离线配置文件及对应的资源文件
     */
    public static void clearConfig() {
        // With no config in memory there is no item list, so neither the file nor any resources
        // are deleted.
        OfflineConfig config = getConfig();
        if (config == null) {
            return;
        }
        File dir = WebResourcePreloader.getCacheDir2();
        try {
            File cacheFile = new File(dir, StringResolver.resolve(""));
            // Each delete has its own try, so one failure does not stop the rest.
            cacheFile.delete();
        } catch (Throwable ignore) {
        }

        if (config.getItems() != null) {
            for (OfflineConfig.OfflineConfigItem item : config.getItems()) {
                try {
                    // Resource files are named from each item's URL, as FileNameUtils gives it, in
                    // the same cache directory.
                    String fileName = FileNameUtils.getFileName(item.getUrl());
                    File file = new File(dir, fileName);
                    file.delete();
                } catch (Throwable ignore) {
                }
            }
        }
        // Cleared last, after every file delete has been tried, even if some of them failed.
        OfflineConfigStore.a = null;
    }
}
