/*
 * Adapts a video model to Android's MediaDataSource so a media player can pull bytes on demand.
 * Every size query and read goes to a helper built from the constructor's context and model.
 * getSize and readAt both call ensureDownloader first, so the helper exists before either uses it.
 * The size is fetched once and then reused. close releases the helper if one was built and removes
 * this source's entry from DataSourceRegistry.sources under the videoModel.b() key.
 */
package com.bytedance.sdk.openadsdk.video.datasource;

import android.content.Context;
import android.media.MediaDataSource;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.app.resources.StringResolver;
import com.bytedance.sdk.openadsdk.utils.LogUtils;
import com.bytedance.sdk.openadsdk.video.a.a.a;
import com.bytedance.sdk.openadsdk.video.a.a.b;
import com.bytedance.sdk.openadsdk.video.datasource.registry.DataSourceRegistry;

import java.io.IOException;

/**
 * MediaDataSource exists only from API 23, so this class can only be used on that level or later.
 */
@RequiresApi(api = Build.VERSION_CODES.M)
public class PlayerDataSource extends MediaDataSource {

    private final com.bytedance.sdk.openadsdk.video.b.a videoModel;
    /**
     * Stays null until getSize or readAt first runs, so constructing a source does no work.
     */
    private a downloader = null;
    private Context context;
    // Sentinel meaning the size has not been queried yet
    private long totalSize = Integer.MIN_VALUE;

    public PlayerDataSource(Context context, com.bytedance.sdk.openadsdk.video.b.a videoModel) {
        this.context = context;
        this.videoModel = videoModel;
    }

    /**
     * Builds the helper from the same context and model given to the constructor, and later calls
     * reuse it.
     */
    private void ensureDownloader() {
        if (null == downloader) {
            downloader = new b(context, videoModel);
        }
    }

    @Override
    public void close() throws IOException {
        Object[] logArgs = new Object[]{StringResolver.resolve(""), this.videoModel.a()};
        LogUtils.debug(StringResolver.resolve(""), logArgs);
        // close can run before any read or size query, and then no helper was ever built.
        if (null != downloader) {
            downloader.a();
        }
        // The registry entry is removed by key even when no helper existed.
        DataSourceRegistry.sources.remove(videoModel.b());
    }

    @Override
    public long getSize() throws IOException {
        ensureDownloader();
        // Once assigned, the cached size is returned without asking the helper again.
        if (totalSize == Integer.MIN_VALUE) {
            // Returns -1, which MediaDataSource treats as an unknown size, without caching it, so
            // the next call checks again.
            if (null == context || TextUtils.isEmpty(videoModel.a())) {
                return -1;
            }
            totalSize = downloader.b();
            LogUtils.debug(StringResolver.resolve(""), StringResolver.resolve("") + totalSize);
        }
        return totalSize;
    }


    @Override
    public int readAt(long position, byte[] buffer, int offset, int size) throws IOException {
        ensureDownloader();
        // The helper's result is passed to the player unchanged, including any end-of-stream
        // value.
        int readNum = downloader.a(position, buffer, offset, size);
        LogUtils.debug(StringResolver.resolve(""), StringResolver.resolve("") + position +
                StringResolver.resolve("") + buffer.length +
                StringResolver.resolve("") + offset + StringResolver.resolve("") + readNum + StringResolver.resolve("") + Thread.currentThread());
        return readNum;
    }

}
