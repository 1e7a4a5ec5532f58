/*
 * Routes the parent cache's short-named methods through long-named public ones. A subclass that
 * overrides createCacheKey, put or getBitmap therefore changes what every caller of the parent's a
 * and b gets.
 */
package com.bytedance.sdk.adnet.request;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * The memory bitmap cache of the image loader ({@link com.bytedance.sdk.adnet.b.a}) under its long
 * names, for subclasses that add storage.
 */
public class MemoryBitmapCache extends com.bytedance.sdk.adnet.b.a {

    /**
     * The explicit super calls are needed: calling a or b here would re-enter the overrides below
     * and recurse without end.
     */
    public String createCacheKey(String url, int maxWidth, int maxHeight, ImageView.ScaleType scaleType) {
        return super.a(url, maxWidth, maxHeight, scaleType);
    }

    public void put(String key, Bitmap bitmap, byte[] data) {
        super.a(key, bitmap, data);
    }

    public Bitmap getBitmap(String key) {
        return super.b(key);
    }

    /**
     * The overrides only forward to the long names, so a subclass needs to override just those.
     */
    @Override
    public String a(String url, int maxWidth, int maxHeight, ImageView.ScaleType scaleType) {
        return createCacheKey(url, maxWidth, maxHeight, scaleType);
    }

    @Override
    public void a(String key, Bitmap bitmap, byte[] data) {
        put(key, bitmap, data);
    }

    @Override
    public Bitmap b(String key) {
        return getBitmap(key);
    }
}
