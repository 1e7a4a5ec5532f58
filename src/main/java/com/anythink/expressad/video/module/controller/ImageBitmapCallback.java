/*
 * Receives the result of a bitmap load and shows it in an ImageView held through a weak reference,
 * so a pending load does not keep the view alive. A null bitmap is only logged, a collected view
 * or a recycled bitmap is skipped silently, and a failed load does nothing.
 */
package com.anythink.expressad.video.module.controller;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.anythink.expressad.SdkConfig;
import com.anythink.expressad.foundation.campaign.CampaignEx;
import com.anythink.expressad.foundation.settings.bitmap.ImageLoadListener;
import com.anythink.expressad.foundation.util.Logger2;
import com.app.resources.StringResolver;

import java.lang.ref.WeakReference;

public class ImageBitmapCallback implements ImageLoadListener {
    public static final String TAG = StringResolver.resolve("");
    /**
     * Public and reassignable, so onBitmapLoaded checks both the reference and the view it holds
     * for null.
     */
    public WeakReference<ImageView> imageView;
    private CampaignEx adData;
    private String unitId;

    public ImageBitmapCallback(ImageView view) {
        this.imageView = new WeakReference<ImageView>(view);
    }

    public ImageBitmapCallback(ImageView view, CampaignEx campaignEx, String unitId) {
        this.imageView = new WeakReference<ImageView>(view);
        this.adData = campaignEx;
        this.unitId = unitId;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, String str) {
        try {
            if (bitmap == null) {
                Logger2.info(TAG, StringResolver.resolve(""));
                return;
            } else if (imageView != null) {
                if (imageView.get() != null) {
                    if (!bitmap.isRecycled()) {
                        this.imageView.get().setImageBitmap(bitmap);
                        // Visibility 0 is View.VISIBLE, so a view that was hidden before the load
                        // is shown once the image is set.
                        this.imageView.get().setVisibility(0);
                    }
                }
            }
        } catch (Throwable th) {
            if (SdkConfig.IS_DEBUG_SDK) {
                th.printStackTrace();
            }
        }
    }

    @Override
    public void onLoadFailed(String str, String str2) {
    }
}
