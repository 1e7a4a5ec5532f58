package com.anythink.core.common.res;

import android.content.Context;

import com.app.resources.StringResolver;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * The SDK's file store for downloaded ad resources: one directory a resource type under the app's files, one file a
 * resource, named by its key and the suffix its callers add to the paths they build.
 */
public final class ResourceStore {

    /** The suffix of a stored file, the value that the callers' paths (getFilePath, isCached) use. */
    private static final String SUFFIX = StringResolver.resolve("aVw=");
    private static ResourceStore instance;
    private final File root;

    private ResourceStore(Context context) {
        root = new File(context.getFilesDir(), "anythink_res");
    }

    public static synchronized ResourceStore getInstance(Context context) {
        if (instance == null) {
            instance = new ResourceStore(context.getApplicationContext());
        }
        return instance;
    }

    /** The directory of the given resource type, made when missing. */
    public String getDirectory(int type) {
        File dir = new File(root, String.valueOf(type));
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /** The stored file of the key, or null when there is none. */
    public FileInputStream openFile(int type, String key) {
        try {
            return new FileInputStream(new File(getDirectory(type), key + SUFFIX));
        } catch (Exception e) {
            return null;
        }
    }

    /** Stores the stream's bytes under the key; false when they could not be written. */
    public boolean write(int type, String key, InputStream in) {
        File file = new File(getDirectory(type), key + SUFFIX);
        File part = new File(file.getPath() + ".part");
        try (FileOutputStream out = new FileOutputStream(part)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            part.delete();
            return false;
        }
        return part.renameTo(file);
    }
}
