package com.bytedance.sdk.openadsdk.core.video.controller;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.app.resources.strings.StringDecoder;
import com.bytedance.sdk.openadsdk.core.SdkManager;
import com.bytedance.sdk.openadsdk.core.model.AdInfo;
import com.bytedance.sdk.openadsdk.core.video.model.PlayParams;
import com.bytedance.sdk.openadsdk.core.video.player.MediaPlayerWrapper;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.FullScreenListener;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoController;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoLayout;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoView;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.VideoPlaybackCallback;
import com.bytedance.sdk.openadsdk.core.video.renderview.RenderView;
import com.bytedance.sdk.openadsdk.core.video.util.VideoUtils;
import com.bytedance.sdk.openadsdk.core.widget.dialog.WidgetAction;
import com.bytedance.sdk.openadsdk.tracking.UrlMacroUtils;
import com.bytedance.sdk.openadsdk.utils.AppUtils;
import com.bytedance.sdk.openadsdk.utils.DimensionUtils;
import com.bytedance.sdk.openadsdk.utils.LogUtils;
import com.bytedance.sdk.openadsdk.utils.NetworkUtils;
import com.bytedance.sdk.openadsdk.utils.ResourceUtils;
import com.bytedance.sdk.openadsdk.utils.WeakHandler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractVideoController
        implements NativeVideoController, VideoPlaybackCallback, WeakHandler.WeakHandlerCallback {

    private MediaPlayerWrapper mediaPlayer;
    public final WeakReference<Context> contextRef;
    private int networkType;
    private final ViewGroup container;
    public final AdInfo videoModel;
    private int videoId;
    private boolean stopped;

    private long startTime;
    private long playDuration;
    private long currentPosition;

    private final WeakHandler handler;
    private long maxPosition;
    private ArrayList<Runnable> pendingTasks;
    private boolean surfaceReady;
    private NativeVideoLayout videoView;
    private final boolean isApi17;
    public long duration;
    private NativeVideoController.PlayCallback playCallback;
    private long seekPosition;
    private boolean started;
    private boolean initialized;
    private boolean autoPlayEnabled;
    private boolean muted;
    private boolean userPaused;
    private boolean playStarted;
    public Map<String, Object> extraInfo;
    public long prepareStartTime;
    public long prepareDuration;
    public boolean localSource;
    public boolean firstFrameShown;
    private boolean buffering;
    private boolean restoreEnabled;
    private boolean fullScreen;
    private long timeOffset;
    public long lastPosition;

    public AbstractVideoController(Context context, ViewGroup container, AdInfo videoModel) {
        handler = new WeakHandler(this);
        muted = false;
        autoPlayEnabled = true;
        fullScreen = false;
        initialized = false;
        started = false;
        stopped = false;
        restoreEnabled = true;
        prepareDuration = 0L;
        timeOffset = 0L;
        startTime = 0L;
        playDuration = 0L;
        currentPosition = 0L;
        maxPosition = 0L;
        userPaused = false;
        playStarted = false;
        networkType = 1;
        extraInfo = null;
        prepareStartTime = 0L;
        prepareDuration = 0L;
        localSource = false;
        firstFrameShown = false;
        buffering = false;
        networkType = NetworkUtils.c(context);
        this.container = container;
        this.contextRef = new WeakReference<Context>(context);
        this.videoModel = videoModel;
        initPlayerView(context);
        videoId = AppUtils.d(videoModel.S());
        isApi17 = Build.VERSION.SDK_INT >= 17;
    }

    private final Runnable playTask = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null) {
                mediaPlayer.e();
            }
        }
    };

    private void scheduleTimeout() {
        int delayMillis;
        int playType = getPlayType();
        if (playType == 2 || playType == 1) {
            delayMillis = SdkManager.h().t() * 1000;
        } else if (playType == 3) {
            delayMillis = SdkManager.h().f(String.valueOf(videoId));
        } else {
            delayMillis = 5;
        }
        handler.removeCallbacks(timeoutTask);
        handler.postDelayed(timeoutTask, delayMillis);
    }

    private final Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            if (playCallback != null) {
                playCallback.a();
            }
        }
    };

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null) {
                if (duration <= 0) {
                    mediaPlayer.e();
                }
                mediaPlayer.f();
            }
            handler.postDelayed(this, 200);
        }
    };

    private void startProgressTimer() {
        stopProgressTimer();
        handler.postDelayed(progressTask, 800);
    }

    private void stopProgressTimer() {
        handler.removeCallbacks(progressTask);
    }

    private boolean isContextAlive() {
        return contextRef != null && contextRef.get() != null;
    }

    private void runPendingTasks() {
        if (pendingTasks != null && !pendingTasks.isEmpty()) {
            ArrayList<Runnable> tasks = new ArrayList<Runnable>(pendingTasks);
            for (Runnable task : tasks) {
                task.run();
            }
            pendingTasks.clear();
        }
    }

    private final BroadcastReceiver screenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctx, Intent intent) {
            String action = intent.getAction();
            if (StringDecoder.decode("").equals(action)) {
                pause();
            } else if (StringDecoder.decode("").equals(action)) {
                handleNetworkChange(ctx);
            }
        }
    };

    private void reportTracking() {
        if (this.videoModel != null) {
            List<String> urls = this.videoModel.L();
            SdkManager.g().a(UrlMacroUtils.replaceMacrosWithConfig(urls, true, this.videoModel));
        }
    }

    // Returns true when the render view size should be left unchanged.
    private boolean isPlayerReady() throws Throwable {
        if (contextRef == null || contextRef.get() == null || getRenderView() == null || mediaPlayer == null
                || mediaPlayer.a() == null) {
            return true;
        }
        if (this.videoModel != null && this.videoModel.z() == null && this.videoModel.l() != 1) {
            return false;
        }
        return true;
    }

    private void adjustAspectRatio() {
        String label = StringDecoder.decode("");
        try {
            LogUtils.c(label, StringDecoder.decode("") + videoModel.n());
            if (isPlayerReady()) {
                return;
            }
            LogUtils.c(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            int[] safeArea = DimensionUtils.b(SdkManager.a());
            MediaPlayer player = mediaPlayer.a();
            int pageType = videoModel.T();
            boolean isVertical = pageType == 15;
            float widthLimit = safeArea[0];
            float heightLimit = safeArea[1];
            float videoWidth = player.getVideoWidth();
            float videoHeight = player.getVideoHeight();
            if (!isVertical ? videoWidth < videoHeight : videoWidth > videoHeight) {
                if (isVertical) {
                    LogUtils.b(StringDecoder.decode(""),
                            StringDecoder.decode(""));
                    setLayoutSize(widthLimit, heightLimit, videoWidth, videoHeight, true);
                    return;
                } else {
                    LogUtils.b(StringDecoder.decode(""),
                            StringDecoder.decode(""));
                    setLayoutSize(widthLimit, heightLimit, videoWidth, videoHeight, false);
                    return;
                }
            }
            float videoRatio = videoWidth / videoHeight;
            float displayRatio = widthLimit / heightLimit;
            boolean adjusted = false;
            LogUtils.b(StringDecoder.decode(""),
                    StringDecoder.decode("") + heightLimit + StringDecoder.decode("") + widthLimit);
            LogUtils.b(StringDecoder.decode(""),
                    StringDecoder.decode("") + videoHeight + StringDecoder.decode("") + videoWidth);
            LogUtils.b(StringDecoder.decode(""),
                    StringDecoder.decode("") + videoRatio
                            + StringDecoder.decode("") + displayRatio
                            + StringDecoder.decode("") + 0.5625f
                            + StringDecoder.decode("") + 1.7777778f);
            if (!isVertical) {
                if (displayRatio > 1.7777778f && videoRatio == 1.7777778f) {
                    videoHeight = 9.0f * widthLimit / 16.0f;
                    videoWidth = widthLimit;
                    adjusted = true;
                }
            } else if (displayRatio < 0.5625f && videoRatio == 0.5625f) {
                videoWidth = 9.0f * heightLimit / 16.0f;
                videoHeight = heightLimit;
                adjusted = true;
            }
            LogUtils.c(StringDecoder.decode(""),
                    StringDecoder.decode("") + videoHeight + StringDecoder.decode("") + videoWidth);
            if (adjusted) {
                widthLimit = videoWidth;
                heightLimit = videoHeight;
            } else {
                LogUtils.c(StringDecoder.decode(""),
                        StringDecoder.decode("") + heightLimit + StringDecoder.decode("") + widthLimit);
            }
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int)widthLimit, (int)heightLimit);
            lp.addRule(13);
            if (getRenderView() != null) {
                if (getRenderView() instanceof TextureView) {
                    ((TextureView)getRenderView()).setLayoutParams(lp);
                } else if (getRenderView() instanceof SurfaceView) {
                    ((SurfaceView)getRenderView()).setLayoutParams(lp);
                }
                ViewGroup.LayoutParams params = container.getLayoutParams();
                if (params != null) {
                    params.height = (int)heightLimit;
                    params.width = (int)widthLimit;
                    container.setLayoutParams(params);
                }
            }
            LogUtils.b(StringDecoder.decode(""),
                    StringDecoder.decode(""));
        } catch (Throwable t) {
            LogUtils.c(StringDecoder.decode(""),
                    StringDecoder.decode(""), t);
        }
    }

    private void applyDefaultSize() {
        try {
            if (contextRef != null && contextRef.get() != null && getRenderView() != null && mediaPlayer != null
                    && mediaPlayer.a() != null && videoModel != null) {
                int pageType = videoModel.T();
                boolean isVertical = pageType == 15;
                int[] safeArea = DimensionUtils.b(SdkManager.a());
                float widthLimit = safeArea[0];
                float heightLimit = safeArea[1];
                MediaPlayer player = mediaPlayer.a();
                int videoWidth = player.getVideoWidth();
                int videoHeight = player.getVideoHeight();
                setLayoutSize(widthLimit, heightLimit, videoWidth, videoHeight, isVertical);
                LogUtils.b(StringDecoder.decode(""),
                        StringDecoder.decode(""));
            }
        } catch (Throwable t) {
            LogUtils.a(StringDecoder.decode(""),
                    StringDecoder.decode(""), t);
        }
    }

    private RenderView getRenderView() {
        if (contextRef == null || contextRef.get() == null || videoView == null) {
            return null;
        }
        return videoView.o();
    }

    private void resetPlayer() {
        if (videoView != null) {
            videoView.c(0);
            videoView.a(false, false);
            videoView.b(false);
            videoView.b();
            videoView.d();
        }
    }

    public static long setStartTime(AbstractVideoController controller, long startTime) {
        return controller.startTime = startTime;
    }

    public static NativeVideoLayout getVideoView(AbstractVideoController controller) {
        return controller.videoView;
    }

    private void setLayoutSize(float widthLimit, float heightLimit, float videoWidth, float videoHeight,
            boolean isVertical) {
        try {
            LogUtils.b(StringDecoder.decode(""),
                    StringDecoder.decode("") + widthLimit + StringDecoder.decode("") + heightLimit);
            LogUtils.b(StringDecoder.decode(""),
                    StringDecoder.decode("") + videoHeight + StringDecoder.decode("") + videoWidth);

            if (videoWidth <= 0 || videoHeight <= 0) {
                videoWidth = videoModel.B().c();
                videoHeight = videoModel.B().b();
            }

            if (videoHeight <= 0 || videoWidth <= 0) {
                return;
            }

            RelativeLayout.LayoutParams lp = null;
            if (isVertical) {
                if (videoWidth < videoHeight) {
                    return;
                }
                LogUtils.b(StringDecoder.decode(""),
                        StringDecoder.decode(""));
                int lpW = (int)widthLimit;
                int lpH = (int)(widthLimit * videoHeight / videoWidth);
                lp = new RelativeLayout.LayoutParams(lpW, lpH);
                lp.addRule(13);
            } else {
                if (videoWidth > videoHeight) {
                    return;
                }
                LogUtils.b(StringDecoder.decode(""),
                        StringDecoder.decode(""));
                int lpW = (int)(heightLimit * videoWidth / videoHeight);
                int lpH = (int)heightLimit;
                lp = new RelativeLayout.LayoutParams(lpW, lpH);
                lp.addRule(13);
            }
            if (getRenderView() != null) {
                if (getRenderView() instanceof TextureView) {
                    ((TextureView)getRenderView()).setLayoutParams(lp);
                } else if (getRenderView() instanceof SurfaceView) {
                    ((SurfaceView)getRenderView()).setLayoutParams(lp);
                }
            }
        } catch (Throwable t) {
            LogUtils.a(StringDecoder.decode(""),
                    StringDecoder.decode(""), t);
        }
    }

    private void updatePlaybackPosition(long position, long duration) {
        currentPosition = position;
        this.duration = duration;
        videoView.a(position, duration);
        int percent = VideoUtils.a(position, duration);
        videoView.a(percent);
        try {
            if (playCallback != null) {
                playCallback.a(position, duration);
            }
        } catch (Throwable t) {
            LogUtils.c(StringDecoder.decode(""),
                    StringDecoder.decode(""), t);
        }
    }

    private void seekPlayer(long targetPosition, boolean forceReset) {
        if (mediaPlayer == null) {
            return;
        }
        if (forceReset) {
            resetPlayer();
        }
        mediaPlayer.a(targetPosition);
    }

    @SuppressLint("InflateParams")
    private void initPlayerView(Context context) {
        EnumSet<NativeVideoView.VideoFeature> features = EnumSet.noneOf(NativeVideoView.VideoFeature.class);
        features.add(NativeVideoView.VideoFeature.DEFAULT_CONTROLS);
        features.add(NativeVideoView.VideoFeature.EXTRA_CONTROLS);
        videoView = new NativeVideoLayout(context.getApplicationContext(),
                LayoutInflater.from(context.getApplicationContext()).inflate(
                        ResourceUtils.f(context, StringDecoder.decode("")),
                        null, false),
                true, features, videoModel, this);
        videoView.a(this);
    }

    public static void onNetworkChanged(AbstractVideoController controller, Context context) {
        controller.handleNetworkChange(context);
    }

    private void runOrPostWhenReady(Runnable task) {
        if (task == null) {
            return;
        }
        if (!videoView.k() || !surfaceReady) {
            postPending(task);
            return;
        }
        task.run();
    }

    private void startPlayback(String url) throws Exception {
        if (mediaPlayer != null) {
            PlayParams params = new PlayParams();
            params.url = url;
            if (videoModel != null) {
                if (videoModel.B() != null) {
                    params.extra = videoModel.B().k();
                }
                params.videoId = String.valueOf(AppUtils.d(videoModel.S()));
            }
            params.type = 1;
            this.mediaPlayer.a(params);
        }
        startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(url)) {
            videoView.d(8);
            videoView.d(0);
            runOrPostWhenReady(new Runnable() {
                @Override
                public void run() {
                    setStartTime(AbstractVideoController.this, System.currentTimeMillis());
                    getVideoView(AbstractVideoController.this).c(0);
                    if (getMediaPlayer(AbstractVideoController.this) != null
                            && getCurrentPosition(AbstractVideoController.this) == 0) {
                        getMediaPlayer(AbstractVideoController.this).a(true, 0L, !isMuted(AbstractVideoController.this));
                    } else if (getMediaPlayer(AbstractVideoController.this) != null) {
                        getMediaPlayer(AbstractVideoController.this).a(true, getCurrentPosition(AbstractVideoController.this),
                                !isMuted(AbstractVideoController.this));
                    }
                    if (getHandler(AbstractVideoController.this) != null) {
                        getHandler(AbstractVideoController.this).postDelayed(getPlayTask(AbstractVideoController.this), 100L);
                    }
                    startProgress(AbstractVideoController.this);
                }
            });
        }
    }

    public static MediaPlayerWrapper getMediaPlayer(AbstractVideoController controller) {
        return controller.mediaPlayer;
    }

    private void onPlayCompleted(int what) {
        if (!isContextAlive()) {
            return;
        }
        if (videoView == null) {
            return;
        }
        handler.removeCallbacks(timeoutTask);
        videoView.w();
        long now = System.currentTimeMillis();
        playDuration = now - startTime;
        if (playCallback != null) {
            playCallback.a(playDuration, VideoUtils.a(currentPosition, duration));
        }
        if (AppUtils.c(videoModel)) {
            videoView.a(videoModel, contextRef, true);
        }
        if (!initialized) {
            onPlayStart();
            initialized = true;
            updatePlaybackPosition(duration, duration);
            currentPosition = duration;
            maxPosition = duration;
        }
        playStarted = true;
    }


    private void handleNetworkChange(Context context) {
        if (!isContextAlive()) {
            return;
        }
        int current = NetworkUtils.c(context);
        if (networkType == current) {
            return;
        }
        if (!stopped) {
            switchNetworkMode(2);
        }
        networkType = current;
    }

    private void postPending(Runnable runnable) {
        if (pendingTasks == null) {
            pendingTasks = new ArrayList<Runnable>();
        }
        pendingTasks.add(runnable);
    }

    public static long getCurrentPosition(AbstractVideoController controller) {
        return controller.currentPosition;
    }

    private boolean canOperate(int playerState) {
        return videoView.b(playerState);
    }

    private boolean switchNetworkMode(int targetNetwork) {
        int currentNetwork = NetworkUtils.c(SdkManager.a());
        if (currentNetwork == 4 || currentNetwork == 0) {
            if (currentNetwork == 4) {
                userPaused = false;
                if (videoView != null) {
                    videoView.q();
                }
            }
        } else {
            pause();
            userPaused = true;
            stopped = false;
            if (videoView != null && videoModel != null) {
                return videoView.a(targetNetwork, videoModel.B(), true);
            }
        }
        return true;
    }

    public static boolean isMuted(AbstractVideoController controller) {
        return controller.muted;
    }

    public static WeakHandler getHandler(AbstractVideoController controller) {
        return controller.handler;
    }

    public static Runnable getPlayTask(AbstractVideoController controller) {
        return controller.playTask;
    }

    public static void startProgress(AbstractVideoController controller) {
        controller.startProgressTimer();
    }

    private void setFullScreenState(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    private WeakReference<FullScreenListener> listenerRef;

    public static NativeVideoController.PlayCallback getPlayCallback(AbstractVideoController controller) {
        return controller.playCallback;
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.g();
    }

    public Map<String, Object> getExtraInfo() {
        Map<String, Object> merged = new HashMap<String, Object>();
        if (extraInfo != null) {
            for (Map.Entry<String, Object> entry : extraInfo.entrySet()) {
                merged.put(entry.getKey(), entry.getValue());
            }
        }
        Map<String, Object> videoInfo = AppUtils.a(prepareDuration, videoModel, getPlayerWrapper());
        if (videoInfo != null) {
            for (Map.Entry<String, Object> entry : videoInfo.entrySet()) {
                merged.put(entry.getKey(), entry.getValue());
            }
        }
        return merged;
    }

    public Map<String, Object> getAdInfo() {
        Map<String, Object> merged = new HashMap<String, Object>();
        Map<String, Object> videoInfo = AppUtils.a(videoModel, getMediaDuration(), getPlayerWrapper());
        if (videoInfo != null) {
            for (Map.Entry<String, Object> entry : videoInfo.entrySet()) {
                merged.put(entry.getKey(), entry.getValue());
            }
        }
        if (extraInfo != null) {
            for (Map.Entry<String, Object> entry : extraInfo.entrySet()) {
                merged.put(entry.getKey(), entry.getValue());
            }
        }
        return merged;
    }

    public abstract int getPlayType();


    public void setOrientation(int orientation) {
        if (!isContextAlive()) {
            return;
        }
        boolean isLandscape = orientation == 0 || orientation == 8;
        Context context = contextRef.get();
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        try {
            activity.setRequestedOrientation(orientation);
        } catch (Throwable ignored) {
        }
        if (isLandscape) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public abstract void onVideoSizeChanged(int width, int height);

    @Override
    public void onPositionChanged(long position) {
        currentPosition = position;
        maxPosition = maxPosition > position ? maxPosition : position;
    }

    @Override
    public void handleMessage(Message msg) {
        if (videoView == null || msg == null || contextRef == null || contextRef.get() == null) {
            return;
        }
        switch (msg.what) {
            case 108:
                if (msg.obj instanceof Long && ((Long)msg.obj) > 0) {
                    duration = (Long)msg.obj;
                    break;
                }
                break;
            case 109:
                if (msg.obj instanceof Long) {
                    currentPosition = (Long)msg.obj;
                    maxPosition = maxPosition > currentPosition ? maxPosition : currentPosition;
                    updatePlaybackPosition(currentPosition, duration);
                    break;
                }
                break;
            case 302:
                onPlayCompleted(msg.what);
                break;
            case 303:
                onVideoSizeChanged(msg.arg1, msg.arg2);
                handler.removeCallbacks(timeoutTask);
                if (videoView != null) {
                    videoView.w();
                }
                if (playCallback != null) {
                    playCallback.b(playDuration, VideoUtils.a(currentPosition, duration));
                }
                break;
            case 304:
                int arg = msg.arg1;
                if (videoView != null) {
                    if (arg == 3 || arg == 702) {
                        videoView.w();
                        handler.removeCallbacks(timeoutTask);
                        buffering = false;
                    } else if (arg == 701) {
                        videoView.t();
                        scheduleTimeout();
                        buffering = true;
                    }
                }
                if (isApi17 && arg == 3 && !started) {
                    prepareDuration = SystemClock.elapsedRealtime() - prepareStartTime;
                    if (playCallback != null) {
                        playCallback.b();
                    }
                    onFirstFrameRendered();
                    reportTracking();
                    started = true;
                    firstFrameShown = true;
                }
                break;
            case 305:
                if (handler != null) {
                    handler.removeCallbacks(timeoutTask);
                }
                if (!isApi17 && !started) {
                    prepareDuration = SystemClock.elapsedRealtime() - prepareStartTime;
                    onPlayerPrepared();
                    started = true;
                }
                if (videoView != null) videoView.w();
                break;
            case 306:
                handler.removeCallbacks(timeoutTask);
                if (videoView != null) videoView.w();
                break;
            case 308:
                onVideoSizeChanged(308, 0);
                break;
            case 311:
                if (videoModel != null && videoModel.j() == 0) {
                    applyDefaultSize();
                } else {
                    adjustAspectRatio();
                }
                break;
            case 314:
                prepareStartTime = SystemClock.elapsedRealtime();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSeekComplete(NativeVideoView view, int playerState) {
        if (mediaPlayer == null) {
            return;
        }
        startProgressTimer();
        seekPlayer(seekPosition, canOperate(playerState));
    }

    @Override
    public void onProgressChanged(NativeVideoView view, int progress, boolean fromUser) {
        if (!isContextAlive()) {
            return;
        }
        Context context = contextRef.get();
        int resMaxUnit = ResourceUtils.l(context, StringDecoder.decode(""));
        long target = (long)(progress * duration * 1.0f / resMaxUnit);
        if (duration > 0) {
            seekPosition = (int) target;
        } else {
            seekPosition = 0;
        }
        if (videoView != null) {
            videoView.a(seekPosition);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(NativeVideoView view, SurfaceTexture surface) {
        surfaceReady = true;
        if (mediaPlayer == null) {
            return;
        }
        mediaPlayer.a(surface);
        runPendingTasks();
    }

    @Override
    public void onSurfaceHolderCreated(NativeVideoView view, SurfaceHolder holder) {
        surfaceReady = true;
        if (mediaPlayer == null) {
            return;
        }
        mediaPlayer.a(holder);
        runPendingTasks();
    }

    @Override
    public void onSurfaceHolderChanged(NativeVideoView view, SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void onPlayClick(NativeVideoView view, View container) {
        if (mediaPlayer == null || !isContextAlive()) {
            return;
        }
        if (mediaPlayer.g()) {
            pause();
            videoView.b(true, false);
            videoView.c();
        } else if (!mediaPlayer.i()) {
            if (videoView != null) {
                videoView.c(this.container);
            }
            resumeFrom(currentPosition);
            if (videoView != null) {
                videoView.b(false, false);
            }
        } else {
            stop();
            if (videoView != null) {
                videoView.b(false, false);
            }
        }
    }

    public void onViewClick(NativeVideoView view, View container, boolean state) {
    }

    @Override
    public void onVisibilityChanged(NativeVideoView view, View container, boolean visible, boolean hasFocus) {
        if (autoPlayEnabled) {
            pause();
        }
        if (visible) {
            if (!autoPlayEnabled && !isMediaReady()) {
                videoView.b(!isPlaying(), false);
                videoView.a(hasFocus, true, false);
            }
        }
        if (mediaPlayer != null && mediaPlayer.g()) {
            videoView.c();
            videoView.b();
        } else {
            videoView.c();
        }
    }

    @Override
    public void setPlayCallback(NativeVideoController.PlayCallback callback) {
        this.playCallback = callback;
    }

    @Override
    public void setProgressListener(NativeVideoController.VideoProgressListener listener) {
    }

    @Override
    public void setFullScreenListener(FullScreenListener listener) {
        listenerRef = new WeakReference<FullScreenListener>(listener);
    }

    @Override
    public void onWidgetAction(WidgetAction action, String url) {
        switch (action) {
            case PAUSE_VIDEO:
                pause();
                break;
            case RELEASE_VIDEO:
                closeVideo(true);
                break;
            case CONTINUE_VIDEO:
                stop();
                userPaused = false;
                stopped = true;
                break;
            default:
                break;
        }
    }

    @Override
    public void setExtraInfo(Map<String, Object> info) {
        extraInfo = info;
    }

    @Override
    public void closeVideo(boolean b) {
        release();
    }

    @Override
    public void setTimeOffset(long offset) {
        timeOffset = offset;
    }

    @Override
    public boolean
    play(String url, String videoUrl, int width, int height, List<String> list, String extra, long position, boolean mute) {
        String message = StringDecoder.decode("") + url;
        LogUtils.b(StringDecoder.decode(""), message);
        if (TextUtils.isEmpty(url)) {
            LogUtils.e(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            return false;
        }
        onProgressTick();
        localSource = !url.startsWith(StringDecoder.decode(""));
        muted = mute;
        if (position > 0) {
            currentPosition = position;
            maxPosition = maxPosition > position ? maxPosition : position;
        }
        if (videoView != null) {
            videoView.e();
            videoView.d();
            videoView.c(width, height);
            videoView.c(container);
        }
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayerWrapper(handler);
        }
        playDuration = 0;
        try {
            startPlayback(url);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public abstract void onPlayStart();

    @Override
    public void setBufferChanged(NativeVideoView view, int playerState) {
        if (mediaPlayer != null) {
            stopProgressTimer();
        }
        if (videoView != null) {
            videoView.c();
        }
    }

    @Override
    public void onSurfaceTextureDestroyed(NativeVideoView view, SurfaceTexture surface) {
        surfaceReady = false;
    }

    @Override
    public void onSurfaceHolderDestroyed(NativeVideoView view, SurfaceHolder holder) {
        surfaceReady = false;
    }

    @Override
    public void onFullScreenClick(NativeVideoView v, View container) {
        toggleFullScreen(v, container, false, false);
    }
    public void toggleFullScreen(NativeVideoView v, View container, boolean lock, boolean forceEnter) {
        if (!isContextAlive()) {
            return;
        }
        setFullScreenState(!fullScreen);
        if (!(contextRef.get() instanceof Activity)) {
            LogUtils.b(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            return;
        }
        if (fullScreen) {
            setOrientation(lock ? 8 : 0);
            if (videoView != null) {
                videoView.a(this.container);
                videoView.b(false);
            }
        } else {
            setOrientation(1);
            if (videoView != null) {
                videoView.b(this.container);
                videoView.b(false);
            }
        }
        FullScreenListener listener = listenerRef != null ? listenerRef.get() : null;
        if (listener != null) {
            listener.a(fullScreen);
        }
    }

    @Override
    public void setAutoPlayEnabled(boolean enabled) {
        autoPlayEnabled = enabled;
        videoView.c(enabled);
    }

    public abstract void onPauseVideo();

    @Override
    public void setDuration(long duration) {
        this.duration = duration;
    }

    @Override
    public void onRefreshClick(NativeVideoView view, View container) {
        if (videoView != null) {
            videoView.g();
        }
        closeVideo(true);
    }

    @Override
    public void setMuted(boolean muted) {
        this.muted = muted;
        if (mediaPlayer != null) {
            mediaPlayer.a(muted);
        }
    }

    public abstract void onResumeVideo();

    public void resumeFrom(long targetPosition) {
        currentPosition = targetPosition;
        maxPosition = maxPosition > targetPosition ? maxPosition : targetPosition;
        if (videoView != null) {
            videoView.e();
        }
        if (mediaPlayer != null) {
            mediaPlayer.a(true, currentPosition, !muted);
            startProgressTimer();
        }
    }

    @Override
    public void onBackClick(NativeVideoView view, View container) {
        if (fullScreen) {
            setFullScreenState(false);
            if (videoView != null) {
                videoView.b(this.container);
            }
            setOrientation(1);
        } else {
            closeVideo(true);
        }
    }

    @Override
    public void setPlayStarted(boolean played) {
        playStarted = played;
    }

    public abstract void onFirstFrameRendered();

    @Override
    public void onPlayerTap(NativeVideoView view, View container) {
        onViewClick(view, container, false);
    }

    @Override
    public void setReady(boolean ready) {
    }

    public abstract void onProgressTick();

    @Override
    public void onVideoTouch(NativeVideoView view, View container) {

    }

    @Override
    public void setRestoreEnabled(boolean enabled) {
        restoreEnabled = enabled;
    }

    public abstract void onPlayerPrepared();

    @Override
    public void reset() {
        if (videoView != null) {
            videoView.b();
            videoView.e();
        }
        if (videoView != null) {
            videoView.u();
        }
        resumeFrom(-1);
        if (mediaPlayer != null) {
            mediaPlayer.m();
        }
    }

    @Override
    public void pause() {
        lastPosition = getCurrentTime();
        if (mediaPlayer != null) {
            mediaPlayer.b();
        }
        if (!initialized && started) {
            onPauseVideo();
        }
    }

    @Override
    public void resume() {
        if (mediaPlayer != null) {
            mediaPlayer.d();
        }
    }

    @Override
    public void stop() {
        if (videoView != null) {
            videoView.e();
            videoView.q();
            videoView.u();
        }
        if (mediaPlayer != null) {
            mediaPlayer.a(false, currentPosition, !muted);
            startProgressTimer();
        }
        if (!initialized && started) {
            onResumeVideo();
        }
    }

    @Override
    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.c();
            mediaPlayer = null;
        }
        if (videoView != null) {
            videoView.g();
        }
        if (handler != null) {
            handler.removeCallbacks(timeoutTask);
            handler.removeCallbacks(playTask);
            handler.removeCallbacksAndMessages(null);
            stopProgressTimer();
        }
        playCallback = null;
    }

    @Override
    public void destroy() {
        release();
    }

    @Override
    public long getPlayPosition() {
        return currentPosition;
    }

    @Override
    public long getMediaDuration() {
        return getPlayerWrapper() == null ? 0 : getPlayerWrapper().n();
    }

    @Override
    public long getCurrentTime() {
        if (mediaPlayer == null) {
            return 0;
        }
        return mediaPlayer.o() + timeOffset;
    }

    @Override
    public long getBufferedTime() {
        if (mediaPlayer == null) {
            return 0;
        }
        return mediaPlayer.p() + timeOffset;
    }

    @Override
    public int getProgressPercent() {
        return VideoUtils.a(maxPosition, duration);
    }

    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public boolean isUserPaused() {
        return userPaused;
    }

    @Override
    public MediaPlayerWrapper getPlayerWrapper() {
        return mediaPlayer;
    }

    @Override
    public NativeVideoLayout getVideoView() {
        return videoView;
    }

    @Override
    public boolean isPlayStarted() {
        return playStarted;
    }

    @Override
    public boolean isBuffering() {
        return buffering;
    }

    public void tryResume() {
        if (!initialized && started) {
            onResumeVideo();
        }
    }

    public boolean isMediaReady() {
        return mediaPlayer != null && mediaPlayer.l();
    }
}
