package com.anythink.basead.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.anythink.basead.callback.CallbackRegistry;
import com.anythink.basead.click.ClickHandler;
import com.anythink.basead.click.ResourceCache;
import com.anythink.basead.model.EventMessage;
import com.anythink.basead.model.a;
import com.anythink.basead.model.g;
import com.anythink.core.common.model.NetworkInfo2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The full-screen video ad: it plays the offer's video from its cached file in the given orientation; a tap on the
 * video goes to the offer's click ({@link ClickHandler}), the close button ends the ad. What happens goes to the
 * listener registered under the start's callback key ({@link CallbackRegistry}).
 */
public class BaseAdActivity extends Activity {
    static final String EXTRA_KEY = "callbackKey";
    private static final Map<String, a> starts = new ConcurrentHashMap<>();

    private String key;
    private CallbackRegistry.Callback callback;

    public static void a(Context context, a params) {
        starts.put(params.d, params);
        Intent intent = new Intent(context, BaseAdActivity.class);
        intent.putExtra(EXTRA_KEY, params.d);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        key = getIntent().getStringExtra(EXTRA_KEY);
        final a params = key == null ? null : starts.get(key);
        CallbackRegistry.Callback listener = key == null ? null : CallbackRegistry.getInstance().getListener(key);
        if (params == null || params.c == null) {
            if (listener != null) {
                listener.onFailed(g.a("", "no offer to show"));
            }
            finish();
            return;
        }
        callback = listener;
        setRequestedOrientation(params.e == Configuration.ORIENTATION_LANDSCAPE
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        FrameLayout root = new FrameLayout(this);
        VideoView video = new VideoView(this);
        video.setVideoPath(ResourceCache.getFilePath(params.c.getVideoUrl()));
        video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (callback != null) {
                    callback.onPlayEnd();
                }
            }
        });
        video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onClick();
                }
                new ClickHandler(BaseAdActivity.this, (NetworkInfo2) params.g, params.c).click(new EventMessage(params.c.getRequestId(), ""));
            }
        });
        root.addView(video, new FrameLayout.LayoutParams(-1, -1, Gravity.CENTER));
        Button close = new Button(this);
        close.setText("Close");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        root.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        setContentView(root);

        video.start();
        if (callback != null && savedInstanceState == null) {
            callback.onShow();
            callback.onPlayStart();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing() && key != null) {
            starts.remove(key);
            if (callback != null) {
                callback.onClosed();
            }
        }
    }
}
