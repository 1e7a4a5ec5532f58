/*
 * Serves the video's bytes from its cache file through one RandomAccessFile that is opened on the
 * first read. A read that runs ahead of the written bytes waits briefly. a() closes the file, and
 * the next read reopens it.
 */
package com.bytedance.sdk.openadsdk.video.a.a;

import android.content.Context;

import com.bytedance.sdk.openadsdk.video.util.VideoFileUtil;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/** Reads the video from its cache file while VideoDownloader may still be writing it. */
public class b extends a {

    /**
     * The wait lasts up to 2000 ms in 50 ms steps, so one read polls at most 40 times.
     */
    private static final long WAIT_MS = 2000;
    private static final long STEP_MS = 50;

    private final File file;
    private RandomAccessFile reader;

    public b(Context context, com.bytedance.sdk.openadsdk.video.b.a videoModel) {
        this.file = VideoFileUtil.getCacheFile(context, videoModel.b());
    }

    @Override
    public synchronized void a() throws IOException {
        if (reader != null) {
            reader.close();
            reader = null;
        }
    }

    @Override
    public long b() {
        // Gives -1 until VideoFileUtil.isValidFile accepts the file, even while bytes exist.
        return file.exists() && VideoFileUtil.isValidFile(file) ? file.length() : -1;
    }

    @Override
    public synchronized int a(long position, byte[] buffer, int offset, int size) throws IOException {
        // Waits a little for the download to reach the position.
        long waited = 0;
        // Stops early once the file passes the position or isValidFile accepts it. At position
        // 1000, with a 500-byte file that never grows, this waits about 2 s and the read returns
        // -1.
        while (file.length() <= position && waited < WAIT_MS && !VideoFileUtil.isValidFile(file)) {
            try {
                Thread.sleep(STEP_MS);
            } catch (InterruptedException e) {
                break;
            }
            waited += STEP_MS;
        }
        if (file.length() <= position) {
            return -1;
        }
        if (reader == null) {
            reader = new RandomAccessFile(file, "r");
        }
        reader.seek(position);
        // May return fewer bytes than size.
        return reader.read(buffer, offset, size);
    }
}
