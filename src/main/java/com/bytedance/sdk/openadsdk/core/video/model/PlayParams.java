package com.bytedance.sdk.openadsdk.core.video.model;

/** What the player plays: the video's url, its file hash, the ad's slot id and the kind of source. */
public class PlayParams {
    public String url;
    public String extra;
    public String videoId;
    public int type;
}
