/*
 * Downloads an image and decodes it into a Bitmap through an ImageDecoder built from the
 * constructor's max width, max height, scale type and bitmap config. The constructor sets a fixed
 * retry policy and disables caching, and getPriority always returns the same level.
 * parseNetworkResponse decodes under a class-wide lock and turns a null decode or an
 * OutOfMemoryError into error responses. Delivery and cancel use the same listener locking as
 * BodyRequest.
 */
package com.bytedance.sdk.adnet.request;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;

import com.bytedance.sdk.adnet.core.Request;
import com.bytedance.sdk.adnet.core.i;
import com.bytedance.sdk.adnet.core.m;
import com.bytedance.sdk.adnet.core.o;
import com.bytedance.sdk.adnet.d.c;
import com.app.resources.StringResolver;

/**
 * 下载图片，并用图片大小配置大小和自定义的配置参数
 */
public class ImageRequest extends Request<Bitmap> {
    /**
     * Static, so decoding is serialized across all ImageRequest instances and only one bitmap is
     * decoded at a time.
     */
    private static final Object sLock = new Object();
    private final Object mLock = new Object();
    @Nullable
    @GuardedBy("mLock")
    private m.a<Bitmap> mListener;
    private final ImageLoader.ImageDecoder mDecoder;

    public ImageRequest(String url, m.a<Bitmap> listener, int maxWidth, int maxHeight,
                        ImageView.ScaleType scaleType, Bitmap.Config decodeConfig) {
        super(0, url, listener);
        setRetryPolicy(new com.bytedance.sdk.adnet.core.e(1000, 2, 2.0F));
        this.mListener = listener;
        this.mDecoder = new com.bytedance.sdk.adnet.d.a(maxWidth, maxHeight, scaleType, decodeConfig);
        // Caching is turned off for every image request.
        setShouldCache(false);
    }

    @Override
    public Request.b getPriority() {
        return Request.b.a;
    }

    private m<Bitmap> buildResponse(i networkResponse) {
        byte[] data = networkResponse.b;
        Bitmap bitmap = decodeBitmap(data);
        // A null decode result becomes an error response that wraps the network response, rather
        // than an exception.
        if (bitmap == null) {
            return m.a(new com.bytedance.sdk.adnet.err.e(networkResponse));
        } else {
            return m.a(
                    bitmap,
                    c.a(networkResponse));
        }
    }

    public Bitmap decodeBitmap(byte[] data) {
        return mDecoder.decode(data);
    }

    @Override
    public m<Bitmap> parseNetworkResponse(i response) {
        // Holding the class-wide lock while building the response keeps concurrent requests from
        // decoding in parallel.
        synchronized (sLock) {
            try {
                return buildResponse(response);
            } catch (OutOfMemoryError e) {
                o.c(StringResolver.resolve(""), response.b.length, getUrl());
                return m.a(new com.bytedance.sdk.adnet.err.e(e, 612));
            }
        }
    }

    @Override
    public void deliverResponse(m<Bitmap> response) {
        m.a<Bitmap> listener;
        // The listener is copied under the lock and called outside it, so the callback never holds
        // mLock.
        synchronized (mLock) {
            listener = mListener;
        }
        if (listener != null) {
            listener.a(response);
        }
    }

    @Override
    public void cancel() {
        super.cancel();
        synchronized (mLock) {
            // Cleared after super.cancel(), so a later deliverResponse skips the callback.
            mListener = null;
        }
    }
}
