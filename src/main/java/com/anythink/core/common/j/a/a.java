package com.anythink.core.common.j.a;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The loader's threads: a() runs the load steps one after another, b() runs adapter loads side by side.
 */
public final class a {

    private static final a instance = new a();
    private final ExecutorService serial = Executors.newSingleThreadExecutor();
    private final ExecutorService pool = Executors.newCachedThreadPool();

    private a() {
    }

    public static a a() {
        return instance;
    }

    public void a(Runnable runnable) {
        serial.execute(runnable);
    }

    public void b(Runnable runnable) {
        pool.execute(runnable);
    }
}
