/*
 * Immutable message built either by builder a, with status 1, or by p.a(callbackId, code) for a
 * parse failure carrying only the callback id and an error status. p.a(p) decides validity for
 * invokeMethod.
 */
package com.bytedance.sdk.openadsdk.g.a;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.app.resources.StringResolver;

/**
 * 框架消息，用于传递和调用方法
 */
public class p {
    public final String b;

    public final String c;

    /**
     * 方法名字
     */
    public final String d;

    /**
     * 参数字符串
     */
    public final String e;

    /**
     * 调用后回调的 id
     */
    public final String f;

    /**
     * 命名空间
     */
    public final String g;

    /**
     * 状态码，1 为正常
     */
    public final int a_4;

    public final String h;

    private p(a builder) {
        // Builder letters differ from field letters: a to b, b to c, c to d, d to e, e to f, f to
        // g, g to h.
        b = a.a(builder);
        c = a.b(builder);
        d = a.c(builder);
        e = a.d(builder);
        f = a.e(builder);
        g = a.f(builder);
        a_4 = 1;
        h = a.g(builder);
    }

    /**
     * All fields but f are null, so p.a(p) always finds such a message invalid when the status is
     * not 1.
     */
    private p(String callbackId, int status) {
        this.b = null;
        this.c = null;
        this.d = null;
        this.e = null;
        this.f = callbackId;
        this.g = null;
        this.a_4 = status;
        this.h = null;
    }

    public static a a() {
        return new a();
    }

    public static p a(String callbackId, int errorCode) {
        return new p(callbackId, errorCode);
    }

    /**
     * Invalid when null, status not 1, or method d or params e empty; e.g. p.a(id, -1) fails on
     * its status.
     */
    public static boolean a(p message) {
        return message == null || message.a_4 != 1 || TextUtils.isEmpty(message.d)
               || TextUtils.isEmpty(message.e);
    }

    @NonNull
    @Override
    public String toString() {
        // Includes d, e, f, c and b only; g, h and the status are left out.
        return StringResolver.resolve("") + d + StringResolver.resolve("") + e +
                       StringResolver.resolve("") + f + StringResolver.resolve("") + c + StringResolver.resolve("") + b +
                       StringResolver.resolve("");
    }

    public static final class a {
        private String a;
        private String b;
        private String c;
        private String d;
        private String e;
        private String f;
        private String g;

        private a() {
        }

        /**
         * Static accessors read by p's private constructor.
         */
        public static String a(a builder) {
            return builder.a;
        }

        public static String b(a builder) {
            return builder.b;
        }

        public static String c(a builder) {
            return builder.c;
        }

        public static String d(a builder) {
            return builder.d;
        }

        public static String e(a builder) {
            return builder.e;
        }

        public static String f(a builder) {
            return builder.f;
        }

        public static String g(a builder) {
            return builder.g;
        }

        public a a(String sessionId) {
            this.a = sessionId;
            return this;
        }

        public p a() {
            return new p(this);
        }

        public a b(String type) {
            this.b = type;
            return this;
        }

        public a c(String method) {
            this.c = method;
            return this;
        }

        public a d(String params) {
            this.d = params;
            return this;
        }

        public a e(String callbackId) {
            this.e = callbackId;
            return this;
        }

        public a f(String namespace) {
            this.f = namespace;
            return this;
        }

        public a g(String payload) {
            this.g = payload;
            return this;
        }
    }
}
