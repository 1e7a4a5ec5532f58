/*
 * Decodes image bytes into a Bitmap in the set pixel config. With a bound set, it first reads only
 * the image size, then picks a power-of-two sample that keeps the image at least as large as each
 * bound, and decodes again at that sample.
 */
package com.bytedance.sdk.adnet.d;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.bytedance.sdk.adnet.request.ImageLoader;

/**
 * Decodes image bytes, scaled down to fit the asked size (0 means no bound).
 */
public class a implements ImageLoader.ImageDecoder {
    private final int maxWidth;
    private final int maxHeight;
    private final ImageView.ScaleType scaleType;
    private final Bitmap.Config config;

    public a(int maxWidth, int maxHeight, ImageView.ScaleType scaleType, Bitmap.Config config) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.scaleType = scaleType;
        this.config = config;
    }

    @Override
    public Bitmap decode(byte[] data) {
        // Null or empty input gives null without calling the decoder.
        if (data == null || data.length == 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = config;
        if (maxWidth > 0 || maxHeight > 0) {
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, options);
            int sample = 1;
            // Doubles the sample while halving again still meets a bound: a 1000 px wide image
            // with maxWidth 300 stops at sample 2, giving 500 px, since 1000 / 4 is 250.
            while ((maxWidth > 0 && options.outWidth / (sample * 2) >= maxWidth)
                    || (maxHeight > 0 && options.outHeight / (sample * 2) >= maxHeight)) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            // FIT_XY always decodes at full size.
            options.inSampleSize = scaleType == ImageView.ScaleType.FIT_XY ? 1 : sample;
        }
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }
}
