package com.anythink.expressad.foundation.campaign;

import com.anythink.expressad.foundation.dirtree.CacheDirManager;
import com.anythink.expressad.foundation.dirtree.CacheDirType;
import com.anythink.expressad.foundation.util.FileUtils;

import java.io.File;

/** A video-resource download record of CampaignStore. */
public class CacheRecord {
    private String videoUrl;
    private int downloadState;
    private long downloadSize;
    private int videoSize;
    private String unitId;
    private long insertTime;

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setDownloadState(int downloadState) {
        this.downloadState = downloadState;
    }

    public void setDownloadSize(long downloadSize) {
        this.downloadSize = downloadSize;
    }

    public void setVideoSize(int videoSize) {
        this.videoSize = videoSize;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setInsertTime(long insertTime) {
        this.insertTime = insertTime;
    }

    // VideoCacheTask: the download's state read back
    public long getProgress() {
        return downloadSize;
    }

    public int getStatus() {
        return downloadState;
    }

    public long getTotalSize() {
        return videoSize;
    }

    public long getLastModified() {
        return insertTime;
    }

    // JS container bridge: the record's video and where its cached file lies
    public String getUrl() {
        return videoUrl;
    }

    public int getState() {
        return downloadState;
    }

    /** The cached video file of the record, or "" while there is none. */
    public String getLocalPath() {
        File file = new File(CacheDirManager.getPath(CacheDirType.DEFAULT), FileUtils.hashString(videoUrl));
        return file.isFile() ? file.getAbsolutePath() : "";
    }
}
