package com.bytedance.sdk.openadsdk.video.datasource.preload;

import android.content.Context;

import com.app.resources.StringResolver;
import com.bytedance.sdk.a.b.aa;
import com.bytedance.sdk.a.b.ab;
import com.bytedance.sdk.a.b.v;
import com.bytedance.sdk.a.b.y;
import com.bytedance.sdk.openadsdk.executor.e;
import com.bytedance.sdk.openadsdk.executor.g;
import com.bytedance.sdk.openadsdk.video.util.VideoFileUtil;
import com.bytedance.sdk.openadsdk.video.util.VideoLog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

public class VideoDownloader {
    private Context context;
    private int index;
    private com.bytedance.sdk.openadsdk.video.b.a videoModel;
    private volatile boolean cancelled = false;
    private File cacheFile = null;

    public VideoDownloader(Context context, com.bytedance.sdk.openadsdk.video.b.a videoModel, int index){
        this.context = context;
        this.index = index;
        this.videoModel = videoModel;
        this.cacheFile = VideoFileUtil.getCacheFile(context, videoModel.b());
    }

    public boolean isCached() {
        return cacheFile.exists() && cacheFile.length() != 0;
    }

    public void download() {
        if (isCached()) {
            VideoLog.debug(StringResolver.resolve(""), StringResolver.resolve(""));
            return;
        }
        e.a(new g(StringResolver.resolve("")) {
            @Override
            public void run() {
                InputStream is = null;
                ab responseBody = null;
                aa response = null;
                RandomAccessFile randomAccessFile = null;
                v client = new v();
                y.a builder = new y.a();
                String range = StringResolver.resolve("") + index;
                y request = builder.a(StringResolver.resolve(""), range)
                        .a(videoModel.a())
                        .a()
                        .d();
                try {
                    response = client.a(request).a();
                    if (!response.d()) {
                        return;
                    }
                    long totalSize = 0;
                    responseBody = response.h();
                    boolean successful = response.d();
                    responseBody = response.h();
                    if (successful && responseBody != null) {
                        totalSize = responseBody.b();
                        is = responseBody.c();
                    }
                    if (null == is) return;
                    randomAccessFile = new RandomAccessFile(cacheFile, StringResolver.resolve(""));
                    int bufferSize = 1024*16;
                    byte[] buffer = new byte[bufferSize];
                    long totalRead = 0;
                    int len;
                    int offset = 0;
                    int bytesInBuffer = 0;
                    // Fill the buffer and flush it to the file on every full chunk or at the end of the content
                    while ((len = is.read(buffer, bytesInBuffer, bufferSize - bytesInBuffer)) != -1 && !cancelled) {
                        bytesInBuffer = bytesInBuffer + len;
                        totalRead = totalRead + len;
                        if (totalRead % bufferSize == 0 || totalRead == totalSize) {
                            VideoFileUtil.writeChunk(randomAccessFile, buffer, Long.valueOf(offset).intValue(),
                                    bytesInBuffer, videoModel.b());
                            offset += bytesInBuffer;
                            bytesInBuffer = 0;
                        }
                    }
                    // a response of unknown length ends with a partial chunk still in the buffer
                    if (bytesInBuffer > 0) {
                        VideoFileUtil.writeChunk(randomAccessFile, buffer, offset, bytesInBuffer, videoModel.b());
                    }
                } catch (Throwable error) {
                    error.printStackTrace();
                } finally {
                    try {
                        if (null != is) {
                            is.close();
                        }
                        if (null != responseBody) {
                            responseBody.close();
                        }
                        if (null != response) {
                            response.close();
                        }
                        if (null != randomAccessFile) {
                            randomAccessFile.close();
                        }
                        VideoLog.debug(StringResolver.resolve(""), StringResolver.resolve(""), videoModel.a(), StringResolver.resolve(""), index);
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
            }
        });
    }
}
