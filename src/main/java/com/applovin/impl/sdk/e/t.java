/*
 * Walks every element that a_5.b() returns for the ad context. From each element it gathers media
 * info, call-to-action text and URL, two sets of trackers, creative data, and the results of
 * parsing child events. It then builds one response from these values and from the context's own
 * values. If AdTrackingUtils.selectAdSource finds no failure state for that response, a task for
 * it is submitted with a priority chosen from the ad type. Otherwise the listener is told about
 * the failure with code -6.
 */
package com.applovin.impl.sdk.e;

import com.app.resources.StringResolver;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdType;

import java.util.HashSet;
import java.util.Set;

public class t extends a {

    private final AppLovinAdLoadListener c_4;

    private final com.applovin.impl.a.e a_5;

    public t(com.applovin.impl.a.e adContext,
             AppLovinAdLoadListener listener,
             com.applovin.impl.sdk.l sdkContext) {
        super(StringResolver.resolve(""), sdkContext);
        this.c_4 = listener;
        this.a_5 = adContext;
    }

    @Override
    public void run() {
        a(StringResolver.resolve(""));

        // Both sets are sized to the number of elements in the chain. Because they are HashSets, a
        // tracker that is equal to one already added is kept only once.
        final int listSize = a_5.b().size();
        final Set<com.applovin.impl.a.j> tracking = new HashSet<>(listSize);
        final Set<com.applovin.impl.a.j> ctaTracking = new HashSet<>(listSize);

        // The empty strings and nulls are the starting values. An element that supplies nothing
        // leaves them as they are, so the builder can receive empty text or null parts.
        String ctaText = "";
        com.applovin.impl.a.i mediaInfo = null;
        com.applovin.impl.a.m wrapperList = null;
        com.applovin.impl.a.d video = null;
        com.applovin.impl.a.c creativeList = null;
        String ctaUrl = "";

        for (final com.applovin.impl.sdk.utils.q ad : a_5.b()) {
            // The name of the child element looked up here depends on whether hasChildElement is
            // true for this entry.
            final com.applovin.impl.sdk.utils.q wrapper = ad.c(
                    StringResolver.resolve(com.applovin.impl.vast.AdTrackingUtils.hasChildElement(ad) ? "" : ""));
            if (wrapper != null) {
                final com.applovin.impl.sdk.utils.q mediaFile = wrapper.c(StringResolver.resolve(""));
                if (mediaFile != null) {
                    // The value gathered so far is passed in, and the return value replaces it.
                    // mediaInfo after the loop therefore comes from the last call, with the
                    // earlier results as input. creativeList, wrapperList and video are gathered
                    // the same way.
                    mediaInfo = com.applovin.impl.a.i.a(mediaFile, mediaInfo, b_3);
                }

                // The current text and URL are passed as the fallback, so an element without them
                // leaves the earlier values in place.
                ctaText = com.applovin.impl.vast.AdTrackingUtils.getValueOrDefault(wrapper,
                        StringResolver.resolve(""), ctaText);
                ctaUrl = com.applovin.impl.vast.AdTrackingUtils.getValueOrDefault(wrapper,
                        StringResolver.resolve(""), ctaUrl);

                // Trackers found directly on the element and those under its tracking-events child
                // both go into the same tracking set.
                com.applovin.impl.vast.AdTrackingUtils.parseTrackers(wrapper.a(StringResolver.resolve("")), tracking, a_5, b_3);
                final com.applovin.impl.sdk.utils.q trackingEvents = wrapper.b(StringResolver.resolve(""));
                if (trackingEvents != null) {
                    com.applovin.impl.vast.AdTrackingUtils.parseTrackers(trackingEvents.a(StringResolver.resolve("")), tracking, a_5, b_3);
                }

                final com.applovin.impl.sdk.utils.q creatives = wrapper.c(StringResolver.resolve(""));
                if (creatives != null) {
                    creativeList = com.applovin.impl.a.c.a(creatives, creativeList, a_5, b_3);
                }


                // These trackers go into the separate ctaTracking set, which is later passed to
                // the builder's b method.
                com.applovin.impl.vast.AdTrackingUtils.parseTrackers(wrapper.a(StringResolver.resolve("")), ctaTracking, a_5, b_3);
                final com.applovin.impl.sdk.utils.q videoEvents = wrapper.b(StringResolver.resolve(""));
                if (videoEvents != null) {
                    // Each child is tried in order. Its events element feeds wrapperList. Failing
                    // that, the nested element of its data child feeds video. A child that has
                    // neither is logged and skipped.
                    for (final com.applovin.impl.sdk.utils.q quartile : videoEvents.d()) {
                        final com.applovin.impl.sdk.utils.q vastEvents = quartile.b(StringResolver.resolve(""));
                        if (vastEvents != null) {
                            wrapperList = com.applovin.impl.a.m.a(vastEvents, wrapperList, a_5, b_3);
                        } else {
                            final com.applovin.impl.sdk.utils.q videoData = quartile.c(StringResolver.resolve(""));
                            if (videoData != null) {
                                final com.applovin.impl.sdk.utils.q element = videoData.c(
                                        StringResolver.resolve(""));
                                if (element != null) {
                                    video = com.applovin.impl.a.d.a(element, video, a_5, b_3);
                                }
                            } else {
                                d(StringResolver.resolve("") + quartile);
                            }
                        }
                    }
                }
            } else {
                // An element without the expected child is logged, contributes nothing, and the
                // loop goes on to the next element.
                d(StringResolver.resolve("") + ad);
            }
        }



        final com.applovin.impl.a.a response = new com.applovin.impl.a.a.a_2()
                .a(b_3)
                .a(a_5.c())
                .b(a_5.d())
                .a(a_5.e())
                .a(a_5.f())
                .a(ctaText)
                .b(ctaUrl)
                .a(mediaInfo)
                .a(wrapperList)
                .a(video)
                .a(creativeList)
                .a(tracking)
                .a(creativeList)
                .b(ctaTracking)

                .a();

        final com.applovin.impl.a.f failureState;

        // Last validation pass, make sure response is valid
        failureState = com.applovin.impl.vast.AdTrackingUtils.selectAdSource(response);

        // A null failure state means the response passed validation. Any non-null state goes to
        // notifyAdLoadFailure instead.
        if (failureState == null) {
            a(StringResolver.resolve("") + response);

            response.d().b();
            // dispatch response
            final e task = new e(response, b_3, c_4);

            // This uses the same scheme as the single-ad path, but only the ad type is checked.
            // With setting bl on, REGULAR gets o.a.f and INCENTIVIZED gets o.a.g. Otherwise o.a.h
            // applies.
            o.a priority = o.a.h;
            if (b_3.a(com.applovin.impl.sdk.c.b.bl).booleanValue()) {
                if (response.getType() == AppLovinAdType.REGULAR) {
                    priority = o.a.f;
                }else if (response.getType() == AppLovinAdType.INCENTIVIZED){
                    priority = o.a.g;
                }
            }
            b_3.R().a(task, priority);
        } else {
            // Else, error occurred
            com.applovin.impl.vast.AdTrackingUtils.notifyAdLoadFailure(a_5, c_4, failureState, -6, b_3);
        }
    }
}
