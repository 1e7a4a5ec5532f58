package com.anythink.expressad.foundation.campaign;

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
}
