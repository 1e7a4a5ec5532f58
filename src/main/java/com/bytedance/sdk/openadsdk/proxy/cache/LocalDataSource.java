package com.bytedance.sdk.openadsdk.proxy.cache;

import java.io.File;

/** The video cache: a DataSource whose files the proxy serves as cache type 1. */
public class LocalDataSource extends DataSource {

    public LocalDataSource(File cacheDir) {
        super(cacheDir);
    }
}
