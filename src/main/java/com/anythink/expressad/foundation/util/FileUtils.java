package com.anythink.expressad.foundation.util;

import android.text.TextUtils;

import com.anythink.expressad.SdkConfig;
import com.anythink.expressad.config.AdConfig;
import com.anythink.expressad.config.SettingsManager;
import com.anythink.expressad.foundation.bitmap.StringUtils2;
import com.anythink.expressad.foundation.dirtree.CacheDirManager;
import com.anythink.expressad.foundation.dirtree.CacheDirType;
import com.anythink.expressad.foundation.init.AppContext;
import com.app.resources.StringResolver;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class FileUtils extends BaseCacheUtils {
    private static final String LOG_TAG = StringResolver.resolve("");
    public static final String CACHE_DIR_SUFFIX = StringResolver.resolve("");
    public static final String DEFAULT_FILE_SUFFIX = StringResolver.resolve("");
    public static final int UNIT_BYTE = 1;
    public static final int UNIT_KB = 2;
    public static final int UNIT_MB = 3;
    public static final int UNIT_GB = 4;

    /**
     * 文件权限的掩码（八进制）。
     */
    public static final class FileMode {
        public static final int OWNER_RWX = 0700;//所有者拥有读、写、执行权限
        public static final int OWNER_READ = 0400;//所有者拥有读取文件的权限
        public static final int OWNER_WRITE = 0200;//所有者拥有写文件的权限
        public static final int OWNER_EXEC = 0100;//所有者拥有执行文件的权限
        public static final int GROUP_RWX = 0070;//组内其他人拥有读、写、执行权限
        public static final int GROUP_READ = 0040;//组内其他人拥有读取文件的权限
        public static final int GROUP_WRITE = 0020;//组内其他人拥有写文件的权限
        public static final int GROUP_EXEC = 0010;//组内其他人拥有执行文件的权限
        public static final int OTHER_RWX = 0007;//系统其他人拥有读、写、执行权限
        public static final int OTHER_READ = 0004;//系统其他人拥有读取文件的权限
        public static final int OTHER_WRITE = 0002;//系统其他人拥有写文件的权限
        public static final int OTHER_EXEC = 0001;//系统其他人拥有执行文件的权限
    }

    private static double convertSize(long fileSize, int sizeType) {
        double fileSizeLong = 0;
        DecimalFormat df = new DecimalFormat(StringResolver.resolve(""));
        switch (sizeType) {
            case UNIT_BYTE:
                fileSizeLong = (double) (fileSize);
                break;
            case UNIT_KB:
                fileSizeLong = (double) fileSize / 1024;
                break;
            case UNIT_MB:
                fileSizeLong = (double) fileSize / (1024 * 1024);
                break;
            case UNIT_GB:
                fileSizeLong = (double) fileSize / ((long) 1024 * 1024 * 1024);
                break;
            default:
                return 0;
        }
        return Double.valueOf(df.format(fileSizeLong));
    }

    public static String readFileToString(File f) {
        if (f == null) {
            return null;
        }
        StringBuffer text = null;
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(f));
            text = new StringBuffer();
            String tempString;
            while ((tempString = reader.readLine()) != null) {
                text.append(tempString + "\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
        }
        return text != null ? text.toString() : null;
    }

    public static String unzipFile(String filePath, String unzipPath) {
        String errorMsg = StringResolver.resolve("");
        if (filePath == null) {
            return errorMsg;
        }
        if (unzipPath == null) {
            return errorMsg;
        }
        if (!unzipPath.endsWith(StringResolver.resolve(""))) {
            unzipPath = unzipPath + StringResolver.resolve("");
        }
        File zipFile = new File(filePath);
        if (!zipFile.exists()) {
            return errorMsg;
        }
        FileOutputStream out = null;
        InputStream input = null;
        try {
            ZipFile zip = new ZipFile(zipFile);
            Enumeration<?> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = (ZipEntry) entries.nextElement();
                if (entry == null) {
                    errorMsg = StringResolver.resolve("");
                    return errorMsg;
                }
                if (entry.getName().contains(StringResolver.resolve(""))) {
                    throw new Exception(StringResolver.resolve(""));
                }
                File outFile = new File(unzipPath + entry.getName());
                if (entry.isDirectory()) {
                    outFile.mkdirs();
                } else {
                    if (!outFile.getParentFile().exists()) {
                        outFile.getParentFile().mkdirs();
                    }
                    out = new FileOutputStream(outFile);
                    input = zip.getInputStream(entry);
                    byte[] buf = new byte[1024];
                    int len;
                    while ((len = input.read(buf, 0, 1024)) != -1) {
                        out.write(buf, 0, len);
                        out.flush();
                    }
                    out.close();
                    input.close();
                }
            }
            zip.close();
            return "";
        } catch (Throwable e) {
            if (SdkConfig.DEBUG) {
                e.printStackTrace();
            }
            errorMsg = e.getMessage();
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return errorMsg;
    }

    public static void clearCacheFiles() {
        new Thread(new Runnable() {
            @Override
            public final void run() {
                try {
                    if (AppContext.getInstance().getContext() != null) {
                        final String tempPath = CacheDirManager.getPath(CacheDirType.TEMP);
                        try {
                            File file = new File(tempPath);
                            if (file.exists() && file.isDirectory()) {
                                File[] files = listFilesIn(tempPath);
                                for (File f : files) {
                                    if (f.exists() && f.isFile()) {
                                        f.delete();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    if (SdkConfig.DEBUG) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    public static void deleteFilesOlderThan(final long deleteTime) {
        try {
            final String cachePath = CacheDirManager.getPath(CacheDirType.CACHE);
            final File cacheFolder = new File(cachePath);
            for (final File cachedFile : listAllFiles(cacheFolder)) {
                if (cachedFile.lastModified() < deleteTime) {
                    if (cachedFile.exists() && cachedFile.isFile()) {
                        cachedFile.delete();
                    }
                }
            }
        } catch (Throwable th) {
            Logger2.warn(LOG_TAG, th.getMessage(), th);
        }
    }

    public static void trimDirectoryToMb(String directoryPath, int maxSizeInMb) {
        final File directory = new File(directoryPath);
        try {
            long dirSize = getDirectorySize(directory);
            if (dirSize > maxSizeInMb * 1024 * 1024) {
                deleteOldestHalf(directoryPath);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {
            Logger2.debug(LOG_TAG, StringResolver.resolve(""));
        }
    }

    public static boolean isExistingFile(String filePath) {
        if (StringUtils2.isBlank(filePath)) {
            return false;
        }
        File file = new File(filePath);
        return file.exists() && file.isFile();
    }

    private static boolean copyAndDeleteFile(String cacheFileName, String saveStr, String targetFileName) {
        try {
            if (StorageUtil.isExternalStorageMounted()) {
                String cacheFilePath = cacheFileName + File.separator + targetFileName;
                File cacheFile = new File(cacheFilePath);
                if (!cacheFile.exists() || !cacheFile.isFile()) {
                    return false;
                }
                long length = cacheFile.length();
                if (StorageUtil.hasFreeSpace(length)) {
                    File dFile = new File(saveStr);
                    if (!dFile.exists()) {
                        dFile.mkdirs();
                    }
                    int result = copyFile(cacheFilePath, saveStr + File.separator + targetFileName);
                    if (cacheFile.exists() && result == 0) {
                        cacheFile.delete();
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean writeBytesToFile(byte[] data, final File filePath) {
        FileOutputStream fileOutputStream = null;
        boolean result = false;
        try {
            if (filePath.getParentFile() != null && !filePath.exists()) {
                filePath.getParentFile().mkdirs();
            }
            fileOutputStream = new FileOutputStream(filePath);
            fileOutputStream.write(data);
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    private static double getFileSizeInUnit(String filePath, int sizeType) {
        double ret = 0;
        double fileS = 0;
        File f = new File(filePath);
        try {
            if (f.isDirectory()) {
                fileS = getDirectorySize(f);
            } else {
                fileS = getFileSize(f);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.debug(StringResolver.resolve(""), StringResolver.resolve(""));
        }
        DecimalFormat df = new DecimalFormat(StringResolver.resolve(""));
        switch (sizeType) {
            case UNIT_BYTE:
                ret = fileS;
                break;
            case UNIT_KB:
                ret = fileS / 1024;
                break;
            case UNIT_MB:
                ret = fileS / (1024 * 1024);
                break;
            case UNIT_GB:
                ret = fileS / (1024 * 1024 * 1024);
                break;
            default:
                return ret;
        }
        ret = Double.valueOf(df.format(ret));
        return ret;
    }

    private static int copyFile(String oldPath, String newPath) {
        int byteSum = -1;
        InputStream inStream = null;
        FileOutputStream fs = null;
        try {
            if (!StorageUtil.externalWritable) {
                return byteSum;
            }
            int byteRead = 0;
            inStream = new FileInputStream(oldPath);
            fs = new FileOutputStream(newPath);
            byte[] buffer = new byte[1024];
            while ((byteRead = inStream.read(buffer)) > 0) {
                fs.write(buffer, 0, byteRead);
            }
            File newFile = new File(newPath);
            if (newFile.exists() && newFile.isFile()) {
                byteSum = 0;
            }
        } catch (Exception e) {
        } finally {
            if (inStream != null) {
                try {
                    inStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fs != null) {
                try {
                    fs.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return byteSum;
    }

    private static String formatFileSize(long fileS) {
        DecimalFormat df = new DecimalFormat(StringResolver.resolve(""));
        String fileSizeStr = StringResolver.resolve("");
        if (fileS == 0) {
            return fileSizeStr;
        }
        if (fileS < 1024) {
            fileSizeStr = df.format((double) fileS) + StringResolver.resolve("");
        } else if (fileS < 1048576) {
            fileSizeStr = df.format((double) fileS / 1024) + StringResolver.resolve("");
        } else if (fileS < 1073741824) {
            fileSizeStr = df.format((double) fileS / 1048576) + StringResolver.resolve("");
        } else {
            fileSizeStr = df.format((double) fileS / 1073741824) + StringResolver.resolve("");
        }
        return fileSizeStr;
    }

    public static String deleteFile(File dir) {
        String errorMsg = "";
        try {
            if (dir.isFile()) {
                dir.delete();
                return "";
            }
            if (dir.isDirectory()) {
                File[] files = dir.listFiles();
                if (files == null || files.length == 0) {
                    dir.delete();
                    return "";
                }
                for (int i = 0; i < files.length; i++) {
                    deleteFile(files[i]);
                }
                dir.delete();
            }
        } catch (Exception e) {
            errorMsg = e.getMessage();
        }
        return errorMsg;
    }

    public static void trimExpiredCache() {
        new Thread(new Runnable() {
            @Override
            public final void run() {
                try {
                    SettingsManager.getInstance();
                    AppContext.getInstance();
                    String sdkName = AppContext.getSdkName();
                    AdConfig appSettings = SettingsManager.loadAppSettings(sdkName);
                    if (appSettings == null) {
                        SettingsManager.getInstance();
                        appSettings = SettingsManager.createDefaultAppSettings();
                    }
                    int availableSpace = appSettings.getReportInterval();
                    final String cachePath = CacheDirManager.getPath(CacheDirType.CACHE);
                    trimDirectoryToMb(cachePath, availableSpace);
                    int expirationMillis = appSettings.getExpireSeconds();
                    long currentTime = System.currentTimeMillis();
                    long deleteOlderThan = currentTime - (expirationMillis * 1000);
                    deleteFilesOlderThan(deleteOlderThan);
                } catch (Exception e) {
                    if (SdkConfig.DEBUG) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    public static File[] listFilesIn(String folderPath) {
        try {
            File folder = new File(folderPath);
            if (folder.exists()) {
                return folder.listFiles();
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    private static long getFileSize(File f) {
        FileInputStream fis = null;
        long fileS = 0l;
        try {
            if (!f.exists()) {
                f.createNewFile();
                Logger2.debug(StringResolver.resolve(""), StringResolver.resolve(""));
                return fileS;
            }
            fis = new FileInputStream(f);
            fileS = fis.available();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
        return fileS;
    }

    public static void deleteOldTempFiles(String folderPath) {
        try {
            if (TextUtils.isEmpty(folderPath)) {
                return;
            }
            final long d = 24 * 60 * 1000;
            long checkTime = System.currentTimeMillis() - d;
            File folderDir = new File(folderPath);
            if (folderDir.exists() && folderDir.isDirectory()) {
                File[] files = folderDir.listFiles();
                if (files != null) {
                    for (int i = 0; i < files.length; i++) {
                        if (files[i].lastModified() < checkTime) {
                            deleteFile(files[i]);
                            try {
                                final File currentFile = new File(folderPath + StringResolver.resolve(""));
                                if (currentFile.exists() && currentFile.isFile()) {
                                    deleteFile(currentFile);
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    private static void trimFolderToMb(String folderPath, int mb) {
        final File fold = new File(folderPath);
        try {
            long dirSize = getDirectorySize(fold);
            if (dirSize > mb * 1024 * 1024) {
                deleteOldestHalf(folderPath);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {
            Logger2.debug(LOG_TAG, StringResolver.resolve(""));
        }
    }

    private static boolean hasFileNamed(String directoryPath, String targetFileName) {
        try {
            if (directoryPath == null || TextUtils.isEmpty(directoryPath)) {
                return false;
            }

            if (targetFileName == null || TextUtils.isEmpty(targetFileName)) {
                return false;
            }
            File folder = new File(directoryPath);
            if (!folder.isDirectory() || folder.listFiles() == null
                    || folder.listFiles().length <= 0) {
                return false;
            }
            File[] files = folder.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.isFile()) {
                        if (targetFileName.equals(file.getName())) {
                            return true;
                        }
                    } else {
                        final String childPath = file.getAbsolutePath();
                        if (hasFileNamed(childPath, targetFileName)) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private static long getDirectorySize(File file) {
        long size = 0;
        File[] fileList = file.listFiles();
        if (fileList != null) {
            for (int i = 0; i < fileList.length; i++) {
                if (fileList[i].isDirectory()) {
                    size = size + getDirectorySize(fileList[i]);
                } else {
                    size = size + getFileSize(fileList[i]);
                }
            }
        }
        return size;
    }

    public static String hashString(String filename) {
        if (!TextUtils.isEmpty(filename)) {
            return HashUtil.bytesToPaddedHex(ByteHasher.digest(filename.trim()));
        } else {
            return "";
        }
    }

    // Invokes a static (path, int, int, int) method looked up by reflection.
    private static boolean callStaticMethod(String path, int mode) {
        boolean success = false;
        String callMethod = StringResolver.resolve("");
        try {
            Class<?> clz = Class.forName(StringResolver.resolve(""));
            Method md = clz.getMethod(callMethod, String.class, int.class, int.class, int.class);
            md.invoke(null, path, mode, -1, -1);
            success = true;
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalArgumentException | IllegalAccessException | InvocationTargetException e) {
            Logger2.error(LOG_TAG, StringResolver.resolve(""), e);
        }
        return success;
    }

    private static String getFormattedSize(final String cachePath) {
        long fileS = 0;
        File f = new File(cachePath);
        try {
            if (f.isDirectory()) {
                fileS = getDirectorySize(f);
            } else {
                fileS = getFileSize(f);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.debug(StringResolver.resolve(""), StringResolver.resolve(""));
        }
        DecimalFormat df = new DecimalFormat(StringResolver.resolve(""));
        String fileSizeString = StringResolver.resolve("");
        if (fileS == 0) {
            return fileSizeString;
        } else if (fileS < 1024) {
            fileSizeString = df.format((double) fileS) + StringResolver.resolve("");
        } else if (fileS < 1048576) {
            fileSizeString = df.format((double) fileS / 1024) + StringResolver.resolve("");
        } else if (fileS < 1073741824) {
            fileSizeString = df.format((double) fileS / 1048576) + StringResolver.resolve("");
        } else {
            fileSizeString = df.format((double) fileS / 1073741824) + StringResolver.resolve("");
        }
        return fileSizeString;
    }

    private static ArrayList<File> listAllFiles(File folder) {
        ArrayList<File> ret = new ArrayList<>();
        File[] files = folder.listFiles(new FileFilter() {
            @Override
            public boolean accept(File file) {
                if (file.isHidden()) {
                    if (file.isDirectory()) {
                        return true;
                    }

                    return false;
                } else {
                    return true;
                }
            }
        });
        for (File f : files) {
            if (!f.isDirectory()) {
                ret.add(f);
            } else {
                ret.addAll(listAllFiles(f));
            }
        }
        return ret;
    }

    private static void deleteOldestHalf(String folderPath) {
        try {
            File folder = new File(folderPath);
            ArrayList<File> files = listAllFiles(folder);
            Collections.sort(files, new Comparator<File>() {
                @Override
                public int compare(File file1, File file2) {
                    long time = file1.lastModified() - file2.lastModified();
                    return time > 0L ? 1 : (time == 0L ? 0 : -1);
                }

                @Override
                public boolean equals(Object other) {
                    return true;
                }
            });
            int size = (files.size() - 1) / 2;
            for (int i = 0; i < size; ++i) {
                File fl = (File) files.get(i);
                if (fl.exists() && fl.isFile()) {
                    fl.delete();
                }
            }
        } catch (Exception e) {
            Logger2.debug(LOG_TAG, StringResolver.resolve(""));
        }
    }

    private static void clearDirectory(String directoryPath) {
        try {
            File file = new File(directoryPath);
            if (file.exists() && file.isDirectory()) {
                File[] files = listFilesIn(directoryPath);
                for (File f : files) {
                    if (f.exists() && f.isFile()) {
                        f.delete();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
