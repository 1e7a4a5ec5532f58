package com.ironsource.sdk;

import android.view.ViewGroup;

/** A web container's size and background; it fills its parent unless given. */
public class ContainerSize {
    public int width = ViewGroup.LayoutParams.MATCH_PARENT;
    public int height = ViewGroup.LayoutParams.MATCH_PARENT;
    public String background;

    public ContainerSize() {
    }

    public ContainerSize(int width, int height, String background) {
        this.width = width;
        this.height = height;
        this.background = background;
    }
}
