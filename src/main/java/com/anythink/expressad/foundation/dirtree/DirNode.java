/*
 * Holds one node of a directory tree and its kind; the parent link is set whenever a node is added
 * through addChild or setChildren.
 */
package com.anythink.expressad.foundation.dirtree;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** One directory of a cache tree: its name, its kind, its parent and children. */
public final class DirNode {
    private String name;
    private CacheDirType type;
    private DirNode parent;
    private final List<DirNode> children = new ArrayList<>();

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setType(CacheDirType type) {
        this.type = type;
    }

    public CacheDirType getType() {
        return type;
    }

    public DirNode getParent() {
        return parent;
    }

    /**
     * Replaces every child and points each one's parent here; a node taken from another parent
     * still stays in that parent's list.
     */
    public void setChildren(List<DirNode> nodes) {
        children.clear();
        for (DirNode node : nodes) {
            node.parent = this;
            children.add(node);
        }
    }

    public DirNode addChild(CacheDirType type, String name) {
        DirNode node = new DirNode();
        node.setType(type);
        node.setName(name);
        node.parent = this;
        children.add(node);
        return node;
    }

    /**
     * Returns the live list, so a node added through it keeps whatever parent it had before.
     */
    public Collection<DirNode> getChildren() {
        return children;
    }
}
