package com.bytedance.sdk.openadsdk.video.datasource.registry;

import android.content.Context;
import android.os.Build;

import com.app.resources.StringResolver;
import com.bytedance.sdk.openadsdk.utils.LogUtils;
import com.bytedance.sdk.openadsdk.video.datasource.PlayerDataSource;
import com.bytedance.sdk.openadsdk.video.datasource.preload.VideoDownloader;
import com.bytedance.sdk.openadsdk.video.util.VideoFileUtil;

import java.util.concurrent.ConcurrentHashMap;

public class DataSourceRegistry {

    public static final ConcurrentHashMap<String, PlayerDataSource> sources = new ConcurrentHashMap<>();
    private static final ConcurrentHashMap<String, VideoDownloader> downloaders = new ConcurrentHashMap<>();

    public static void trimCache(Context context, int num) {
        VideoFileUtil.trimCache(context, num);
    }

    public static void register(Context context, com.bytedance.sdk.openadsdk.video.b.a videoModel) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (downloaders.containsKey(videoModel.b())) return;
            VideoDownloader downloader = new VideoDownloader(context, videoModel, videoModel.c());
            downloader.download();

            LogUtils.debug(StringResolver.resolve(""), new Object[]{StringResolver.resolve(""), videoModel.c(), videoModel.b()});
        }
    }

}
