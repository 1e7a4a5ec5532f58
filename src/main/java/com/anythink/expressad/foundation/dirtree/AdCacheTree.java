/*
 * Describes the ad cache layout as a flat list of top-level DirNodes under the root, two of which
 * get a child. CacheTree's constructor calls buildNodes before this class's constructor body runs,
 * so the names come from static fields initialized at class load.
 */
package com.anythink.expressad.foundation.dirtree;

import com.app.resources.StringResolver;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告缓存目录树
 */
public final class AdCacheTree extends CacheTree {

    private static final String adDirName = StringResolver.resolve("");
    private static final String adImageDirName = StringResolver.resolve("");
    private static final String adVideoDirName = StringResolver.resolve("");
    private static final String adCacheDirName = StringResolver.resolve("");
    private static final String adTempDirName = StringResolver.resolve("");
    private static final String adHtmlDirName = StringResolver.resolve("");
    private static final String adJsDirName = StringResolver.resolve("");
    private static final String adFontDirName = StringResolver.resolve("");

    public AdCacheTree(String rootDirName) {
        super(rootDirName);
    }

    @Override
    public final List<DirNode> buildNodes() {
        ArrayList<DirNode> mDirs = new ArrayList<>();

        // The video directory name is registered under type AD.
        addNode(mDirs, CacheDirType.AD, adVideoDirName);

        DirNode adImageDirNode = addNode(mDirs, CacheDirType.IMAGE, adImageDirName);

        // CACHE becomes a subdirectory of the image directory, since CacheDirManager resolves a
        // child's path from the directory recorded for its parent's type.
        adImageDirNode.addChild(CacheDirType.CACHE, adCacheDirName);

        DirNode adTempDirNode = addNode(mDirs, CacheDirType.TEMP, adTempDirName);
        // In the same way, HTML is placed inside the temp directory.
        adTempDirNode.addChild(CacheDirType.HTML, adHtmlDirName);

        addNode(mDirs, CacheDirType.FONT, adFontDirName);

        addNode(mDirs, CacheDirType.JS, adJsDirName);

        addNode(mDirs, CacheDirType.FONT, adFontDirName);

        // videocommon: downloaded videos, media files and the H5 resource caches
        addNode(mDirs, CacheDirType.DEFAULT, "video");
        addNode(mDirs, CacheDirType.MEDIA_FILE, "media");
        addNode(mDirs, CacheDirType.RESOURCE_DISK, "resource_disk");
        addNode(mDirs, CacheDirType.RESOURCE_FILE, "resource_file");

        return mDirs;
    }
}
