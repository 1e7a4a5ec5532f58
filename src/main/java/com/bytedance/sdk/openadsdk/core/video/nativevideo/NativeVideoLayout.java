package com.bytedance.sdk.openadsdk.core.video.nativevideo;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.core.d.o;
import com.bytedance.sdk.openadsdk.core.model.AdInfo;
import com.bytedance.sdk.openadsdk.core.video.renderview.RenderView;

import java.lang.ref.WeakReference;
import java.util.EnumSet;

/**
 * The view of a native video: the layout that the controller inflates, with the view that the video is drawn on,
 * which tells the controller of its surface. Its controls (play button, progress, loading, the end and network
 * layouts) are kept as state: the layout that would show them is named by a hidden name.
 */
public class NativeVideoLayout implements NativeVideoView {
    private final View root;
    private final TextureRenderView renderView;
    private final EnumSet<VideoFeature> features;
    private VideoPlaybackCallback callback;
    private ViewGroup.LayoutParams windowedParams;
    private boolean controlsShown;
    private boolean paused;
    private boolean loading;
    private boolean endShown;
    private boolean networkPromptShown;
    private boolean autoPlay;
    private long position;
    private long duration;
    private int percent;

    public NativeVideoLayout(Context context, View root, boolean controlsShown, EnumSet<VideoFeature> features,
            AdInfo ad, VideoPlaybackCallback callback) {
        this.root = root;
        this.controlsShown = controlsShown;
        this.features = features;
        this.callback = callback;
        renderView = new TextureRenderView(context);
        if (root instanceof ViewGroup) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -1);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            ((ViewGroup) root).addView(renderView, 0, params);
        }
    }

    /** The view that the video is drawn on; it tells the controller of its surface. */
    private class TextureRenderView extends TextureView implements RenderView, TextureView.SurfaceTextureListener {
        TextureRenderView(Context context) {
            super(context);
            setSurfaceTextureListener(this);
        }

        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            callback.onSurfaceTextureAvailable(NativeVideoLayout.this, surface);
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            callback.onSurfaceTextureDestroyed(NativeVideoLayout.this, surface);
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        }
    }

    public RenderView o() {
        return renderView;
    }

    public void a(VideoPlaybackCallback callback) {
        this.callback = callback;
    }

    /** Whether the video's surface is ready. */
    public boolean k() {
        return renderView.isAvailable();
    }

    /** The position and duration (ms) that the time shows. */
    public void a(long position, long duration) {
        this.position = position;
        this.duration = duration;
    }

    /** The progress (percent). */
    public void a(int percent) {
        this.percent = percent;
    }

    /** The position (ms) that the user seeks to. */
    public void a(long position) {
        this.position = position;
    }

    /** Shows the loading. */
    public void t() {
        loading = true;
    }

    /** Hides the loading. */
    public void w() {
        loading = false;
    }

    /** Hides the controls. */
    public void b() {
        controlsShown = false;
    }

    /** Shows the controls, with the extra ones where the layout has them. */
    public void c() {
        controlsShown = features.contains(VideoFeature.DEFAULT_CONTROLS);
    }

    /** Shows the controls only, or with the cover. */
    public void b(boolean show) {
        controlsShown = show;
    }

    /** The play button: paused or playing. */
    public void b(boolean paused, boolean animate) {
        this.paused = paused;
    }

    /** The controls shown or hidden. */
    public void a(boolean show, boolean animate) {
        controlsShown = show;
    }

    /** The controls on a view that became visible: shown when it has the focus. */
    public void a(boolean hasFocus, boolean show, boolean animate) {
        controlsShown = hasFocus && show;
    }

    /** Whether the controller may play on: on autoplay the play button is not shown. */
    public void c(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /** Whether a seek in the given player state starts over from a layout that shows the end. */
    public boolean b(int playerState) {
        return endShown;
    }

    /** Shows the end layout of the finished video. */
    public void a(AdInfo ad, WeakReference<Context> context, boolean showEnd) {
        endShown = showEnd;
    }

    /** Shows the prompt of a network that changed from Wi-Fi, before the video plays on. */
    public boolean a(int network, o video, boolean show) {
        networkPromptShown = show;
        return true;
    }

    /** Hides the network prompt. */
    public void q() {
        networkPromptShown = false;
    }

    /** Hides the end layout. */
    public void u() {
        endShown = false;
    }

    /** Hides what shows over the video before it plays: the end layout and the network prompt. */
    public void e() {
        endShown = false;
        networkPromptShown = false;
    }

    /** Back to the start: no progress. */
    public void d() {
        position = 0;
        percent = 0;
    }

    /** The render view's visibility. */
    public void c(int visibility) {
        renderView.setVisibility(visibility);
    }

    /** The layout's visibility. */
    public void d(int visibility) {
        root.setVisibility(visibility);
    }

    /** The video's size (px) that the render view takes. */
    public void c(int width, int height) {
        if (width > 0 && height > 0) {
            renderView.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
        }
    }

    /** Shows the layout in its container. */
    public void c(ViewGroup container) {
        if (root.getParent() == null) {
            container.addView(root, new ViewGroup.LayoutParams(-1, -1));
        }
    }

    /** Full screen: the container takes the whole window. */
    public void a(ViewGroup container) {
        windowedParams = container.getLayoutParams();
        container.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
    }

    /** Back from full screen: the container takes its size again. */
    public void b(ViewGroup container) {
        if (windowedParams != null) {
            container.setLayoutParams(windowedParams);
        }
    }

    /** The video is gone: the layout leaves its container. */
    public void g() {
        if (root.getParent() instanceof ViewGroup) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
    }
}
