package com.bytedance.sdk.openadsdk.d;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.app.resources.strings.StringDecoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class h<T extends j> extends HandlerThread implements Handler.Callback {
    public static String a;
    public static String b_3;
    public long f;
    public boolean g;
    public int h_3;
    public com.bytedance.sdk.openadsdk.core.o<T> d_3;
    public final List<T> e;
    public final b k;
    public final a j;
    public final f<T> c;
    public Handler i;
    private final c l;

    public h(f<T> store,
             com.bytedance.sdk.openadsdk.core.o<T> processor,
             b config, a condition) {
        this(b_3, a, store, processor, config, condition);
    }
    public h(String threadName, String logTag,
             f<T> store,
             com.bytedance.sdk.openadsdk.core.o<T> processor,
             b config, a condition) {
        super(threadName);
        this.l = new c();
        h.a = logTag;
        this.k = config;
        this.j = condition;
        this.c = store;
        this.d_3 = processor;
        this.e = Collections.synchronizedList(new LinkedList<>());
        if (com.bytedance.sdk.openadsdk.core.n.a() != null) {
            com.bytedance.sdk.openadsdk.core.n.a().registerReceiver(this.l,
                    new IntentFilter(com.bytedance.sdk.openadsdk.utils.b.a));
        }
    }


    private void a() {
        this.c.a(this.k.d, this.k.e);
        this.g = this.c.a();
        this.h_3 = this.c.b();
        if (this.g) {
            a(StringDecoder.resolve("") + this.h_3);
            i();
        } else {
            b(this.c.a(50, StringDecoder.resolve("")));
            a(StringDecoder.resolve("") + this.e.size());
            f();
        }
    }
    private void a(int what, long delay) {
        Message message = this.i.obtainMessage();
        message.what = what;
        this.i.sendMessageDelayed(message, delay);
    }
    private void a(T event) {
        com.bytedance.sdk.openadsdk.utils.q.b(StringDecoder.resolve(""), StringDecoder.resolve(""));
        this.c.a(event);
        if (this.g) {
            return;
        }
        a(StringDecoder.resolve(""));
        this.e.add(event);
        c(this.e);
        String text = StringDecoder.resolve("") + this.g;
        com.bytedance.sdk.openadsdk.utils.q.b(StringDecoder.resolve(""), text);
        if (n()) {
            com.bytedance.sdk.openadsdk.utils.q.b(StringDecoder.resolve(""), StringDecoder.resolve(""));
            f();
        }
    }
    private void a(String text) {
        com.bytedance.sdk.openadsdk.utils.q.c(a, text);
    }
    private static boolean a(i result) {
        return result.b == 509;
    }
    private void b() {
        this.c.a(this.k.d, this.k.e);
        this.g = this.c.a();
        this.h_3 = this.c.b();
        if (this.g) {
            a(StringDecoder.resolve("") + this.h_3);
            i();
        } else {
            b(this.c.a(50, StringDecoder.resolve("")));
            c(this.e);
            a(StringDecoder.resolve("") + this.e.size());
            f();
        }
    }
    // Adds stored events whose ids are not queued yet
    private void b(List<T> events) {
        try {
            if (events == null || events.size() == 0) {
                a(StringDecoder.resolve(""));
                return;
            }
            Set ids = new HashSet();
            for (T event : this.e) {
                ids.add(event.b());
            }
            for (T event : events) {
                if (!ids.contains(event.b())) {
                    this.e.add(event);
                }
            }
        } catch (Exception e) {
        }
    }
    private static boolean b(i result) {
        return result.d;
    }
    private void c() {
        if (!this.j.a()) {
            a(4, this.k.c);
            a(StringDecoder.resolve(""));
            return;
        }
        List<T> list = this.c.a(50, StringDecoder.resolve(""));
        if (com.bytedance.sdk.openadsdk.utils.o.a(list)) {
            a(StringDecoder.resolve(""));
            o();
            k();
            return;
        }
        i result = a(list);
        if (result != null) {
            if (result.a) {
                a(StringDecoder.resolve(""));
            } else {
                if (a(result)) {
                    int count = this.h_3 + 1;
                    this.h_3 = count;
                    this.c.a(count);
                    this.c.a(list,
                            this.k.d,
                            this.k.e);
                    i();
                    a(StringDecoder.resolve("") + this.h_3);
                    return;
                }
                if (!b(result)) {
                    j();
                    return;
                }
            }
            this.c.a(list);
            h();
            g();
        }
    }
    // Keeps only the newest 50 entries once more than 75 are queued
    private void c(List<T> events) {
        String text;
        if (events == null) {
            return;
        }
        if (events.size() <= 75) {
            text = StringDecoder.resolve("") +
                    events.size() +
                    StringDecoder.resolve("") + 75;
        } else {
            int keep = 50;
            int excess = events.size() - keep;
            a(StringDecoder.resolve("") +
                    events.size() +
                    StringDecoder.resolve("") +
                    excess);
            ArrayList removed = new ArrayList();
            for (int index = 0; index < excess; index++) {
                removed.add(events.get(index));
            }
            events.removeAll(removed);
            text = StringDecoder.resolve("") + events.size();
        }
        a(text);
    }
    private void d() {
        if (this.g) {
            return;
        }
        a(StringDecoder.resolve(""));
        f();
    }
    private void e() {
        if (this.g) {
            return;
        }
        a(StringDecoder.resolve(""));
        f();
    }
    private void f() {
        com.bytedance.sdk.openadsdk.utils.q.c(StringDecoder.resolve(""),
                StringDecoder.resolve(""));
        this.i.removeMessages(3);
        this.i.removeMessages(2);
        this.i.removeMessages(6);
        com.bytedance.sdk.openadsdk.utils.q.c(StringDecoder.resolve(""),
                StringDecoder.resolve("") + com.bytedance.sdk.openadsdk.utils.o.a(this.e));
        if (com.bytedance.sdk.openadsdk.utils.o.a(this.e)) {
            this.f = System.currentTimeMillis();
            k();
            return;
        }
        if (!this.j.a()) {
            com.bytedance.sdk.openadsdk.utils.q.c(StringDecoder.resolve(""),
                    StringDecoder.resolve(""));
            j();
            return;
        }
        i result = a(this.e);
        if (result != null) {
            if (result.a) {
                com.bytedance.sdk.openadsdk.utils.q.c(StringDecoder.resolve(""),
                        StringDecoder.resolve(""));
            } else {
                if (a(result)) {
                    l();
                    return;
                }
                if (!b(result)) {
                    if (!this.g) {
                        j();
                        return;
                    }
                    return;
                }
            }
            h();
            g();
        }
    }
    private void g() {
        this.f = System.currentTimeMillis();
        o();
        k();
    }
    private void h() {
        this.c.a(this.e);
        this.e.clear();
    }
    private void i() {
        a(4, m());
    }
    private void j() {
        a(3, this.k.c);
    }
    private void k() {
        a(2, this.k.b);
    }
    private void l() {
        this.g = true;
        this.c.a(true);
        this.e.clear();
        this.i.removeMessages(3);
        this.i.removeMessages(2);
        i();
    }
    // Delay grows with the retry count and wraps after three steps
    private long m() {
        return (this.h_3 % 3 + 1) * this.k.f;
    }
    private boolean n() {
        return !this.g && (this.e.size() >= this.k.a || System.currentTimeMillis() - this.f >= this.k.b);
    }
    private void o() {
        this.g = false;
        this.c.a(false);
        this.h_3 = 0;
        this.c.a(0);
        this.i.removeMessages(4);
    }
    public i a(List<T> list) {
        if (this.d_3 == null) {
            com.bytedance.sdk.openadsdk.core.n.f();
        }
        com.bytedance.sdk.openadsdk.core.o<T> processor = this.d_3;
        if (processor == null) {
            return null;
        }
        return processor.a(list);
    }
    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 1:
                a((T) message.obj);
                break;
            case 2:
                e();
                break;
            case 3:
                d();
                break;
            case 4:
                c();
                break;
            case 5:
                a();
                break;
            case 6:
                b();
                break;
        }
        return true;
    }
    @Override
    public void onLooperPrepared() {
        this.f = System.currentTimeMillis();
        this.i = new Handler(getLooper(), this);
    }
    public interface a {
        boolean a();
    }
    public static class b {
        public final int a;
        public final long b;
        public final long c;
        public final int d;
        public final long e;
        public final long f;

        public b(int maxSize, long flushIntervalMs, long checkIntervalMs,
                 int priority, long timeoutMs, long retryDelayMs) {
            this.a = maxSize;
            this.b = flushIntervalMs;
            this.c = checkIntervalMs;
            this.d = priority;
            this.e = timeoutMs;
            this.f = retryDelayMs;
        }

        public static b a() {
            return new b(1, 120000L, 15000L, 5, 172800000L, 300000L);
        }

        public static b b() {
            return new b(3, 120000L, 15000L, 5, 172800000L, 300000L);
        }
    }
    public class c extends BroadcastReceiver {
        private c() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            com.bytedance.sdk.openadsdk.utils.q.c(h.a,
                    StringDecoder.resolve(""));
            Handler handler = h.this.i;
            if (handler == null) {
                return;
            }
            handler.removeMessages(6);
            Message message = h.this.i.obtainMessage();
            message.what = 6;
            h.this.i.sendMessage(message);
        }
    }
}
