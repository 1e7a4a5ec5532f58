package com.iab.omid.library.ironsrc.a;

/** Told the new volume. */
public interface c {
    void a(float volume);
}
