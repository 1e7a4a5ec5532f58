package com.anythink.expressad.video.signal;

import com.anythink.expressad.video.module.AnythinkVideoView;

/** The player's signals to its H5 page: bridge start, code, state, progress, data and error. */
public interface g {
    void a(int code);

    void a();

    void a(int mute, int sound, int width, int height);

    void a(Object data);

    void a(AnythinkVideoView.a progress);

    void a(int code, String message);
}
