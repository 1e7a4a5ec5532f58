/*
 * Base for bridge methods: it holds the name given at registration and reports PROTECTED as the
 * default permission level, which subclasses may override.
 */
package com.bytedance.sdk.openadsdk.g.a;

import androidx.annotation.NonNull;

public abstract class b<P, R> {

    private String a_4;

    public void a(String name) {
        this.a_4 = name;
    }

    public String a() {
        return a_4;
    }

    @NonNull
    public com.bytedance.sdk.openadsdk.jsbridge.Decision b() {
        return com.bytedance.sdk.openadsdk.jsbridge.Decision.PROTECTED;
    }


}
