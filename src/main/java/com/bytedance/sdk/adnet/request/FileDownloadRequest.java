package com.bytedance.sdk.adnet.request;

/** The resumable file download ({@link com.bytedance.sdk.adnet.b.c}) under its long name. */
public class FileDownloadRequest extends com.bytedance.sdk.adnet.b.c {
    public FileDownloadRequest(String targetPath, String url, RequestFuture<java.io.File> future) {
        super(targetPath, url, future);
    }
}
