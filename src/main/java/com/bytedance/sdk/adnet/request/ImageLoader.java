package com.bytedance.sdk.adnet.request;

import android.graphics.Bitmap;

/** The image loader's decoder type; the loader itself is {@link com.bytedance.sdk.adnet.b.d}. */
public class ImageLoader {
    /** Decodes image bytes to a bitmap. */
    public interface ImageDecoder {
        Bitmap decode(byte[] data);
    }
}
