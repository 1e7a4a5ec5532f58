/*
 * Keeps decoded bitmaps together with their raw bytes in an in-memory LRU cache keyed by string,
 * and d uses it as its cache whenever it is given none. Entries are weighed in bytes, so eviction
 * begins once the summed bitmap and array sizes pass a sixteenth of the VM's maximum heap. Read
 * and write errors are logged and turned into empty results.
 */
package com.bytedance.sdk.adnet.b;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.LruCache;
import android.util.Pair;
import android.widget.ImageView;

import com.bytedance.sdk.adnet.core.o;
import com.app.resources.StringResolver;

public class a implements d.b {
    public LruCache<String, Pair<Bitmap, byte[]>> a;

    public a() {
        // Budget example: a 256 MB maximum heap gives 16 MB, in the same byte units that sizeOf
        // returns.
        int maxSize = Long.valueOf(Runtime.getRuntime().maxMemory()).intValue() / 16;
        a = new LruCache<String, Pair<Bitmap, byte[]>>(maxSize) {
            @Override
            public int sizeOf(String key, Pair<Bitmap, byte[]> pair) {
                return a(key, pair);
            }

            // 按位图像素占用加上原始数据长度计算条目大小
            public int a(String key, Pair<Bitmap, byte[]> pair) {
                Bitmap bitmap = pair.first;
                byte[] bytes = pair.second;
                int resultSize = 0;
                if (bytes != null) {
                    resultSize = 0 + bytes.length;
                }
                if (bitmap != null) {
                    // Row stride times height counts the pixel buffer: a 100-pixel-wide ARGB_4444
                    // bitmap has 200-byte rows, so at 100 rows it adds 20000 bytes.
                    resultSize += bitmap.getRowBytes() * bitmap.getHeight();
                }
                return resultSize;
            }
        };
    }

    @Override
    public String a(String url, int maxWidth, int maxHeight, ImageView.ScaleType scaleType) {
        // Returning null makes d build its own key from the size, the scale type and the URL.
        return null;
    }

    @Override
    public void a(String key, Bitmap bitmap, byte[] bytes) {
        // Entries without a key or a bitmap are dropped, so a bytes-only result is never stored
        // here.
        if (!TextUtils.isEmpty(key) && bitmap != null) {
            try {
                a.put(key, new Pair<>(bitmap, bytes));
            } catch (Throwable tr) {
                o.a(tr, StringResolver.resolve(""));
            }
        }
    }

    @Override
    public byte[] a(String key) {
        byte[] bytes = null;
        try {
            Pair<Bitmap, byte[]> pair = a.get(key);
            if (pair != null) {
                bytes = pair.second;
            }
            // A miss gives an empty array rather than null, and d reads the length of this array
            // to decide whether it has a hit.
            if (bytes == null) {
                bytes = new byte[0];
            }
        } catch (Throwable tr) {
            o.a(tr, StringResolver.resolve(""));
            bytes = new byte[0];
        }
        return bytes;
    }

    @Override
    public Bitmap b(String key) {
        try {
            Pair<Bitmap, byte[]> pair = a.get(key);
            if (pair != null) {
                return pair.first;
            }
            return null;
        } catch (Throwable tr) {
            o.a(tr, StringResolver.resolve(""));
            return null;
        }
    }
}
