package com.bytedance.sdk.openadsdk.core.video.player;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.bytedance.sdk.openadsdk.core.video.d.d;
import com.bytedance.sdk.openadsdk.core.video.model.PlayParams;
import com.bytedance.sdk.openadsdk.utils.WeakHandler;

/**
 * The video player: an {@link MediaPlayer} that tells its controller's handler what happens, as the controller reads
 * it: 108 the duration, 109 the position, 302 the end, 303 an error (what, extra), 304 an info (what, extra),
 * 305 prepared, 306 a seek done, 308 a video that cannot be opened, 311 the video's size, 314 the preparation begun.
 */
public class MediaPlayerWrapper implements d {
    private static final int IDLE = 0;
    private static final int PREPARING = 1;
    private static final int PREPARED = 2;
    private static final int PLAYING = 3;
    private static final int PAUSED = 4;
    private static final int COMPLETED = 5;
    private static final int ERROR = 6;
    private static final int RELEASED = 7;

    private final WeakHandler handler;
    private final MediaPlayer player = new MediaPlayer();
    private int state = IDLE;
    private boolean startWhenPrepared;
    private long startPosition;
    private int bufferedPercent;

    public MediaPlayerWrapper(WeakHandler handler) {
        this.handler = handler;
        player.setOnPreparedListener(mp -> {
            state = PREPARED;
            send(305, 0, 0, null);
            if (startWhenPrepared) {
                startWhenPrepared = false;
                if (startPosition > 0) {
                    player.seekTo((int) startPosition);
                }
                start();
            }
        });
        player.setOnCompletionListener(mp -> {
            state = COMPLETED;
            send(302, 0, 0, null);
        });
        player.setOnErrorListener((mp, what, extra) -> {
            state = ERROR;
            send(303, what, extra, null);
            return true;
        });
        player.setOnInfoListener((mp, what, extra) -> {
            send(304, what, extra, null);
            return false;
        });
        player.setOnSeekCompleteListener(mp -> send(306, 0, 0, null));
        player.setOnVideoSizeChangedListener((mp, width, height) -> send(311, width, height, null));
        player.setOnBufferingUpdateListener((mp, percent) -> bufferedPercent = percent);
    }

    private void send(int what, int arg1, int arg2, Object obj) {
        handler.obtainMessage(what, arg1, arg2, obj).sendToTarget();
    }

    private void start() {
        player.start();
        state = PLAYING;
    }

    public MediaPlayer a() {
        return player;
    }

    /** Seeks to a position (ms). */
    public void a(long position) {
        if (l()) {
            player.seekTo((int) position);
        }
    }

    public void a(SurfaceTexture surface) {
        player.setSurface(new Surface(surface));
    }

    public void a(SurfaceHolder holder) {
        player.setDisplay(holder);
    }

    /** Mutes the sound, or gives it back. */
    public void a(boolean mute) {
        float volume = mute ? 0f : 1f;
        player.setVolume(volume, volume);
    }

    /** Opens the video to play; 308 when it cannot be opened. */
    public void a(PlayParams params) {
        try {
            player.reset();
            player.setDataSource(params.url);
            state = IDLE;
        } catch (Exception e) {
            state = ERROR;
            send(308, 0, 0, null);
        }
    }

    /**
     * Plays: from a position ({@code restart}), or on from where it stands; a video that is not prepared yet is
     * prepared first, then played from the position.
     */
    public void a(boolean restart, long position, boolean sound) {
        a(!sound);
        if (!l()) {
            startWhenPrepared = true;
            startPosition = position;
            if (state != PREPARING) {
                state = PREPARING;
                send(314, 0, 0, null);
                player.prepareAsync();
            }
            return;
        }
        if (restart && position >= 0) {
            player.seekTo((int) position);
        }
        start();
    }

    /** Pauses. */
    public void b() {
        if (state == PLAYING) {
            player.pause();
            state = PAUSED;
        }
    }

    /** Releases the player. */
    public void c() {
        player.release();
        state = RELEASED;
    }

    /** Plays on from a pause. */
    public void d() {
        if (state == PAUSED) {
            start();
        }
    }

    /** Tells the video's duration (108). */
    public void e() {
        send(108, 0, 0, n());
    }

    /** Tells the position while it plays (109). */
    public void f() {
        if (state == PLAYING) {
            send(109, 0, 0, o());
        }
    }

    @Override
    public boolean g() {
        return state == PLAYING;
    }

    @Override
    public boolean h() {
        return state == PREPARING;
    }

    @Override
    public boolean i() {
        return state == PAUSED;
    }

    @Override
    public boolean j() {
        return state == COMPLETED;
    }

    @Override
    public boolean l() {
        return state >= PREPARED && state <= COMPLETED;
    }

    /** Stops and forgets the video: the player is idle again. */
    public void m() {
        player.reset();
        state = IDLE;
    }

    /** The video's duration (ms); 0 before it is prepared. */
    public long n() {
        return l() ? player.getDuration() : 0;
    }

    /** The position (ms); 0 before the video is prepared. */
    public long o() {
        return l() ? player.getCurrentPosition() : 0;
    }

    /** How far the video is buffered (ms). */
    public long p() {
        return n() * bufferedPercent / 100;
    }
}
