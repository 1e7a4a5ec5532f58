/*
 * Wraps a result callback: failures pass straight through, while a success is forwarded first and
 * then the file's name is recorded with the current time in milliseconds through the logger's d
 * member.
 */
package com.ironsource.sdk.h;

import com.app.resources.StringResolver;

import org.json.JSONObject;

public final class b$1 implements com.ironsource.sdk.k.c {
    private b b;
    private com.ironsource.sdk.k.c a;

    public b$1(b reportLogger, com.ironsource.sdk.k.c resultCallback) {
        this.b = reportLogger;
        this.a = resultCallback;
    }

    @Override
    public final void a(c fileInfo, com.ironsource.sdk.g.e errorInfo) {
        this.a.a(fileInfo, errorInfo);
    }

    @Override
    public final void a(c fileInfo) {
        this.a.a(fileInfo);
        // Any exception while recording is printed, not thrown, so the already-notified callback
        // is unaffected.
        try {
            this.b.d.a(fileInfo.getName(), new JSONObject() {
                {
                    put(StringResolver.resolve(""), System.currentTimeMillis());
                }
            });
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }
}
