package com.anythink.expressad.foundation.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** Decodes an image file; null when the file is missing or not an image. */
public final class BitmapDecoder {
    public static Bitmap decodeFile(String path) {
        return path == null ? null : BitmapFactory.decodeFile(path);
    }
}
