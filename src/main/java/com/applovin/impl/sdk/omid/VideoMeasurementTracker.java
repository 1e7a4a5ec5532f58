/*
 * Reports Open Measurement events for a video ad. It builds the ad-session configuration and
 * context from the ad's verification data, then forwards playback, volume, buffering, skip, click,
 * error and lifecycle events to the measurement library. The constructor turns the ad's skip
 * offset into VastProperties, which c() later sends as the loaded event. mediaEvents is created
 * only by a(AdSession), so the playback methods rely on that call having run first. Each event is
 * wrapped in a Runnable and passed to the inherited a(String, Runnable), and atomic flags make
 * start, quartile and buffer events report once or alternate.
 */
package com.applovin.impl.sdk.omid;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.app.resources.StringResolver;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.impl.vast.AdTrackingUtils;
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
        extends com.applovin.impl.sdk.a.b {
    /**
     * True between a reported buffer start and its matching finish, so starts and finishes
     * strictly alternate.
     */
    private final AtomicBoolean bufferStarted = new AtomicBoolean();
    /**
     * Each of these flags flips once from false to true, so its event is reported at most once per
     * tracker.
     */
    private final AtomicBoolean startedFlag = new AtomicBoolean();
    private final AtomicBoolean firstQuartileFired = new AtomicBoolean();
    private final AtomicBoolean midpointFired = new AtomicBoolean();
    private final AtomicBoolean thirdQuartileFired = new AtomicBoolean();
    private final com.applovin.impl.a.a videoAd;
    /**
     * Built once in the constructor and reused by c() for the loaded event.
     */
    private final VastProperties vastProperties;
    /**
     * Stays null until a(AdSession) succeeds; every playback event dereferences it inside its
     * Runnable.
     */
    private MediaEvents mediaEvents;

    public VideoMeasurementTracker(com.applovin.impl.a.a ad) {
        super(ad);

        videoAd = ad;

        // For example, an offset of 5 passes 5 to createVastPropertiesForSkippableMedia, while -1
        // selects the non-skippable variant with no offset.
        float skipOffset = videoAd.getSkipOffset();

        // A skip offset of -1 marks the media as non-skippable
        vastProperties = videoAd.getSkipOffset() == -1
                ? VastProperties.createVastPropertiesForNonSkippableMedia(true, Position.STANDALONE)
                : VastProperties.createVastPropertiesForSkippableMedia(skipOffset, true, Position.STANDALONE);
    }

    @Override
    @Nullable
    public AdSessionConfiguration a() {
        AdSessionConfiguration result = null;

        try {
            // The ad is a video whose impression counts from when rendering begins, with native
            // owners for both roles. Any exception from the library is logged and leaves the
            // result null.
            result = AdSessionConfiguration.createAdSessionConfiguration(CreativeType.VIDEO,
                    ImpressionType.BEGIN_TO_RENDER,
                    Owner.NATIVE,
                    Owner.NATIVE,
                    false);
        } catch (Throwable th) {
            c.b(d, StringResolver.resolve(""), th);
        }

        return result;
    }

    @Override
    @Nullable
    public AdSessionContext a(@Nullable WebView webView) {
        // Verification data is expected to be present here; the loop below reads its creatives
        // without a null check.
        assert videoAd.getVerificationData() != null;

        List<VerificationScriptResource> verificationScriptResources = new ArrayList<>();

        // Each creative either contributes script resources and skips the tracker step via
        // continue, or has its own trackers fired with a state that says why it contributed
        // nothing.
        for (com.applovin.impl.a.b creative : videoAd.getVerificationData().a()) {
            Set<com.applovin.impl.a.j> trackingEvents;
            com.applovin.impl.a.f fireType;

            List<com.applovin.impl.a.g> creativeResources = creative.b();

            if (!creativeResources.isEmpty()) {
                // Get verification resources
                List<com.applovin.impl.a.g> resources = new ArrayList<>();

                for (com.applovin.impl.a.g vastResource : creativeResources) {
                    // The match ignores case; resources with any other key are ignored for this
                    // creative.
                    if (StringResolver.resolve("").equalsIgnoreCase(vastResource.a())) {
                        resources.add(vastResource);
                    }
                }

                // Matching resources exist but none has the expected key, so trackers fire with
                // state b rather than c.
                if (resources.isEmpty()) {
                    // No resource carries the expected key
                    trackingEvents = creative.d();
                    fireType = com.applovin.impl.a.f.b;
                } else {
                    // Collect VerificationScriptResources for initializing
                    List<URL> scriptUrls = new ArrayList<>();

                    // A malformed URL is logged and dropped, so one bad resource does not discard
                    // the creative's other valid URLs.
                    for (com.applovin.impl.a.g vr : resources) {
                        try {
                            URL url = new URL(vr.b());
                            scriptUrls.add(url);
                        } catch (Throwable th) {
                            c.b(d, StringResolver.resolve(""), th);
                        }
                    }

                    if (scriptUrls.isEmpty()) {
                        // None of the resources yielded a valid URL
                        trackingEvents = creative.d();
                        fireType = com.applovin.impl.a.f.c;
                    } else {
                        String clickUrl = creative.c();
                        String vendor = creative.a();

                        // Vendor key CANNOT be empty when parameters are supplied
                        boolean isClickParamsEmpty = StringUtils.isValidString(clickUrl);
                        boolean isVendorEmpty = StringUtils.isValidString(vendor);

                        // This branch runs when clickUrl is a valid string but vendor is not;
                        // parameters without a vendor cannot form a resource, so the creative is
                        // rejected with state c.
                        if (isClickParamsEmpty && !isVendorEmpty) {
                            // Parameters are supplied but no vendor key
                            trackingEvents = creative.d();
                            fireType = com.applovin.impl.a.f.c;
                        } else {
                            // One resource is created per valid URL. For example, two good URLs
                            // and no clickUrl yield two resources without parameters.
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

                            // Skips the tracker firing below, because this creative was accepted.
                            continue;
                        }
                    }
                }
            } else {
                // No verification resources received
                trackingEvents = creative.d();
                fireType = com.applovin.impl.a.f.c;
            }

            // Reached only for creatives that added no script, reporting them with the state
            // chosen above.
            AdTrackingUtils.fireTrackersWithState(trackingEvents, fireType, b);
        }

        // Checked after the loop, so trackers for rejected creatives have already fired even when
        // this method then returns null.
        String omSdkVersion = b.aj().e();

        if (TextUtils.isEmpty(omSdkVersion)) {
            c.d(d, StringResolver.resolve(""));

            return null;
        }

        AdSessionContext result = null;

        // Combines the collected scripts with the ad's content URL and custom reference data; a
        // failure is logged and null is returned.
        try {
            result = AdSessionContext.createNativeAdSessionContext(b.aj().d(),
                    omSdkVersion,
                    verificationScriptResources,
                    videoAd.getOpenMeasurementContentUrl(),
                    videoAd.getOpenMeasurementCustomReferenceData());
        } catch (Throwable th) {
            c.b(d, StringResolver.resolve(""), th);
        }

        return result;
    }

    /**
     * Only the first call reports a start; later calls do nothing even with a different duration.
     */
    public void start2(final float duration, final boolean isVideoMuted) {
        if (startedFlag.compareAndSet(false, true)) {
            a(StringResolver.resolve(""), new Runnable() {
                @Override
                public void run() {
                    // A muted player is reported at volume 0, otherwise at full volume 1.
                    mediaEvents.start(duration, isVideoMuted ? 0 : 1);
                }
            });
        }
    }

    /**
     * Registers the ad view and replaces the set of views declared as friendly obstructions.
     */
    @Override
    public void a(final View adView, final List<com.applovin.impl.sdk.a.d> obstructions) {
        a(StringResolver.resolve("") + adView, new Runnable() {
            @Override
            public void run() {
                f_3.registerAdView(adView);

                // Clearing first makes each call replace, not add to, the obstructions from an
                // earlier call.
                f_3.removeAllFriendlyObstructions();

                for (com.applovin.impl.sdk.a.d obstruction : obstructions) {
                    // Obstructions without a view are skipped, and a failure on one is logged so
                    // the rest are still added.
                    if (obstruction.a() == null) continue;

                    try {
                        f_3.addFriendlyObstruction(obstruction.a(), obstruction.b(), obstruction.c());
                    } catch (Throwable th) {
                        c.b(d, StringResolver.resolve("") + obstruction + StringResolver.resolve(""), th);
                    }
                }
            }
        });
    }

    /**
     * Must run before any playback event; if creation throws, mediaEvents keeps its previous value
     * and the error is only logged.
     */
    @Override
    public void a(AdSession adSession) {
        try {
            mediaEvents = MediaEvents.createMediaEvents(adSession);
        } catch (Throwable th) {
            c.b(d, StringResolver.resolve(""), th);
        }
    }

    /**
     * Reports errorMessage as a video-type error.
     */
    @Override
    public void a(final String errorMessage) {
        a(StringResolver.resolve(""), new Runnable() {
            @Override
            public void run() {
                f_3.error(ErrorType.VIDEO, errorMessage);
            }
        });
    }

    /**
     * Unlike start2, volume changes are not deduplicated, so each call reports 0 for muted or 1
     * otherwise.
     */
    public void volumeChange2(final boolean isVideoMuted) {
        a(StringResolver.resolve(""), new Runnable() {
            @Override
            public void run() {
                mediaEvents.volumeChange(isVideoMuted ? 0 : 1);
            }
        });
    }

    /**
     * Sends the loaded event carrying the skip settings computed in the constructor.
     */
    @Override
    public void c() {
        a(StringResolver.resolve(""), new Runnable() {
            @Override
            public void run() {
                g_3.loaded(vastProperties);
            }
        });
    }

    /**
     * Reports the impression; repeated calls are not guarded here.
     */
    @Override
    public void d() {
        a(StringResolver.resolve(""), new Runnable() {
            @Override
            public void run() {
                g_3.impressionOccurred();
            }
        });
    }

    /**
     * Clears e before finishing, then drops the f_3 reference so it is not finished again through
     * this object.
     */
    @Override
    public void e() {
        a(StringResolver.resolve(""), new Runnable() {
            @Override
            public void run() {
                e = false;
                f_3.finish();
                f_3 = null;
            }
        });
    }

    /**
     * The quartile methods fire independently; nothing checks that they arrive in order or after
     * start2.
     */
    public void firstQuartile2() {
        if (firstQuartileFired.compareAndSet(false, true)) {
            a(StringResolver.resolve(""), new Runnable() {
                @Override
                public void run() {
                    mediaEvents.firstQuartile();
                }
            });
        }
    }

    public void midpoint2() {
        if (midpointFired.compareAndSet(false, true)) {
            a(StringResolver.resolve(""), new Runnable() {
                @Override
                public void run() {
                    mediaEvents.midpoint();
                }
            });
        }
    }

    public void thirdQuartile2() {
        if (thirdQuartileFired.compareAndSet(false, true)) {
            a(StringResolver.resolve(""), new Runnable() {
                @Override
                public void run() {
                    mediaEvents.thirdQuartile();
                }
            });
        }
    }

    /**
     * Complete, pause, resume, skip and click are not guarded by flags, so every call is
     * forwarded.
     */
    public void complete2() {
        a(StringResolver.resolve(""), new Runnable() {
            @Override
            public void run() {
                mediaEvents.complete();
            }
        });
    }

    public void pause2() {
        a(StringResolver.resolve(""), new Runnable() {
            @Override
            public void run() {
                mediaEvents.pause();
            }
        });
    }

    public void resume2() {
        a(StringResolver.resolve(""), new Runnable() {
            @Override
            public void run() {
                mediaEvents.resume();
            }
        });
    }

    /**
     * A second start before a finish is ignored; for example, start, start, finish, finish reports
     * one start and one finish.
     */
    public void bufferStart2() {
        if (bufferStarted.compareAndSet(false, true)) {
            a(StringResolver.resolve(""), new Runnable() {
                @Override
                public void run() {
                    mediaEvents.bufferStart();
                }
            });
        }
    }

    /**
     * Does nothing unless a start is outstanding, and resets the flag so the next buffering period
     * can be reported.
     */
    public void bufferFinish2() {
        if (bufferStarted.compareAndSet(true, false)) {
            a(StringResolver.resolve(""), new Runnable() {
                @Override
                public void run() {
                    mediaEvents.bufferFinish();
                }
            });
        }
    }

    public void skipped2() {
        a(StringResolver.resolve(""), new Runnable() {
            @Override
            public void run() {
                mediaEvents.skipped();
            }
        });
    }

    /**
     * Reports a user click on the ad as a media interaction.
     */
    public void onClick() {
        a(StringResolver.resolve(""), new Runnable() {
            @Override
            public void run() {
                mediaEvents.adUserInteraction(InteractionType.CLICK);
            }
        });
    }
}
