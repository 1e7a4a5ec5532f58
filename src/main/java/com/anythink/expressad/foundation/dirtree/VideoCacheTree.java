/*
 * Lays out the video cache as one VIDEO_CACHE directory under the root, holding VIDEO_TEMP and
 * VIDEO_INDEX subdirectories.
 */
package com.anythink.expressad.foundation.dirtree;

import com.app.resources.StringResolver;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频缓存目录树
 */
public final class VideoCacheTree extends CacheTree {

    private static final String videoDirName = StringResolver.resolve("");
    private static final String videoCacheDirName = StringResolver.resolve("");
    private static final String videoTempDirName = StringResolver.resolve("");
    private static final String videoIndexDirName = StringResolver.resolve("");

    public VideoCacheTree(String rootDirName) {
        super(rootDirName);
        // Overrides the ROOT type set by the base constructor, so CacheDirManager records this
        // root under VIDEO.
        root.setType(CacheDirType.VIDEO);
    }

    @Override
    public final List<DirNode> buildNodes() {
        ArrayList<DirNode> mDirs = new ArrayList<>();

        DirNode videoCacheDirNode = addNode(mDirs, CacheDirType.VIDEO_CACHE, videoCacheDirName);
        videoCacheDirNode.addChild(CacheDirType.VIDEO_TEMP, videoTempDirName);
        videoCacheDirNode.addChild(CacheDirType.VIDEO_INDEX, videoIndexDirName);

        return mDirs;
    }
}
