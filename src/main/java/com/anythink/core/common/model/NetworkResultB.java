package com.anythink.core.common.model;

import java.util.List;

/**
 * An own offer as a load returns it ({@link h}): its app, its offer type (1 an app that must not be installed yet, 2
 * one that must be), its code, and how long it stays fresh after its load.
 */
public class NetworkResultB extends h {
    protected String packageName = "";
    protected int type;
    protected int code;
    protected long loadTime;
    protected long expireSeconds;

    public boolean isExpired() {
        return expireSeconds > 0 && System.currentTimeMillis() - loadTime > expireSeconds * 1000;
    }

    public int getType() {
        return type;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getCode() {
        return code;
    }

    @Override
    public int c() {
        return format;
    }

    @Override
    public List b(j baseConfig) {
        return b((BaseConfig) baseConfig);
    }
}
