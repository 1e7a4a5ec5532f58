/*
 * Base for requests that send an optional string body. It encodes the body on each call, reports a
 * fixed content type and hands parsed responses to a listener; subclasses supply only
 * parseNetworkResponse. Reads and clears of the listener share mLock, so once cancel() has run,
 * deliverResponse finds null and skips the callback.
 */
package com.bytedance.sdk.adnet.request;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;

import com.bytedance.sdk.adnet.core.Request;
import com.bytedance.sdk.adnet.core.i;
import com.bytedance.sdk.adnet.core.m;
import com.bytedance.sdk.adnet.core.o;
import com.app.resources.StringResolver;

import java.io.UnsupportedEncodingException;

/**
 * 发送数据字符串为json数据
 */
public abstract class BodyRequest<T> extends Request<T> {
    /**
     * Content type for request.
     */
    private static final String sBodyContentType =
            String.format(StringResolver.resolve(""), StringResolver.resolve(""));

    /**
     * Guards only mListener; mBody is final and needs no lock.
     */
    private final Object mLock = new Object();

    @Nullable
    @GuardedBy("mLock")
    private m.a<T> mListener;

    /**
     * Null means getBody returns null.
     */
    @Nullable
    private final String mBody;

    /**
     * @param method        请求方法
     * @param url           请求的链接
     * @param listener      请求成功的监听
     */
    public BodyRequest(int method, String url, @Nullable String body, @Nullable m.a<T> listener) {
        super(method, url, listener);
        this.mListener = listener;
        this.mBody = body;
    }

    @Override
    public abstract m<T> parseNetworkResponse(i response);

    @Override
    public void deliverResponse(m<T> response) {
        m.a<T> listener;
        // The listener is copied under the lock and invoked outside it, so the callback runs
        // without holding mLock.
        synchronized (mLock) {
            listener = mListener;
        }
        if (listener != null) {
            listener.a(response);
        }
    }

    @Override
    public void cancel() {
        // The listener is cleared after super.cancel(), and any later deliverResponse skips the
        // callback.
        super.cancel();
        synchronized (mLock) {
            mListener = null;
        }
    }

    @Override
    public byte[] getBody() {
        try {
            // Encodes on each call, so each call returns a new array; a null body returns null
            // without encoding.
            return mBody == null ? null
                    : mBody.getBytes(StringResolver.resolve(""));
        } catch (UnsupportedEncodingException uee) {
            // An unsupported charset is logged through o.d and yields null instead of throwing.
            o.d(
                    StringResolver.resolve(""),
                    mBody, StringResolver.resolve(""));
            return null;
        }
    }

    @Override
    public String getBodyContentType() {
        return sBodyContentType;
    }

    /**
     * @deprecated Use {@link #getBody()} instead.
     */
    @Deprecated
    @Override
    public byte[] getPostBody() {
        // Returns the same bytes as getBody.
        return getBody();
    }
}
