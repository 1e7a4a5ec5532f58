/*
 * Base for cache directory layouts: the constructor makes a ROOT-typed node named by its argument
 * and attaches the list from buildNodes as its children, leaving them unset when the list is
 * empty. buildNodes runs inside this constructor, before subclass instance fields are assigned, so
 * implementations must rely on static state only.
 */
package com.anythink.expressad.foundation.dirtree;

import java.util.ArrayList;
import java.util.List;

/**
 * 缓存目录树抽象基类
 */
public abstract class CacheTree {

    public DirNode root;

    public CacheTree(String rootDirName) {
        DirNode rootNode = new DirNode();
        rootNode.setName(rootDirName);
        rootNode.setType(CacheDirType.ROOT);
        List<DirNode> childrenDirList = buildNodes();

        if (childrenDirList.size() > 0) {
            rootNode.setChildren(childrenDirList);
        }
        root = rootNode;
    }

    /**
     * 子类实现此方法来定义目录结构
     */
    public abstract List<DirNode> buildNodes();

    /**
     * 添加节点辅助方法
     */
    public static DirNode addNode(ArrayList<DirNode> mDirs, CacheDirType type, String name) {
        DirNode dirNode = new DirNode();
        dirNode.setType(type);
        dirNode.setName(name);
        mDirs.add(dirNode);
        return dirNode;
    }

    public final DirNode getRoot() {
        return root;
    }
}
