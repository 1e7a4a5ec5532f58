package com.anythink.expressad.foundation.dirtree;

/** The kinds of cache directory the trees hold. */
public enum CacheDirType {
    ROOT, AD, IMAGE, CACHE, TEMP, HTML, FONT, JS, VIDEO, VIDEO_CACHE, VIDEO_TEMP, VIDEO_INDEX, REPORT_DIR,
    DEFAULT, MEDIA_FILE, RESOURCE_DISK, RESOURCE_FILE
}
