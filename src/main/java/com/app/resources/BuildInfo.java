package com.app.resources;

public final class BuildInfo {
    public static final boolean DEBUG_ENABLED = false;
    public static final String BUILD_TYPE = "release";
    public static final String PACKAGE_NAME = "com.tt.yui";
}
