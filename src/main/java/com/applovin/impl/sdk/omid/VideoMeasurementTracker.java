package com.applovin.impl.sdk.omid;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.app.resources.StringResolver;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.impl.vast.AdResponse;
import com.applovin.impl.vast.AdSourceState;
import com.applovin.impl.vast.AdTrackingUtils;
import com.applovin.impl.vast.VastCreative;
import com.applovin.impl.vast.VastResource;
import com.applovin.impl.vast.VastTrackingEvent;
import com.iab.omid.library.applovin.adsession.AdSession;
import com.iab.omid.library.applovin.adsession.AdSessionConfiguration;
import com.iab.omid.library.applovin.adsession.AdSessionContext;
import com.iab.omid.library.applovin.adsession.CreativeType;
import com.iab.omid.library.applovin.adsession.ErrorType;
import com.iab.omid.library.applovin.adsession.ImpressionType;
import com.iab.omid.library.applovin.adsession.Owner;
import com.iab.omid.library.applovin.adsession.VerificationScriptResource;
import com.iab.omid.library.applovin.adsession.media.InteractionType;
import com.iab.omid.library.applovin.adsession.media.MediaEvents;
import com.iab.omid.library.applovin.adsession.media.Position;
import com.iab.omid.library.applovin.adsession.media.VastProperties;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class VideoMeasurementTracker
        extends AdSessionTracker {
    private final AtomicBoolean bufferStarted = new AtomicBoolean();
    private final AtomicBoolean startedFlag = new AtomicBoolean();
    private final AtomicBoolean firstQuartileFired = new AtomicBoolean();
    private final AtomicBoolean midpointFired = new AtomicBoolean();
    private final AtomicBoolean thirdQuartileFired = new AtomicBoolean();
    private final AdResponse videoAd;
    private final VastProperties vastProperties;
    private MediaEvents mediaEvents;

    public VideoMeasurementTracker(AdResponse ad) {
        super(ad);

        videoAd = ad;

        float skipOffset = videoAd.getSkipOffset();

        // A skip offset of -1 marks the media as non-skippable
        vastProperties = videoAd.getSkipOffset() == -1
                ? VastProperties.createVastPropertiesForNonSkippableMedia(true, Position.STANDALONE)
                : VastProperties.createVastPropertiesForSkippableMedia(skipOffset, true, Position.STANDALONE);
    }

    @Override
    @Nullable
    public AdSessionConfiguration createSessionConfiguration() {
        AdSessionConfiguration result = null;

        try {
            result = AdSessionConfiguration.createAdSessionConfiguration(CreativeType.VIDEO,
                    ImpressionType.BEGIN_TO_RENDER,
                    Owner.NATIVE,
                    Owner.NATIVE,
                    false);
        } catch (Throwable th) {
            logger.logError(tag, StringResolver.resolve(""), th);
        }

        return result;
    }

    @Override
    @Nullable
    public AdSessionContext createSessionContext(@Nullable WebView webView) {
        assert videoAd.getVerificationData() != null;

        List<VerificationScriptResource> verificationScriptResources = new ArrayList<>();

        for (VastCreative creative : videoAd.getVerificationData().getCreatives()) {
            Set<VastTrackingEvent> trackingEvents;
            AdSourceState fireType;

            List<VastResource> creativeResources = creative.getResources();

            if (!creativeResources.isEmpty()) {
                // Get verification resources
                List<VastResource> resources = new ArrayList<>();

                for (VastResource vastResource : creativeResources) {
                    if (StringResolver.resolve("").equalsIgnoreCase(vastResource.getKey())) {
                        resources.add(vastResource);
                    }
                }

                if (resources.isEmpty()) {
                    // No resource carries the expected key
                    trackingEvents = creative.getTrackingEvents();
                    fireType = AdSourceState.NO_MATCHING_RESOURCE;
                } else {
                    // Collect VerificationScriptResources for initializing
                    List<URL> scriptUrls = new ArrayList<>();

                    for (VastResource vr : resources) {
                        try {
                            URL url = new URL(vr.getValue());
                            scriptUrls.add(url);
                        } catch (Throwable th) {
                            logger.logError(tag, StringResolver.resolve(""), th);
                        }
                    }

                    if (scriptUrls.isEmpty()) {
                        // None of the resources yielded a valid URL
                        trackingEvents = creative.getTrackingEvents();
                        fireType = AdSourceState.VERIFICATION_FAILED;
                    } else {
                        String clickUrl = creative.getClickUrl();
                        String vendor = creative.getId();

                        // Vendor key CANNOT be empty when parameters are supplied
                        boolean isClickParamsEmpty = StringUtils.isValidString(clickUrl);
                        boolean isVendorEmpty = StringUtils.isValidString(vendor);

                        if (isClickParamsEmpty && !isVendorEmpty) {
                            // Parameters are supplied but no vendor key
                            trackingEvents = creative.getTrackingEvents();
                            fireType = AdSourceState.VERIFICATION_FAILED;
                        } else {
                            for (URL url : scriptUrls) {
                                VerificationScriptResource verificationScriptResource;

                                if (StringUtils.isValidString(clickUrl)) {
                                    // If we have `params` supplied, use the VerificationScriptResource with parameters version
                                    verificationScriptResource = VerificationScriptResource.createVerificationScriptResourceWithParameters(vendor, url, clickUrl);
                                } else {
                                    // Else no additional `params` are needed. Don't use the parameters version.
                                    verificationScriptResource = VerificationScriptResource.createVerificationScriptResourceWithoutParameters(url);
                                }

                                verificationScriptResources.add(verificationScriptResource);
                            }

                            continue;
                        }
                    }
                }
            } else {
                // No verification resources received
                trackingEvents = creative.getTrackingEvents();
                fireType = AdSourceState.VERIFICATION_FAILED;
            }

            AdTrackingUtils.fireTrackersWithState(trackingEvents, fireType, sdk);
        }

        String omSdkVersion = sdk.getOpenMeasurementManager().getScriptContent();

        if (TextUtils.isEmpty(omSdkVersion)) {
            logger.logWarning(tag, StringResolver.resolve(""));

            return null;
        }

        AdSessionContext result = null;

        try {
            result = AdSessionContext.createNativeAdSessionContext(sdk.getOpenMeasurementManager().getPartner(),
                    omSdkVersion,
                    verificationScriptResources,
                    videoAd.getOpenMeasurementContentUrl(),
                    videoAd.getOpenMeasurementCustomReferenceData());
        } catch (Throwable th) {
            logger.logError(tag, StringResolver.resolve(""), th);
        }

        return result;
    }

    public void start2(final float duration, final boolean isVideoMuted) {
        if (startedFlag.compareAndSet(false, true)) {
            runIfActive(StringResolver.resolve(""), new Runnable() {
                @Override
                public void run() {
                    mediaEvents.start(duration, isVideoMuted ? 0 : 1);
                }
            });
        }
    }

    @Override
    public void registerAdViewWithObstructions(final View adView, final List<FriendlyObstruction> obstructions) {
        runIfActive(StringResolver.resolve("") + adView, new Runnable() {
            @Override
            public void run() {
                adSession.registerAdView(adView);

                adSession.removeAllFriendlyObstructions();

                for (FriendlyObstruction obstruction : obstructions) {
                    if (obstruction.getView() == null) continue;

                    try {
                        adSession.addFriendlyObstruction(obstruction.getView(), obstruction.getPurpose(), obstruction.getDetailedReason());
                    } catch (Throwable th) {
                        logger.logError(tag, StringResolver.resolve("") + obstruction + StringResolver.resolve(""), th);
                    }
                }
            }
        });
    }

    @Override
    public void onSessionStarted(AdSession adSession) {
        try {
            mediaEvents = MediaEvents.createMediaEvents(adSession);
        } catch (Throwable th) {
            logger.logError(tag, StringResolver.resolve(""), th);
        }
    }

    @Override
    public void reportError(final String errorMessage) {
        runIfActive(StringResolver.resolve(""), new Runnable() {
            @Override
            public void run() {
                adSession.error(ErrorType.VIDEO, errorMessage);
            }
        });
    }

    public void volumeChange2(final boolean isVideoMuted) {
        runIfActive(StringResolver.resolve(""), new Runnable() {
            @Override
            public void run() {
                mediaEvents.volumeChange(isVideoMuted ? 0 : 1);
            }
        });
    }

    @Override
    public void notifyLoaded() {
        runIfActive(StringResolver.resolve(""), new Runnable() {
            @Override
            public void run() {
                adEvents.loaded(vastProperties);
            }
        });
    }

    @Override
    public void notifyImpressionOccurred() {
        runIfActive(StringResolver.resolve(""), new Runnable() {
            @Override
            public void run() {
                adEvents.impressionOccurred();
            }
        });
    }

    @Override
    public void endSession() {
        runIfActive(StringResolver.resolve(""), new Runnable() {
            @Override
            public void run() {
                sessionActive = false;
                adSession.finish();
                adSession = null;
            }
        });
    }

    public void firstQuartile2() {
        if (firstQuartileFired.compareAndSet(false, true)) {
            runIfActive(StringResolver.resolve(""), new Runnable() {
                @Override
                public void run() {
                    mediaEvents.firstQuartile();
                }
            });
        }
    }

    public void midpoint2() {
        if (midpointFired.compareAndSet(false, true)) {
            runIfActive(StringResolver.resolve(""), new Runnable() {
                @Override
                public void run() {
                    mediaEvents.midpoint();
                }
            });
        }
    }

    public void thirdQuartile2() {
        if (thirdQuartileFired.compareAndSet(false, true)) {
            runIfActive(StringResolver.resolve(""), new Runnable() {
                @Override
                public void run() {
                    mediaEvents.thirdQuartile();
                }
            });
        }
    }

    public void complete2() {
        runIfActive(StringResolver.resolve(""), new Runnable() {
            @Override
            public void run() {
                mediaEvents.complete();
            }
        });
    }

    public void pause2() {
        runIfActive(StringResolver.resolve(""), new Runnable() {
            @Override
            public void run() {
                mediaEvents.pause();
            }
        });
    }

    public void resume2() {
        runIfActive(StringResolver.resolve(""), new Runnable() {
            @Override
            public void run() {
                mediaEvents.resume();
            }
        });
    }

    public void bufferStart2() {
        if (bufferStarted.compareAndSet(false, true)) {
            runIfActive(StringResolver.resolve(""), new Runnable() {
                @Override
                public void run() {
                    mediaEvents.bufferStart();
                }
            });
        }
    }

    public void bufferFinish2() {
        if (bufferStarted.compareAndSet(true, false)) {
            runIfActive(StringResolver.resolve(""), new Runnable() {
                @Override
                public void run() {
                    mediaEvents.bufferFinish();
                }
            });
        }
    }

    public void skipped2() {
        runIfActive(StringResolver.resolve(""), new Runnable() {
            @Override
            public void run() {
                mediaEvents.skipped();
            }
        });
    }

    public void onClick() {
        runIfActive(StringResolver.resolve(""), new Runnable() {
            @Override
            public void run() {
                mediaEvents.adUserInteraction(InteractionType.CLICK);
            }
        });
    }
}
