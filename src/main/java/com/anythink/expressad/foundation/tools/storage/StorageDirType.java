package com.anythink.expressad.foundation.tools.storage;

/** The storage directories the reward loader writes to. */
public enum StorageDirType {
    HTML
}
