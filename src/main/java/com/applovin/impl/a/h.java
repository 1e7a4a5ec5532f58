package com.applovin.impl.a;

import android.net.Uri;

import com.app.resources.StringResolver;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.impl.sdk.utils.q;

/**
 * A creative's resource: a file (its address), an iframe (its address) or HTML (its text).
 */
public class h {
    private final a d;
    private Uri b;
    private String c;

    private h(a type, Uri uri, String content) {
        this.d = type;
        this.b = uri;
        this.c = content;
    }

    /**
     * The first resource below the node: a media file, else an HTML resource, else an iframe resource; the one
     * found before stays.
     */
    public static h a(q node, h existing, com.applovin.impl.sdk.l sdk) {
        if (existing != null) return existing;
        q file = node.c(StringResolver.resolve(""));
        if (file != null && StringUtils.isValidString(file.c())) return new h(a.b, Uri.parse(file.c()), null);
        q html = node.c(StringResolver.resolve(""));
        if (html != null && StringUtils.isValidString(html.c())) return new h(a.d, null, html.c());
        q frame = node.c(StringResolver.resolve(""));
        if (frame != null && StringUtils.isValidString(frame.c())) return new h(a.c, Uri.parse(frame.c()), null);
        return null;
    }

    public a a() {
        return d;
    }

    public Uri b() {
        return b;
    }

    public String c() {
        return c;
    }

    public void a(Uri uri) {
        this.b = uri;
    }

    public void a(String content) {
        this.c = content;
    }

    /**
     * A file, an iframe, HTML.
     */
    public enum a {
        b, c, d
    }
}
