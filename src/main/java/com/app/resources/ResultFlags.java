package com.app.resources;

public interface ResultFlags {
    int FLAG_PRIMARY = 1;
    int FLAG_SECONDARY = 2;
}
