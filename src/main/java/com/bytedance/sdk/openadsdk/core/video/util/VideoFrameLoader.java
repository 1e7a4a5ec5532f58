/*
 * Pulls one still frame from a video on a background thread and hands it to a callback on the main
 * thread. extractFrame builds a new FrameTask for each call. doInBackground delegates to
 * decodeFrame, which opens a MediaMetadataRetriever on the path and seeks to the requested time.
 * onPostExecute delegates to deliverFrame, which passes the bitmap, or null after any failure, to
 * the callback when one is set.
 */
package com.bytedance.sdk.openadsdk.core.video.util;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;

import com.app.resources.StringResolver;
import com.bytedance.sdk.openadsdk.utils.LogUtils;

import java.util.HashMap;

/**
 * 加载视频帧
 */
public class VideoFrameLoader {

    /**
     * time is in milliseconds; decodeFrame converts it to the microseconds that
     * MediaMetadataRetriever expects.
     */
    public static void extractFrame(long time, String videoPath,
            FrameCallback callback) {
        FrameTask frameTask = new FrameTask(callback, time);
        // An AsyncTask can be executed only once, so every request gets its own task.
        frameTask.execute(videoPath);
    }

    public interface FrameCallback {

        void onFrame(Bitmap cover);
    }

    public static class FrameTask extends AsyncTask<String, Void, Bitmap> {

        private FrameCallback callback;
        private long time = 0;

        public FrameTask(FrameCallback callback, long time) {
            this.callback = callback;
            this.time = time;
        }

        @Override
        public Bitmap doInBackground(String... params) {
            return decodeFrame(params);
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            deliverFrame(bitmap);
        }

        public Bitmap decodeFrame(String... params) {
            Bitmap bitmap = null;

            try {
                MediaMetadataRetriever media = new MediaMetadataRetriever();
                String videoPath = params[0];

                // Paths that start with the resolved prefix use the overload that takes a header
                // map, here an empty one; other paths use the plain overload.
                if (videoPath.startsWith(StringResolver.resolve(""))) {
                    media.setDataSource(videoPath, new HashMap<String, String>());
                } else {
                    media.setDataSource(videoPath);
                }
                // The time is multiplied by 1000 to give microseconds, so 2500 ms becomes
                // 2,500,000 µs. OPTION_CLOSEST asks for the frame nearest that time rather than
                // only a sync frame.
                bitmap = media.getFrameAtTime(time * 1000,
                        MediaMetadataRetriever.OPTION_CLOSEST);
                media.release();
            } catch (Throwable tr) {
                LogUtils.error(StringResolver.resolve(""),
                        StringResolver.resolve(""), tr);
            }

            return bitmap;
        }

        public void deliverFrame(Bitmap cover) {
            super.onPostExecute(cover);

            // With no callback the decoded frame is dropped.
            if (callback != null) {
                callback.onFrame(cover);
            }
        }

    }

}
