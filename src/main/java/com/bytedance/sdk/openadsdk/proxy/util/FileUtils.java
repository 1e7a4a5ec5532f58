package com.bytedance.sdk.openadsdk.proxy.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import static com.app.resources.text.StringDecoder.resolve;
import com.bytedance.sdk.openadsdk.utils.LogUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * app private storage utils.
 */
public class FileUtils {

    @Deprecated
    public static File getDefaultCacheDir() {
        return getCacheDir(appContext);
    }

    public static Context appContext;

    public static void setContext(Context context) {
        if (context == null) {
            throw new NullPointerException();
        }
        FileUtils.appContext = context;
    }

    public static File getOrCreateFile(File dir,String fileName) {
        if (!isExternalStorageAvailable() || !isExternalStorageMounted() || TextUtils.isEmpty(fileName)) {
            return null;
        }
        File file = new File(dir == null ? getDefaultCacheDir() : dir, fileName);
        ensureDir(file.getParentFile());
        return file;
    }

    public static void ensureDir(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    public static File getExternalAppCacheDir() {
        if (!isExternalStorageAvailable() || !isExternalStorageMounted()) {
            return null;
        }
        File dir = new File(getDefaultCacheDir(),resolve(""));
        ensureDir(dir);
        return dir;
    }

    public static File getCacheDir(Context context) {
        return context.getCacheDir();
    }

    public static boolean isExternalStorageAvailable() {
        try {
            String e = Environment.getExternalStorageState();
            return resolve("").equals(e) || resolve("").equals(e);
        }catch (Exception e){
            return StorageHelper.getInstance().hasMountedRemovableVolume();
        }
    }

    public static boolean isExternalStorageMounted() {
        String mounted = resolve("");
        try {
            return mounted.equals(Environment.getExternalStorageState());
        }catch (Exception e){
            return false;
        }
    }

    public static String readToString(InputStream is) {
        BufferedReader bufferedReader = null;
        StringBuilder sb = null;
        String line = null;
        try {
            sb = new StringBuilder();
            bufferedReader = new BufferedReader(new InputStreamReader(is));

            while((line = bufferedReader.readLine()) != null) {
                sb.append(line);
            }

            line = sb.toString();
        } catch (Throwable e) {
            LogUtils.error(resolve(""), resolve(""), e);
            return null;
        }finally {

            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Throwable e) {
                    LogUtils.error(resolve(""), resolve(""), e);
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (Throwable e) {
                    LogUtils.error(resolve(""), resolve(""), e);
                }
            }

        }
        return line;
    }
}
