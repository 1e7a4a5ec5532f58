package com.anythink.expressad.foundation.tools.storage;

import com.anythink.expressad.foundation.dirtree.CacheDirManager;
import com.anythink.expressad.foundation.dirtree.CacheDirType;

/** The path of a storage directory: the cache directory tree's directory of the same kind. */
public final class StorageDirs {

    public static String getDir(StorageDirType type) {
        return CacheDirManager.getPath(CacheDirType.valueOf(type.name()));
    }
}
