package com.ironsource.sdk.k;

/** Told when a download is stored or fails. */
public interface c {
    void a(com.ironsource.sdk.h.c file);

    void a(com.ironsource.sdk.h.c file, com.ironsource.sdk.g.e error);
}
