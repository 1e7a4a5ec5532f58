package com.bytedance.sdk.adnet.core;

import com.bytedance.sdk.adnet.d.c;
import com.bytedance.sdk.adnet.err.VAdError;

/**
 * The result of a request: the parsed value and its cache entry, or the error (the {@link Response}
 * under its short names).
 */
public class m<T> extends Response<T> {

    /** Receives the result of a request. */
    public interface a<T> {
        void a(m<T> response);

        void b(m<T> response);
    }

    public final T a;
    public final c.a b;
    public final VAdError c;

    private m(T result, c.a entry, VAdError error) {
        super(result, error == null);
        this.a = result;
        this.b = entry;
        this.c = error;
    }

    public static <T> m<T> a(T result, c.a entry) {
        return new m<>(result, entry, null);
    }

    public static <T> m<T> a(VAdError error) {
        return new m<>(null, null, error);
    }

    public boolean a() {
        return c == null;
    }
}
