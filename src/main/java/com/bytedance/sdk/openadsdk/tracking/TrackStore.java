package com.bytedance.sdk.openadsdk.tracking;

import java.util.List;

/** Keeps the tracking pings still to send across restarts. */
public interface TrackStore {
    List<TrackItem> queryAll();

    void insert(TrackItem item);

    void update(TrackItem item);

    void delete(TrackItem item);
}
