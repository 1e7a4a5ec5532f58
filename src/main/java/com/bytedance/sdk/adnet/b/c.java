/*
 * Downloads one URL into a temporary file next to the target path and later renames it to the
 * target. a(HttpResponse) streams the body into the temp file. It resumes at the file's current
 * length when the headers show a continued reply, and it reports progress after each buffer.
 * parseNetworkResponse accepts the download only if the temp file is readable and non-empty and
 * the rename succeeds, and deliverResponse hands the target file to the listener. The listener
 * field is read and cleared under a lock, so cancel can detach it while progress is reported on
 * another thread.
 */
package com.bytedance.sdk.adnet.b;

import android.text.TextUtils;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;

import com.bytedance.sdk.adnet.core.Header;
import com.bytedance.sdk.adnet.core.HttpResponse;
import com.bytedance.sdk.adnet.core.Request;
import com.bytedance.sdk.adnet.core.m;
import com.bytedance.sdk.adnet.core.o;
import com.bytedance.sdk.adnet.err.VAdError;
import com.app.resources.StringResolver;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;

public class c extends Request<File> {
    /**
     * 用于回调大文件进度的监听器
     */
    public interface a extends m.a<File> {

        /**
         * 回调当前的文件下载进度
         * @param current    当前已下载的字节数
         * @param total     需要下载的总字节数
         */
        void a(long current, long total);
    }

    /**
     * Lock used for every read and write of the listener field f.
     */
    private final Object e = new Object();

    /**
     * 下载的文件，整个文件下载完毕后再由暂存文件重命名为此文件
     */
    private File c_4;
    /**
     * 暂存文件，下载完成前数据写入此文件
     */
    private File d;

    @GuardedBy("mLock")
    @Nullable
    private m.a<File> f;


    public c(String targetPath, String url, m.a<File> listener) {
        super(url, listener);

        this.f = listener;

        this.c_4 = new File(targetPath);

        // The temp file path is the target path plus a resolved suffix, so it sits in the same
        // directory and a rename between the two stays within that directory.
        this.d = new File(targetPath + StringResolver.resolve(""));

        try {
            // Creates the parent directory of the target if it is missing; failures are ignored
            // here and show up later when the file is opened.
            if (this.c_4 != null && this.c_4.getParentFile() != null &&!this.c_4.getParentFile().exists()) {
                this.c_4.getParentFile().mkdirs();
            }
        } catch (Throwable tr) {
            // ignore
        }

        setRetryPolicy(new com.bytedance.sdk.adnet.core.e(25000, 1, 1.0f));

        setShouldCache(false);
    }


    /**
     * Returns the value of the first header whose name matches exactly (TextUtils.equals is
     * case-sensitive). It returns null when the response has no headers or the list is empty.
     */
    private String a(HttpResponse response, String name) {
        if (response != null && response.getHeaders() != null && !response.getHeaders().isEmpty()) {
            for (Header header : response.getHeaders()) {
                if (header != null && TextUtils.equals(header.getName(), name)) {
                    return header.getValue();
                }
            }
        }

        return null;
    }

    /**
     * True when a header carries the value that makes a(HttpResponse) wrap the body in a
     * GZIPInputStream.
     */
    private boolean b(HttpResponse response) {
        return TextUtils.equals(a(response, StringResolver.resolve("")), StringResolver.resolve(""));
    }

    /**
     * Decides whether to resume: true when one header equals a fixed value or another header
     * starts with a fixed prefix. a(HttpResponse) then appends to the temp file instead of
     * truncating it.
     */
    private boolean c(HttpResponse response) {
        if (TextUtils.equals(a(response, StringResolver.resolve("")), StringResolver.resolve(""))) {
            return true;
        }

        String headerValue = a(response, StringResolver.resolve(""));

        if (headerValue != null && headerValue.startsWith(StringResolver.resolve(""))) {
            return true;
        }

        return false;
    }

    /**
     * Deletes both the target and the temp file and ignores failures, so every error path leaves
     * nothing to resume from.
     */
    private void h() {
        try {
            c_4.delete();
        } catch (Throwable tr) {
            // ignore
        }
        try {
            d.delete();
        } catch (Throwable tr) {
            // ignore
        }
    }

    @Override
    public m<File> parseNetworkResponse(com.bytedance.sdk.adnet.core.i response) {
        // A cancelled request discards all partial data and fails with code 611.
        if (isCanceled()) {
            h();
            return m.a(
                    new VAdError(StringResolver.resolve(""), 611));
        }

        //判断文件是否存在，如果存在的话，则直接重命名，完成下载
        if (!d.canRead() || d.length() <= 0) {
            //文件不存在
            h();
            // An unreadable or empty temp file is cleaned up and fails with code 610.
            return m.a(new VAdError(StringResolver.resolve(""), 610));
        }

        // renameTo signals failure by returning false rather than throwing; both files are then
        // removed and code 609 is reported.
        if (!d.renameTo(c_4)) {
            h();
            return m.a(new VAdError(StringResolver.resolve(""), 609));
        }

        // Success carries a null result; deliverResponse supplies the target file later, together
        // with the value d.c.a builds from the response.
        return m.a(null, com.bytedance.sdk.adnet.d.c.a(response));
    }

    @Override
    public void a(long current, long total) {
        m.a<File> listener;
        // The listener is copied under the lock and called outside it, so cancel can clear it
        // without waiting on listener code. Only listeners that implement c.a receive progress.
        synchronized (e) {
            listener = this.f;
        }

        if (listener instanceof c.a) {
            ((c.a) listener).a(current, total);
        }
    }

    @Override
    public void deliverResponse(m<File> response) {
        m.a<File> listener;

        synchronized (e) {
            listener = this.f;
        }

        if (listener != null) {
            // Replaces the null result from parseNetworkResponse with the target file, keeping
            // response.b.
            listener.a(m.a(c_4, response.b));
        }
    }

    /**
     * 将响应内容下载到暂存文件
     *
     * @param httpResponse
     * @return 总是返回null
     */
    public byte[] a(HttpResponse httpResponse) throws IOException, com.bytedance.sdk.adnet.err.f {
        long total = httpResponse.getContentLength();

        // A missing or non-positive length is only logged. The download continues, and because
        // total stays at or below 0 the early completion check below is skipped.
        if (total <= 0) {
            o.b(StringResolver.resolve(""));
        }

        InputStream reader = null;

        RandomAccessFile writer = null;

        // The starting offset is the temp file's length, the same length getHeaders sends, so a
        // continued reply is expected to start there.
        long downloaded = g().length();


        boolean append = false;

        if (c(httpResponse)) {
            append = true;

            // A continued reply's length covers only the rest, so the bytes already on disk are
            // added: 4000 on disk plus 6000 remaining gives a total of 10000.
            total += downloaded;

            String headerValue = a(httpResponse, StringResolver.resolve(""));

            if (!TextUtils.isEmpty(headerValue)) {
                // The expected range text is built from the offset and total - 1, for example 4000
                // and 9999; a header that does not contain it aborts with IllegalStateException.
                String expected = StringResolver.resolve("") + downloaded + StringResolver.resolve("") + (total - 1);

                if (TextUtils.indexOf(headerValue, expected) == -1) {
                    throw new IllegalStateException(StringResolver.resolve("") + expected + StringResolver.resolve("") + headerValue
                            + StringResolver.resolve("") + g() + StringResolver.resolve(""));
                }
            }
        }

        // If the target already holds exactly total bytes, it is moved back to the temp path so
        // that parseNetworkResponse's rename restores it without reading the body, and progress
        // reports completion.
        if (total > 0 && f().length() == total) {
            f().renameTo(g());

            a(total, total);

            return null;
        }

        // Otherwise any existing target is deleted before writing begins.
        if (f() != null && f().exists()) {
            //如果文件已经存在了，那么删除文件
            f().delete();
        }

        try {
            //文件重新创建或者打开
            writer  = new RandomAccessFile(g(), StringResolver.resolve(""));

            // Appending seeks past the existing data; otherwise the temp file is truncated and the
            // count restarts at 0.
            if (append) {
                writer.seek(downloaded);
            } else {
                writer.setLength(0);

                downloaded = 0;
            }
        } catch (Throwable tr) {
            // ignore
        }

        try {
            reader = httpResponse.getContent();

            //如果是gzip，包装为gzip流
            if (b(httpResponse) && !(reader instanceof GZIPInputStream)) {
                reader = new GZIPInputStream(reader);
            }

            byte[] buffer = new byte[1024];
            int len;

            //先回调一次
            a(downloaded, total);

            // Reads in 1024-byte chunks, and writes, counts and reports each one. Cancellation is
            // checked after each write, so a cancelled transfer stops within one buffer and
            // parseNetworkResponse then deletes the partial data.
            while ((len = reader.read(buffer)) != -1) {
                writer.write(buffer, 0, len);
                downloaded += len;
                a(downloaded, total);

                if (isCanceled()) {
                    break;
                }
            }

        } catch (Throwable tr) {
            o.a(StringResolver.resolve(""));
            // Any read or write error deletes both files, so the next attempt starts from zero
            // rather than resuming over bad data.
            h();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Throwable tr) {
                    o.a(StringResolver.resolve(""));
                }
            }
            if (reader != null) {
                try {
                    reader.close();
                } catch (Throwable tr) {
                    o.a(StringResolver.resolve(""));
                }
            }
            try {
                writer.close();
            } catch (Throwable tr) {
                o.a(StringResolver.resolve(""));
            }
        }

        return null;
    }

    @Override
    public void cancel() {
        // After the base cancel, clearing f under the lock stops later progress and delivery
        // callbacks from reaching the listener.
        super.cancel();

        synchronized (e) {
            f = null;
        }
    }


    public File f() {
        return c_4;
    }

    public File g() {
        return d;
    }

    @Override
    public Map<String, String> getHeaders() throws com.bytedance.sdk.adnet.err.a {
        Map<String, String> headers = new HashMap<>();

        // The request header carries the temp file's current length, which is 0 when no temp file
        // exists, so the server is told the offset the download can resume from.
        String headerValue = StringResolver.resolve("") + d.length() + StringResolver.resolve("");

        headers.put(StringResolver.resolve(""), headerValue);
        headers.put(StringResolver.resolve(""), StringResolver.resolve(""));
        return headers;
    }

    @Override
    public Request.b getPriority() {
        return Request.b.a;
    }
}
