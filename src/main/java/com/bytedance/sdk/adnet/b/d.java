package com.bytedance.sdk.adnet.b;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bytedance.sdk.adnet.core.Request;
import com.bytedance.sdk.adnet.core.l;
import com.bytedance.sdk.adnet.core.m;
import com.bytedance.sdk.adnet.err.VAdError;
import com.app.resources.StringResolver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 简易的图片加载
 */
public class d {
    /**
     * 图片缓存
     */
    public interface b {
        /**
         * Retrieves a Bitmap from the cache.
         *
         * @param key The cache key.
         * @return The cached Bitmap, or null on failure. Clients should not modify Bitmaps from the
         *         cache directly. Instead, a copy of the Bitmap should be made if Bitmap
         *         modification is required, as cached Bitmaps may be shared with clients and other
         *         operations.
         */
        Bitmap b(String key);

        byte[] a(String key);

        /**
         * Puts a Bitmap into the cache.
         *
         * @param key The cache key.
         * @param bitmap The Bitmap to cache.
         */
        void a(String key, Bitmap bitmap, byte[] bytes);

        String a(String url, int maxWidth, int maxHeight, ImageView.ScaleType scaleType);
    }

    public interface d_2 {
        /**
         * 将图片数据解码为Bitmap
         *
         * @param bytes
         */
        Bitmap a(byte[] bytes);
    }

    private String a(String url, int maxWidth, int maxHeight, ImageView.ScaleType scaleType) {
        String key = null;
        if (d_3 != null) {
            key = d_3.a(url, maxWidth, maxHeight, scaleType);
        }

        if (TextUtils.isEmpty(key)) {
            return new StringBuilder(url.length() + 12).append(StringResolver.resolve("ZDs=")).append(maxWidth)
                    .append(StringResolver.resolve("ZCQ=")).append(maxHeight).append(StringResolver.resolve("ZD8=")).append(scaleType.ordinal()).append(url).toString();
        } else {
            return key;
        }

    }

    private final b d_3;

    //图片加载的接口
    private final l b;

    private final ExecutorService a_4 = Executors.newCachedThreadPool();

    private int c_3 = 50;

    private final Map<String, a> e = Collections.synchronizedMap(
            new HashMap<String, a>());

    private final Map<String, a> f = Collections.synchronizedMap(
            new HashMap<String, a>());


    private final Handler g;

    /**
     * 回调监听
     */
    public interface e extends m.a<Bitmap> {
        /**
         * 图片用于ui更新的回调
         *
         * @param container
         * @param isImmediate 是否是立即回调
         */
        void a(c container, boolean isImmediate);

        void a();

        void b();

        /**
         * 判断是否需要bytes
         *
         * @param bytes
         */
        boolean a(byte[] bytes);
    }

    public static class c {
        private final e c;
        /** The bitmap. May be null. */
        private Bitmap b;

        /** The content of the response. May be null*/
        private byte[] e;
        /** The cache key that was associated with the request */
        private final String d;

        /** The request URL that was specified */
        private final String f;

        public c(byte[] bytes, Bitmap bitmap, String url, String cacheKey, e listener) {
            this.e = bytes;
            this.b = bitmap;
            this.f = url;
            this.d = cacheKey;
            this.c = listener;
        }

        public static Bitmap a(c container, Bitmap bitmap) {
            container.b = bitmap;
            return bitmap;
        }

        public static e a(c container) {
            return container.c;
        }

        public static byte[] a(c container, byte[] bytes) {
            container.e = bytes;
            return bytes;
        }

        public Bitmap a() {
            return b;
        }

    }

    public static class a {
        /** The request being tracked */
        private final Request<?> a;

        /** The result of the request being tracked by this item */
        private m<Bitmap> b;

        private VAdError d;

        private Bitmap c;

        /** List of all of the active containers that are interested in the request */
        private final List<c> e =
                Collections.synchronizedList(new ArrayList<c>());

        /**
         * Constructs a new batched request object
         * @param request The request being tracked
         * @param container The container of the caller who initiated the request.
         */
        public a(Request<?> request, c container) {
            this.a = request;
            e.add(container);
        }

        public static Bitmap a(a batched, Bitmap bitmap) {
            batched.c = bitmap;
            return bitmap;
        }

        public static List a(a batched) {
            return batched.e;
        }

        public static m b(a batched) {
            return batched.b;
        }

        public static Bitmap c(a batched) {
            return batched.c;
        }

        /**
         * Adds another container to the request.
         * @param container The container to add to the request.
         */
        public void a(c container) {
            e.add(container);
        }

        public void a(m<Bitmap> response) {
            this.b = response;
        }

        public void a(VAdError error) {
            this.d = error;
        }

        public m<Bitmap> b() {
            return b;
        }

        public VAdError a() {
            return d;
        }

    }

    public static ExecutorService a(d loader) {
        return loader.a_4;
    }

    public static void a(final d loader, final String url, final e listener, final d_2 decoder, final int maxWidth, final int maxHeight, final ImageView.ScaleType scaleType) {

        loader.b(url, listener, decoder, maxWidth, maxHeight, scaleType);


    }

    public d(l queue, b cache) {
        this.b = queue;
        this.d_3 = cache == null ? new com.bytedance.sdk.adnet.b.a() : cache;
        this.g = new Handler(Looper.getMainLooper());
    }


    public static Map b(d loader) {
        return loader.f;
    }


    private void b(final String url, final e listener, final d_2 decoder, final int maxWidth, final int maxHeight, final ImageView.ScaleType scaleType) {
        g.post(new Runnable() {
            @Override
            public void run() {
                listener.a();
            }
        });

        String cacheKey = a(url, maxWidth, maxHeight, scaleType);

        Bitmap cached = d_3.b(cacheKey);

        byte[] bytes = d_3.a(cacheKey);
        //如果图片已经加载完毕了，则直接从内存返回
        if (cached != null || bytes.length > 0) {
            final c container = new c(d_3.a(cacheKey), cached, url, null, null);

            g.post(new Runnable() {
                @Override
                public void run() {
                    listener.a(container, true);
                    listener.b();
                }
            });

            return;
        }

        c imageContainer = new c(new byte[0], null, url, cacheKey, listener);

        // lookup and put as one step, so a second load of the same image joins the first
        synchronized (e) {
            a request = e.get(cacheKey);

            if (request == null) {
                request = f.get(cacheKey);
            }

            if (request != null) {
                //加入到callback中
                request.a(imageContainer);
                return;
            }

            Request<Bitmap> newRequest = a(url, maxWidth, maxHeight, scaleType, cacheKey, decoder, listener);

            this.b.a(newRequest);

            e.put(cacheKey, new a(newRequest, imageContainer));
        }

    }

    public Request<Bitmap> a(String url, int maxWidth, int maxHeight, ImageView.ScaleType scaleType, final String cacheKey, final d_2 decoder, final e listener) {
        return new com.bytedance.sdk.adnet.request.ImageRequest(url, new m.a<Bitmap>() {
            /**
             * 图片获取失败回调
             */
            @Override
            public void b(m<Bitmap> response) {
                d.this.a(cacheKey, m.a(response.c));
            }

            /**
             * 图片获取成功回调
             */
            @Override
            public void a(m<Bitmap> response) {
                d.this.a(cacheKey, response, listener);
            }
        }, maxWidth, maxHeight,
                scaleType, Bitmap.Config.ARGB_4444) {
            @Override
            public Bitmap decodeBitmap(byte[] bytes) {
                if (decoder != null) {
                    return decoder.a(bytes);
                } else {
                    return super.decodeBitmap(bytes);
                }

            }
        };
    }

    /**
     * 获取图片
     *
     * @param url
     * @param listener
     */
    public void a(String url, e listener) {
        a(url, listener, 0, 0);
    }

    /**
     * 获取图片
     *
     * @param url
     * @param listener
     * @param maxWidth
     * @param maxHeight
     */
    public void a(final String url, final e listener, final int maxWidth, final int maxHeight) {

        a(url, listener, null, maxWidth, maxHeight, ImageView.ScaleType.CENTER_INSIDE);
    }

    public void a(final String url, final e listener, final d_2 decoder, final int maxWidth, final int maxHeight, final ImageView.ScaleType scaleType) {
        a_4.execute(new Runnable() {
            @Override
            public void run() {
                d.a(d.this, url, listener, decoder, maxWidth, maxHeight, scaleType);
            }
        });
    }

    public void a(String cacheKey, m<Bitmap> response) {
        a request = e.remove(cacheKey);

        if (request != null) {
            request.a(response.c);

            request.a(response);

            a(cacheKey, request);
        }
    }

    public void a(String cacheKey, m<Bitmap> response, e listener) {
        final byte[] bytes;

        if (listener.a(response.b.b)) {
            bytes = response.b.b;
        } else {
            bytes = new byte[0];

        }

        d_3.a(cacheKey, response.a, bytes);

        a request = e.remove(cacheKey);

        if (request != null) {
            a.a(request, response.a);

            request.a(response);

            a(cacheKey, request);
        }
    }

    private void a(final String cacheKey, a request) {
        f.put(cacheKey, request);

        Runnable task = new Runnable() {
            @Override
            public void run() {
                // taken out under the lock that a joining load holds, so no container is added once delivery starts
                a request;
                synchronized (e) {
                    request = (a) d.b(d.this).remove(cacheKey);
                }

                if (request != null) {
                    for (c container : request.e) {
                        if (container.c != null) {
                            if (request.a() == null) {
                                container.e = request.b().b.b;
                                container.b = request.c;

                                container.c.a(container, false);
                            } else {
                                container.c.b(request.b());
                            }
                            container.c.b();
                        }

                    }
                }
            }
        };

        g.postDelayed(task, c_3);
    }
}
