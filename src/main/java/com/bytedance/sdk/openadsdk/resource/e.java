package com.bytedance.sdk.openadsdk.resource;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bytedance.sdk.adnet.b.d;
import com.bytedance.sdk.adnet.core.m;

/** The network objects under short names ({@link NetworkManager}): retry policies and images into views. */
public class e {
    private static final e INSTANCE = new e();

    public static e b() {
        return INSTANCE;
    }

    public static e c() {
        return INSTANCE;
    }

    /** A retry policy with the timeout. */
    public com.bytedance.sdk.adnet.core.e a(int timeoutMs) {
        return NetworkManager.getRetryPolicyFactory().create(timeoutMs);
    }

    /** Loads the image at the URL (memory, disk, then network) and shows it in the view. */
    public void a(String url, final ImageView view) {
        NetworkManager.getImageLoader().a(url, new d.e() {
            @Override
            public void a(d.c container, boolean isImmediate) {
                if (container.a() != null) {
                    view.setImageBitmap(container.a());
                }
            }

            @Override
            public void a() {
            }

            @Override
            public void b() {
            }

            @Override
            public boolean a(byte[] bytes) {
                return false;
            }

            @Override
            public void a(m<Bitmap> response) {
            }

            @Override
            public void b(m<Bitmap> response) {
            }
        });
    }
}
