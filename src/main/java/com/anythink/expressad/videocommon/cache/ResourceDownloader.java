package com.anythink.expressad.videocommon.cache;

import com.anythink.expressad.foundation.task.TaskCallback;

/** Downloads a zip resource in the background and hands the bytes to its load task. */
public final class ResourceDownloader {

    public static void download(final String url, final ResourceLoadTask task) {
        TaskRunner.Holder.INSTANCE.execute(new TaskCallback() {
            @Override
            public void runTask() {
                HttpClient.getInstance().loadBytesFromUrl(url, task);
            }

            @Override
            public void cancelTask() {
            }

            @Override
            public void pauseTask() {
            }
        });
    }
}
