/*
 * Applies playback events to the video and container views (sound, alerts, end cards, click views
 * and the close control), then hands each event, possibly under a new code, to
 * ReportingVideoController for tracking and forwarding. The skipped field follows the skip state
 * reported by event 15 and gates the close control. A Timer started by some clicks reaches the
 * video view again after 3000 ms through a Handler. If either view is null, the instance is marked
 * invalid, which turns off the view handling here and the isValid-guarded reporting in the parent.
 */
package com.anythink.expressad.video.module.controller;

import android.os.Handler;
import android.view.View;

import com.anythink.expressad.foundation.campaign.CampaignEx;
import com.anythink.expressad.video.module.AnythinkContainerView;
import com.anythink.expressad.video.module.AnythinkVideoView;
import com.anythink.expressad.video.module.listener.VideoEventListener;
import com.anythink.expressad.videocommon.cache.VideoCacheTask;
import com.anythink.expressad.videocommon.model.UnitConfig;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Drives the video and container views for playback events, then passes the
 * events on for reporting.
 */
public final class SkipTimerController extends ReportingVideoController {
    public static final long skipDelayMillis = 3000L;

    private AnythinkContainerView containerView;
    private AnythinkVideoView videoView;
    /**
     * Created during construction, so it posts to the Looper of the constructing thread.
     * SkipTimerTask relies on it to get from the Timer thread back to that thread before touching
     * the view.
     */
    private Handler handler = new Handler();
    /**
     * Holds at most one pending SkipTimerTask. resetCache cancels and clears it before a new one
     * is scheduled.
     */
    private Timer timer;
    /**
     * Starts true when the video's skip time is 0. Each event 15 overwrites it with canSkip, and
     * passing the close threshold sets it true. While it is false, event 14 calls
     * closeVideoOperate(0, 1).
     */
    private boolean skipped = false;
    private int closeMode;
    /**
     * Position at or beyond which event 15 calls closeVideoOperate(0, 2). A negative value turns
     * this check off.
     */
    private int closeThreshold;

    public SkipTimerController(final AnythinkVideoView videoView, final AnythinkContainerView containerView,
                               final CampaignEx campaignEx, final UnitConfig unitSetting,
                               final VideoCacheTask playVideoTask,
                               final String unitId, final String myUuid, final int closeMode, final int closeThreshold,
                               final VideoEventListener listener, double playRate, final int playerViewOption, final boolean isBidCampaign) {

        super(campaignEx, unitSetting, playVideoTask, unitId, myUuid, listener, playRate, playerViewOption, isBidCampaign);
        this.videoView = videoView;
        this.containerView = containerView;
        this.closeMode = closeMode;
        this.closeThreshold = closeThreshold;
        if (videoView != null) {
            skipped = videoView.getVideoSkipTime() == 0;
        }

        // isValid belongs to the parent, so clearing it here also disables the parent's
        // isValid-guarded close and event 7 reports.
        if (videoView == null || containerView == null) {
            isValid = false;
        }
    }

    @Override
    public final void logEvent(int eventCode, final Object args) {
        // When the instance is invalid, no view calls are made, but super.logEvent still runs at
        // the end.
        if (isValid) {
            switch (eventCode) {
                case 10:
                    videoView.soundOperate(0, 2);
                    videoView.progressOperate(0, 2);
                    break;

                case 11:
                case 12:
                    videoView.videoOperate(3);
                    videoView.dismissAllAlert();
                    // End card type 3 keeps the video view visible under the end card; every other
                    // type hides it.
                    if (adData.getEndcardType() != 3) {
                        videoView.setVisibility(View.GONE);
                    } else {
                        videoView.setVisibility(View.VISIBLE);
                    }
                    containerView.showEndcard(adData.getEndcardType());
                    break;

                case 5:
                    // Switches to the other sound state
                    if ((args != null) && (args instanceof Integer)) {
                        // Example: an argument of 1 requests sound state 2; any other integer
                        // requests state 1.
                        int soundState = ((Integer) args).intValue() == 1 ? 2 : 1;
                        videoView.soundOperate(soundState, -1);
                    }
                    break;

                case 13:
                    videoView.closeVideoOperate(0, 2);
                    break;

                case 14:
                    if (!skipped) {
                        videoView.closeVideoOperate(0, 1);
                    }
                    break;

                case 15:
                    if ((args != null) && (args instanceof AnythinkVideoView.VideoInteractionInfo)) {
                        AnythinkVideoView.VideoInteractionInfo videoInteractionInfo = (AnythinkVideoView.VideoInteractionInfo) args;
                        final int videoInteractiveType = containerView.getVideoInteractiveType();
                        // A negative interactive type skips this check. Otherwise it is compared
                        // with the position: type 5 at position 7 shows click view 1 and calls
                        // soundOperate(0, 1).
                        if (videoInteractiveType >= 0) {
                            if(videoInteractionInfo.position >= videoInteractiveType) {
                                containerView.showVideoClickView(1);
                                videoView.soundOperate(0, 1);
                            }
                        }
                        skipped = videoInteractionInfo.canSkip;

                        // Example: with closeThreshold 10, position 12 and canSkip false, the
                        // close call runs. Because skipped was just reassigned from canSkip,
                        // setting it true here lasts only until the next event 15.
                        if (closeThreshold >= 0 && videoInteractionInfo.position >= closeThreshold) {
                            if (!skipped) {
                                videoView.closeVideoOperate(0, 2);
                                skipped = true;
                            }
                        }
                    }

                    break;
                case 8:
                    // The container's web alert takes priority. The video view's own alert is used
                    // only when showAlertWebView returns false.
                    if (containerView != null && containerView.showAlertWebView()) {
                        if (videoView != null) {
                            videoView.alertWebViewShowed();
                        }
                    } else if (videoView != null) {
                        videoView.showAlertView();
                    }
                    break;

                case 2:
                case 6:
                    videoView.dismissAllAlert();
                    videoView.videoOperate(3);
                    // The code is rewritten to 16 unless closeMode is 2 and no end card is
                    // showing; in that case the end card is shown and the code is kept. Either way
                    // the parent sends the close URLs, since it handles 2, 6 and 16 together.
                    if ((closeMode != 2) || (containerView.endCardShowing())) {
                        eventCode = 16;
                        break;
                    }
                    containerView.showEndcard(adData.getEndcardType());
                    break;

                case 1:
                    // A click while the end card is showing changes no views, but it still reaches
                    // the parent.
                    if (containerView.endCardShowing()) {
                        break;
                    }
                    // Only interactive types -2 and -1 react to a click; any other value leaves
                    // the views unchanged.
                    switch (containerView.getVideoInteractiveType()) {
                        case -2:
                            if (containerView.miniCardLoaded()) {
                                containerView.showVideoClickView(2);
                            }
                            break;

                        case -1:
                            // When the container is not on its last item, any pending timer is
                            // cancelled. On the last item, a new SkipTimerTask is scheduled 3000
                            // ms out after the old timer is cancelled.
                            if (!containerView.isLast()) {
                                containerView.showVideoClickView(-1);
                                videoView.soundOperate(0, 2);

                                resetCache();
                            } else {
                                containerView.showVideoClickView(1);
                                videoView.soundOperate(0, 1);

                                try {
                                    resetCache();
                                    timer = new Timer();
                                    SkipTimerTask skipTimerTask = new SkipTimerTask();
                                    timer.schedule(skipTimerTask, 3000);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            break;
                    }
                    break;
            }
        }
        // The parent receives the code after any rewrite above, so an event 2 or 6 may arrive
        // there as 16.
        super.logEvent(eventCode, args);
    }

    /**
     * Runs on the Timer's own thread and posts the close call through handler, so the view is
     * touched on the handler's thread. It checks videoView for null first.
     */
    private class SkipTimerTask extends TimerTask {
        @Override
        public final void run() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (videoView != null) {
                        videoView.closeVideoOperate(0, 2);
                    }
                }
            });
        }
    }

    /**
     * Cancels and drops the pending timer, if there is one. Exceptions from cancel are printed and
     * swallowed.
     */
    private void resetCache() {
        try {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startCacheTask() {
        try {
            resetCache();
            timer = new Timer();
            SkipTimerTask skipTimerTask = new SkipTimerTask();
            timer.schedule(skipTimerTask, 3000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
