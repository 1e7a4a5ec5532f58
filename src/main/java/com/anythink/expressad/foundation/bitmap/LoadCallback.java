package com.anythink.expressad.foundation.bitmap;

import android.graphics.Bitmap;

/** Told on the main thread when BitmapLoader has an image for a key, or has failed to get it. */
public interface LoadCallback {
    void onLoaded(Bitmap bitmap, String key);

    void onFailed(String error, String key);
}
