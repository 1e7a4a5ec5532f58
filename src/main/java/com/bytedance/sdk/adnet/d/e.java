/*
 * Stores one config string per integer id as a UTF-8 file in the app's files directory. The reader
 * and the writer are both static synchronized, so within one process they take turns on the class
 * lock. A read gives null when the file is absent or cannot be read, and a write drops its errors.
 */
package com.bytedance.sdk.adnet.d;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Stores a config text in a file of the app, one file a number, so that other processes read it too.
 */
public class e {

    private static File file(Context context, int id) {
        return new File(context.getFilesDir(), "adnet_config_" + id);
    }

    public static synchronized String a(Context context, int id) {
        File file = file(context, id);
        if (!file.isFile()) {
            return null;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            // The buffer is sized from the file length once. If the file shrinks meanwhile, the
            // loop stops at end of stream and only the bytes read are decoded.
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(data, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * A null config writes an empty file, so a later read returns "" rather than null.
     */
    public static synchronized void a(Context context, int id, String config) {
        try (FileOutputStream out = new FileOutputStream(file(context, id))) {
            out.write((config == null ? "" : config).getBytes(StandardCharsets.UTF_8));
        } catch (IOException ignored) {
        }
    }
}
