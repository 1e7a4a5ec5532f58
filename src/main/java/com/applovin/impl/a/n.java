package com.applovin.impl.a;

import android.net.Uri;

/**
 * A companion ad: its click-through address and its image.
 */
public class n {
    private final Uri a;
    private Uri b;

    public n(Uri clickThrough, Uri image) {
        this.a = clickThrough;
        this.b = image;
    }

    public Uri a() {
        return a;
    }

    public Uri b() {
        return b;
    }

    /**
     * Points the image at its cached copy.
     */
    public void a(Uri image) {
        this.b = image;
    }
}
