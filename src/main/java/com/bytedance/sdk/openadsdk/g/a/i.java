/*
 * Static logging switched by one flag set through a(boolean); while it is off every method does
 * nothing, including a(RuntimeException), which throws its argument only when the flag is on.
 */
package com.bytedance.sdk.openadsdk.g.a;

import android.util.Log;

import com.app.resources.StringResolver;

/**
 * 框架日志工具，负责日志输出逻辑
 */
public class i {

    /**
     * 是否开启调试
     */
    private static boolean a = false;

    /**
     * 在 debug 模式时抛出
     *
     * @param e 异常
     */
    public static void a(RuntimeException e) {
        if (a) {
            throw e;
        }
    }

    public static void a(String info) {
        if (a) {
            Log.i(StringResolver.resolve(""), info);
        }
    }

    public static void a(String info, Throwable thr) {
        if (a) {
            Log.w(StringResolver.resolve(""), info, thr);
            // The stack trace is logged a second time as a separate line.
            info = StringResolver.resolve("") + Log.getStackTraceString(thr);
            Log.w(StringResolver.resolve(""), info);
        }
    }

    public static void b(String info, Throwable thr) {
        if (a) {
            Log.e(StringResolver.resolve(""), info, thr);
            info = StringResolver.resolve("") + Log.getStackTraceString(thr);
            Log.e(StringResolver.resolve(""), info);
        }
    }

    /**
     * q's constructor calls this with builder.f, so the most recently built bridge sets the flag
     * for the whole process.
     */
    public static void a(boolean enabled) {
        a = enabled;
    }

    public static void b(String info) {
        if (a) {
            Log.w(StringResolver.resolve(""), info);
        }
    }

}
