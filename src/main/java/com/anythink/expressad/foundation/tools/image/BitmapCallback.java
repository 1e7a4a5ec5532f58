package com.anythink.expressad.foundation.tools.image;

import android.graphics.Bitmap;

import com.anythink.expressad.foundation.bitmap.LoadCallback;

/** Told when an image of a campaign has loaded, or why not; BitmapLoader takes it as its LoadCallback. */
public interface BitmapCallback extends LoadCallback {
    void onSuccess(Bitmap bitmap, String url);

    void onError(String error, String url);

    @Override
    default void onLoaded(Bitmap bitmap, String key) {
        onSuccess(bitmap, key);
    }

    @Override
    default void onFailed(String error, String key) {
        onError(error, key);
    }
}
