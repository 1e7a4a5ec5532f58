package com.bytedance.sdk.openadsdk.h;

/** Told when the music stream's volume changes. */
public interface f {
    void b(int volume);
}
