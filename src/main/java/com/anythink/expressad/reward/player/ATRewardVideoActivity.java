package com.anythink.expressad.reward.player;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.anythink.expressad.foundation.campaign.CampaignEx;
import com.anythink.expressad.foundation.executor.ThreadPools;
import com.anythink.expressad.video.module.AnythinkContainerView;
import com.anythink.expressad.video.module.AnythinkVideoView;
import com.anythink.expressad.video.module.controller.SkipTimerController;
import com.anythink.expressad.video.module.listener.VideoEventListener;
import com.anythink.expressad.videocommon.cache.CampaignCacheManager;
import com.anythink.expressad.videocommon.cache.VideoCacheTask;
import com.anythink.expressad.videocommon.model.UnitConfig;

import java.io.File;
import java.util.List;

/**
 * The rewarded-video screen: plays the unit's first cached campaign in the video module and drives its
 * playback events through the module's controllers, which send the campaign's tracking URLs.
 */
public class ATRewardVideoActivity extends Activity {
    public static final String EXTRA_UNIT_ID = "unit_id";
    public static final String EXTRA_USER_KEY = "user_key";
    public static final String EXTRA_MUTE = "mute";
    public static final String EXTRA_PORTRAIT = "portrait";
    public static final String EXTRA_MULTI_AD = "multi_ad";
    public static final String EXTRA_HAS_PLAYABLE = "has_playable";
    public static final String EXTRA_RESERVE_WIDTH = "reserve_width";
    public static final String EXTRA_RESERVE_HEIGHT = "reserve_height";
    public static final String EXTRA_RESERVE_DURATION = "reserve_duration";
    public static final String EXTRA_EXTRA_DATA = "extra_data";

    /** Playback event codes of the video module: the close control's, and the close the controller makes of it. */
    public static final int EVENT_CLOSE_CLICK = 2;
    public static final int EVENT_CLOSE = 16;

    private SkipTimerController controller;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String unitId = getIntent().getStringExtra(EXTRA_UNIT_ID);
        List<CampaignEx> campaigns = CampaignCacheManager.getInstance().getCampaigns(unitId);
        if (campaigns == null || campaigns.isEmpty()) {
            finish();
            return;
        }
        CampaignEx campaign = campaigns.get(0);
        FrameLayout root = new FrameLayout(this);
        AnythinkVideoView videoView = new AnythinkVideoView(this);
        AnythinkContainerView containerView = new AnythinkContainerView(this);
        root.addView(videoView);
        root.addView(containerView);
        ImageView close = new ImageView(this);
        close.setId(android.R.id.closeButton);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        root.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        setContentView(root);
        VideoCacheTask cacheTask = new VideoCacheTask(this, campaign, ThreadPools.getCachedPool(),
                campaign.getRequestId());
        VideoEventListener listener = (code, arg) -> {
            if (code == EVENT_CLOSE) {
                finish();
            }
        };
        controller = new SkipTimerController(videoView, containerView, campaign,
                new UnitConfig(getIntent().getStringExtra(EXTRA_USER_KEY), 1), cacheTask, unitId,
                campaign.getRequestId(), 2, -1, listener, 1.0d,
                getIntent().getBooleanExtra(EXTRA_PORTRAIT, false) ? 1 : 2, false);
        close.setOnClickListener(v -> controller.logEvent(EVENT_CLOSE_CLICK, null));
        // the cached video when it is there, else the video's URL
        videoView.setVideoPath(new File(cacheTask.getFilePath()).isFile() ? cacheTask.getFilePath()
                : campaign.getVideoUrl(), controller);
        videoView.videoOperate(AnythinkVideoView.VIDEO_PLAY);
    }
}
