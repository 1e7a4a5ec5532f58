/*
 * Base for asynchronous bridge methods that finish later through a(R), a(Throwable) or c(). The
 * three-argument a stores the context and callback, then runs the subclass's a(P, f); the first
 * completion forwards to the callback, and d() then marks the instance finished.
 */
package com.bytedance.sdk.openadsdk.g.a;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.resources.StringResolver;

public abstract class d<P, R> extends com.bytedance.sdk.openadsdk.g.a.b<P, R> {

    public abstract void a(@NonNull P input, @NonNull f context) throws Exception;

    public void a(@NonNull P params, @NonNull f context, @NonNull a callback) throws Exception {
        this.c = context;
        this.b = callback;
        a(params, context);
    }

    private f c;

    private a b;

    private boolean a_5 = true;

    /**
     * False once d() has run; a second completion then raises IllegalStateException only in debug
     * mode and is otherwise ignored.
     */
    private boolean e() {
        if (!a_5) {
            i.a(new IllegalStateException(StringResolver.resolve("") + a() + StringResolver.resolve("") + hashCode()));
            return false;
        }
        return true;
    }

    public final void a(@Nullable R result) {
        if (e()) {
            b.a(result);
            d();
        }
    }

    public final void a(Throwable error) {
        if (e()) {
            b.a(error);
            d();
        }
    }

    /**
     * Completes with a null error, which the callback still treats as the error path.
     */
    public final void c() {
        a((Throwable) null);
    }

    @CallSuper
    public void d() {
        // Clears the context but keeps the callback; overrides must call super so the finished
        // flag is set.
        a_5 = false;
        c = null;
    }


    public interface a {
        void a(@Nullable Object data);

        void a(@Nullable Throwable error);
    }


    public interface b {
        d a();
    }
}
