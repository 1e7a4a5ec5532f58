package com.anythink.nativead.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.graphics.Outline;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/**
 * An image view that shows the image at a URL, fetched in the background and scaled to the given size; its corners
 * may be rounded.
 */
public class RoundImageView extends ImageView {

    private String url;

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }

    /** Rounds the view's corners (a radius of an eighth of its smaller side), or squares them again. */
    public void setNeedRadiu(boolean needRadius) {
        setClipToOutline(needRadius);
        setOutlineProvider(needRadius ? new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                int w = view.getWidth();
                int h = view.getHeight();
                outline.setRoundRect(0, 0, w, h, Math.min(w, h) / 8f);
            }
        } : ViewOutlineProvider.BACKGROUND);
    }

    public void setImage(final String imageUrl, final int width, final int height) {
        url = imageUrl;
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = new URL(imageUrl).openStream()) {
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    if (bitmap == null) {
                        return;
                    }
                    final Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (imageUrl.equals(url)) {
                                setImageBitmap(scaled);
                            }
                        }
                    });
                } catch (Exception ignored) {
                    // the view stays empty
                }
            }
        }).start();
    }
}
