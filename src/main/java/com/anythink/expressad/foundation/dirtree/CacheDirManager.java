/*
 * Maps each CacheDirType to a directory on disk. init stores a primary and a secondary tree once.
 * createAll walks each tree depth-first, creating directories and recording an Entry per node, and
 * getFile and getPath later find the Entry by type. A child's path is built from the File already
 * recorded for its parent's type, and the pre-order recursion guarantees that File exists.
 */
package com.anythink.expressad.foundation.dirtree;

import android.util.Log;

import com.anythink.expressad.foundation.init.AppContext;
import com.anythink.expressad.foundation.util.Logger2;
import com.anythink.expressad.foundation.util.StorageUtil;
import com.app.resources.StringResolver;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;

/**
 * 缓存目录管理器
 * 负责根据目录树结构创建和管理所有缓存目录
 */
public final class CacheDirManager {
    private static final String tag = StringResolver.resolve("");

    private static CacheDirManager instance = null;
    private CacheTree primaryTree;
    private CacheTree secondaryTree;
    private ArrayList<Entry> entries;

    private CacheDirManager(CacheTree primaryTree, CacheTree secondaryTree) {
        this.primaryTree = primaryTree;
        this.secondaryTree = secondaryTree;
        entries = new ArrayList<>();
    }

    /**
     * 获取单例实例
     */
    public static synchronized CacheDirManager getInstance() {
        // This method never creates the instance; only init does. When none exists yet and a
        // context is available, it calls StorageUtil.init. If the instance is still null, it logs
        // an error and returns null.
        if (instance == null && AppContext.getInstance().getContext() != null) {
            StorageUtil.init(AppContext.getInstance().getContext());
        }

        if (instance == null) {
            Log.e(tag, StringResolver.resolve(""));
        }

        return instance;
    }

    /**
     * 获取指定类型缓存目录的File对象
     */
    public static File getFile(CacheDirType key) {
        try {
            // A linear scan returns the first entry of the type. The result is null when the
            // manager is uninitialized, when createAll has not run, or when the type is absent,
            // and any Throwable is logged and also gives null.
            if (getInstance() != null && getInstance().entries != null && getInstance().entries.size() > 0) {
                for (Entry entry : getInstance().entries) {
                    if (entry.key.equals(key)) {
                        return entry.file;
                    }
                }
            }
        } catch (Throwable e) {
            Logger2.error(tag, e.getMessage(), e);
        }
        return null;
    }

    /**
     * 获取指定类型缓存目录的绝对路径
     */
    public static String getPath(CacheDirType key) {
        File file = getFile(key);
        return file != null ? file.getAbsolutePath() : null;
    }

    /**
     * 初始化缓存目录管理器（线程安全）
     */
    public static synchronized void init(CacheTree primaryTree, CacheTree secondaryTree) {
        // Later calls are ignored, so the first pair of trees stays in use.
        if (instance == null) {
            instance = new CacheDirManager(primaryTree, secondaryTree);
        }
    }

    /**
     * 递归创建目录树结构
     */
    private boolean createDirs(DirNode node) {
        String dirPath;
        File savePath;
        DirNode parent = node.getParent();
        // A root's name is used directly as its path.
        if (parent == null) {
            dirPath = node.getName();
        } else {
            // The lookup goes through the static getFile, so this works only when createAll runs
            // on the singleton instance; a missing parent entry aborts this branch.
            savePath = getFile(parent.getType());
            if (savePath == null) {
                return false;
            }
            dirPath = savePath.getAbsolutePath() + File.separator + node.getName();
        }

        savePath = new File(dirPath);
        // An existing directory is accepted. A failed mkdirs returns false and leaves the entries
        // already recorded in place.
        if (!savePath.exists() && !savePath.mkdirs()) {
            return false;
        }

        Entry entry = new Entry(node.getType(), savePath);
        entries.add(entry);

        Collection<DirNode> children = node.getChildren();
        if (children != null) {
            for (DirNode child : children) {
                // The first failing child stops its remaining siblings.
                if (!createDirs(child)) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * 创建所有缓存目录
     */
    public final boolean createAll() {
        // Both calls run before the && is evaluated, so the secondary tree is still created when
        // the primary one fails.
        boolean primaryRest = createDirs(primaryTree.getRoot());
        boolean secondaryRest = createDirs(secondaryTree.getRoot());

        return primaryRest && secondaryRest;
    }

    /**
     * 缓存目录条目，映射目录类型到File对象
     */
    public static final class Entry {
        public CacheDirType key;
        public File file;

        public Entry(CacheDirType key, File file) {
            this.key = key;
            this.file = file;
        }
    }
}
