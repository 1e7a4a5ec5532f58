package com.anythink.expressad.foundation.settings.bitmap;

import android.graphics.Bitmap;

/** Told when an image has loaded, or why it has not. */
public interface ImageLoadListener {
    void onBitmapLoaded(Bitmap bitmap, String url);

    void onLoadFailed(String url, String error);
}
