package com.bytedance.sdk.adnet.b;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.bytedance.sdk.adnet.a_2;
import com.bytedance.sdk.adnet.core.l;
import com.bytedance.sdk.adnet.core.m;
import com.bytedance.sdk.adnet.core.o;
import com.app.resources.StringResolver;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class b {
    private Context d;

    @NonNull
    private final l c;

    private final Handler b_3 = new Handler(Looper.getMainLooper());

    private final Map<String, b_2> a;


    public b(Context context, @NonNull l queue) {
        this.d = context;
        this.c = queue;
        this.a = Collections.synchronizedMap(new LinkedHashMap<String, b_2>());
    }

    public static Map a(b manager) {
        return manager.a;
    }

    public static l b(b manager) {
        return manager.c;
    }

    /**
     * 创建下载文件时的缓存目录
     * @return 缓存目录的绝对路径
     */
    private String a() {
        File dir =  new File(a_2.b(d), StringResolver.resolve(""));

        dir.mkdirs();

        return dir.getAbsolutePath();
    }

    /**
     * 开启一个下载任务
     */
    private void a(b_2 task) {
        if (task == null) {
            return;
        }

        task.a();

        a.put(task.a, task);
    }

    /**
     * 检查某个下载是否已经存在
     * @return true，如果存在下载；false,否则
     */
    private boolean a(String url) {
        return a.containsKey(url);
    }

    /**
     * 下载过程的状态回调
     */
    public interface a extends c.a {
        /**
         * 获取目标文件，如果文件已存在，则直接回调成功
         *
         * @return 缓存的文件，如果无缓存，则返回null
         */
        File a(String url);
        /**
         * 获取下载的目标文件，返回null时使用默认缓存目录
         */
        File b(String url);

        /**
         * 下载成功后回调下载到的文件
         */
        void a(String url, File file);
    }

    /**
     * 创建下载任务
     */
    private b_2 b(String url, a listener, boolean resume) {
        File file = null;

        if (listener != null) {
            file = listener.b(url);
        }

        String targetPath;

        if (file == null) {
            String fileName = new String(Base64.encode(url.getBytes(), Base64.NO_WRAP | Base64.URL_SAFE));

            file = new File(a(), fileName);

            targetPath = file.getAbsolutePath();
        } else {
            targetPath = file.getAbsolutePath();
        }

        return new b_2(url, targetPath, listener, resume);
    }
    /**
     * 下载任务
     */
    public class b_2 {
        public String a;

        public String b_3;

        public boolean d;
        public List<a> c;

        public c e;

        public b_2(String url, String path, a listener, boolean resume) {
            this.a = url;
            this.b_3 = path;
            this.d = resume;
            a(listener);
        }

        public void a() {
            e = new c(b_3, a, new c.a() {

                @Override
                public void a(long current, long total) {
                if (b_2.this.c != null) {
                    for (a listener : b_2.this.c) {
                        try {
                            listener.a(current, total);
                        } catch (Throwable tr) {
                            o.a(tr, StringResolver.resolve(""));
                        }
                    }
                }
                }

                @Override
                public void a(m<File> response) {
                    if (b_2.this.c != null) {
                        for (a listener : b_2.this.c) {
                            try {
                                listener.a(response);
                            } catch (Throwable tr) {
                                o.a(tr, StringResolver.resolve(""));
                            }
                            try {
                                listener.a(b_2.this.a, response.a);
                            } catch (Throwable tr) {
                                o.a(tr, StringResolver.resolve(""));
                            }
                        }

                        b_2.this.c.clear();
                    }
                    b.this.a.remove(b_2.this.a);
                }

                @Override
                public void b(m<File> response) {
                    if (b_2.this.c != null) {
                        for (a listener : b_2.this.c) {
                            try {
                                listener.b(response);
                            } catch (Throwable tr) {
                                o.a(tr, StringResolver.resolve(""));
                            }
                        }

                        b_2.this.c.clear();
                    }
                    b.this.a.remove(b_2.this.a);
                }
            });

            e.setTag(StringResolver.resolve("") + a);

            b.this.c.a(e);
        }

        public void a(a listener) {
            if (listener == null) {
                return;
            }
            if (c == null) {
                c = Collections.synchronizedList(new ArrayList<a>());
            }

            c.add(listener);
        }

        @Override
        public boolean equals(Object other) {
            if (other instanceof  b_2) {
                return  ((b_2) other).a.equals(a);
            }

            return super.equals(other);
        }
    }

    /**
     * 下载某一个文件
     * @param url
     * @param listener
     */
    public void a(final String url, final a listener) {
        a(url, listener, true);
    }

    /**
     * 下载某一个文件
     * @param url
     * @param listener
     * @param resume
     */
    public void a(final String url, final a listener, boolean resume) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        if (a(url)) {
            b_2 task = a.get(url);
            if (task != null) {
                task.a(listener);
                return;
            }
        }

        final File file = listener != null ? listener.a(url) : null;

        if (file != null) {
            b_3.post(new Runnable() {
                @Override
                public void run() {
                    //先回调一次进度
                    listener.a(file.length(), file.length());
                    listener.a(m.a(file, null));
                }
            });
            return;
        }

        a(b(url, listener, resume));
    }
}
