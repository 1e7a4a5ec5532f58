/*
 * Sends campaign tracking URLs as playback events arrive, then forwards each event to the
 * listener, sometimes under a changed code. logEvent is the single entry point. It matches the
 * event code, uses one-shot boolean fields so that each kind of report goes out once per instance,
 * and passes the campaign data and request id held by the parent class to TrackingUtils. Event 15
 * carries the playback position, which drives the timed URLs, the position-keyed URLs and the
 * play-ratio check that rewrites the code to 17.
 */
package com.anythink.expressad.video.module.controller;

import com.anythink.expressad.foundation.campaign.CampaignEx;
import com.anythink.expressad.foundation.init.AppContext;
import com.anythink.expressad.foundation.util.Logger2;
import com.anythink.expressad.video.module.AnythinkVideoView;
import com.anythink.expressad.video.module.listener.VideoEventListener;
import com.anythink.expressad.video.module.tracking.TrackingUtils;
import com.anythink.expressad.videocommon.cache.VideoCacheManager;
import com.anythink.expressad.videocommon.cache.VideoCacheTask;
import com.anythink.expressad.videocommon.model.UnitConfig;
import com.app.resources.StringResolver;

import java.util.Map;

/**
 * Reports video playback events to the campaign's tracking URLs before
 * passing them on to the listener.
 */
public class ReportingVideoController extends VideoAdUnit {
    /**
     * Position-keyed URLs taken from the campaign's status map, and loaded only when the unit is
     * valid. sendMappedUrls removes each entry once it is sent, so each URL fires at most once.
     */
    private Map<Integer, String> progressUrls;
    private boolean progressThresholdReached = false;
    /**
     * Fraction of the total duration at which event 15 is rewritten to 17, once. For example, 0.8
     * of a 30-unit duration gives a threshold of 24.
     */
    public double playRatio = 1D;
    private int lastPosition = -1;
    /**
     * Guards the close URLs, so that codes 2, 6 and 16 together send them at most once.
     */
    private boolean completeReported;

    /**
     * Each of these flags lets one report go out only the first time: tertiary URLs for event 7
     * with argument 1, secondary URLs for argument 2, and the list URLs on the first event 15.
     */
    private boolean resumeReported;
    private boolean startReported2;
    private boolean endCardReported;

    public ReportingVideoController(final CampaignEx campaignEx, final UnitConfig unitSetting, final VideoCacheTask task,
                                    final String unitId, final String myUuid, final VideoEventListener listener, double playRate, final int playerViewOption, final boolean isBidCampaign) {

        super(campaignEx, task, unitSetting, unitId, myUuid, listener, playerViewOption, isBidCampaign);

        // If the unit is invalid, progressUrls stays null and sendMappedUrls then returns without
        // sending anything.
        if (isValid) {
            progressUrls = campaignEx.getStatusMap();
        }

        this.playRatio = playRate;
    }

    @Override
    public void logEvent(int eventCode, final Object args) {
        try {
            switch (eventCode) {
                case 2:
                case 6:
                case 16:
                    // Marks the ad as played along with the first close report; later close-type
                    // events only reach the listener.
                    if (isValid && !completeReported) {
                        completeReported = true;
                        markPlayed();
                        TrackingUtils.sendCloseUrls(AppContext.getInstance().getContext(), adData);
                    }
                    break;

                case 7:
                    if (isValid && args != null && args instanceof Integer) {
                        int which = (Integer) args;
                        if (which == 2) {
                            if (!startReported2) {
                                startReported2 = true;
                                TrackingUtils.sendSecondaryUrls(AppContext.getInstance().getContext(), adData);
                            }
                        } else if (which == 1 && !resumeReported) {
                            resumeReported = true;
                            TrackingUtils.sendTertiaryUrls(AppContext.getInstance().getContext(), adData);
                        }
                    }
                    break;

                case 15:
                    trackClickUrls();
                    trackPlayStart();
                    trackImpression();
                    // Position and duration default to 0 when args is not a VideoInteractionInfo.
                    // The campaign's video length is the fallback duration, and if it is also 0,
                    // sendTimedProgressUrls returns without sending.
                    int position = 0;
                    int totalDuration = 0;
                    if ((args != null) && (args instanceof AnythinkVideoView.VideoInteractionInfo)) {
                        position = ((AnythinkVideoView.VideoInteractionInfo) args).position;
                        totalDuration = ((AnythinkVideoView.VideoInteractionInfo) args).duration;
                    }
                    if (totalDuration == 0 && adData != null) {
                        totalDuration = adData.getVideoLength();
                    }
                    TrackingUtils.sendTimedProgressUrls(AppContext.getInstance().getContext(), adData, position, totalDuration, adType);

                    TrackingUtils.sendMappedUrls(adData, progressUrls, requestId, position);
                    if (!endCardReported) {
                        endCardReported = true;
                        TrackingUtils.sendListUrls(adData, requestId);
                    }

                    // Example: duration 30 and playRatio 0.8 give 24.0, so the first event at
                    // position 24 or later reaches the listener as 17 instead of 15. With a
                    // duration of 0, the test holds on the first event.
                    if (!progressThresholdReached && ((position >= (totalDuration * playRatio)))) {
                        progressThresholdReached = true;
                        eventCode = 17;
                    }
                    Logger2.debug(StringResolver.resolve(""),
                            StringResolver.resolve("").concat(String.valueOf(position)));
                    lastPosition = position;

                    break;

                // Code 11 only deactivates the cache manager and marks the ad played. Code 12 also
                // saves the record, preloads the next ad and deletes cached files.
                case 11:
                    VideoCacheManager.getInstance().setActive(false);
                    markPlayed();
                    break;

                case 13:
                    saveRecord();
                    preloadAd();
                    break;

                case 12:
                    markPlayed();
                    saveRecord();
                    preloadAd();
                    deleteCachedFiles();
                    VideoCacheManager.getInstance().setActive(false);
                    break;
            }
            // Runs after the switch with the possibly rewritten code. If any tracking call above
            // throws, control lands in the catch and the listener is not called.
            listener.logEvent(eventCode, args);
        } catch (Throwable throwable) {
            Logger2.error(StringResolver.resolve(""), throwable.getMessage(), throwable);
        }
    }
}
