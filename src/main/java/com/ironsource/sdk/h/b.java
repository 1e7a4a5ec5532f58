package com.ironsource.sdk.h;

/** The SDK's file cache: downloads files into a directory and keeps when each was stored in its metadata file. */
public final class b {

    public final d d;
    private final String a;

    public b(String cacheDir) {
        this.a = cacheDir;
        this.d = new d(cacheDir);
    }

    // Downloads the url into the cache under the file's name; the callback hears the result.
    public final void a(String fileName, String url, com.ironsource.sdk.k.c callback) {
        com.ironsource.sdk.k.b downloader = com.ironsource.sdk.k.b.a(a);
        downloader.a.a = new b$1(this, callback);
        downloader.a(new c(a, fileName), url);
    }
}
