/*
 * Extends presenter f with event tracking. Each override fetches the tracker set that ad.a(event,
 * param) returns, fires it, and mirrors the call on ad.d(). The trackers field holds the set
 * collected in the constructor. A repeating z task started in a(ViewGroup) removes each tracker
 * whose a(seconds, percent) check passes and fires it. x() sends whatever remains, but only when
 * q() holds. Every send goes through sendTrackers, which attaches the current playback second and
 * the optional wrapper URI.
 */
package com.applovin.impl.adview.activity.display;

import android.app.Activity;
import android.graphics.PointF;
import android.net.Uri;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.app.resources.StringResolver;
import com.applovin.impl.a.j;
import com.applovin.impl.a.k;
import com.applovin.impl.a.n;
import com.applovin.impl.adview.activity.display.f;
import com.applovin.impl.sdk.l;
import com.applovin.impl.sdk.utils.Utils;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.iab.omid.library.applovin.adsession.FriendlyObstructionPurpose;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class VideoTrackingPresenter extends f
{
	private final com.applovin.impl.a.a ad;
	/**
	 * Pending progress trackers: removed one by one as the timer fires them, and sent in bulk by
	 * flushTrackers. Being a HashSet, it keeps one copy of equal trackers.
	 */
	private final Set<j> trackers = new HashSet<>();

	public VideoTrackingPresenter(com.applovin.impl.sdk.ad.e ad,
								  Activity activity,
								  l sdkContext,
								  AppLovinAdClickListener clickListener,
								  AppLovinAdDisplayListener displayListener,
								  AppLovinAdVideoPlaybackListener videoListener)
	{
		super(ad, activity, sdkContext, clickListener, displayListener, videoListener);

		// Throws ClassCastException unless the ad is a com.applovin.impl.a.a.
		this.ad = (com.applovin.impl.a.a) ad;
		trackers.addAll(this.ad.a(com.applovin.impl.a.a.c.d, k.a));
		trackEvent(com.applovin.impl.a.a.c.a);
		trackEvent(com.applovin.impl.a.a.c.d, StringResolver.resolve(""));
		((com.applovin.impl.a.a) ad).d().d();
	}

	private void trackEvent(com.applovin.impl.a.a.c event)
	{
		trackEvent(event, com.applovin.impl.a.f.a);
	}

	private void trackEvent(com.applovin.impl.a.a.c event, com.applovin.impl.a.f state)
	{
		trackEvent(event, "", state);
	}

	private void trackEvent(com.applovin.impl.a.a.c event, String param)
	{
		trackEvent(event, param, com.applovin.impl.a.f.a);
	}

	/**
	 * Every overload ends here; the defaults are an empty param and state f.a.
	 */
	private void trackEvent(com.applovin.impl.a.a.c event, String param, com.applovin.impl.a.f state)
	{
		Set<j> eventTrackers = ad.a(event, param);
		sendTrackers(eventTrackers, state);
	}

	private void sendTrackers(Set<j> trackers)
	{
		sendTrackers(trackers, com.applovin.impl.a.f.a);
	}

	/**
	 * Does nothing for a null or empty set. Position is truncated to whole seconds, so 12900 ms
	 * gives 12. wrapperUri stays null when aJ() returns null.
	 */
	private void sendTrackers(Set<j> trackers, com.applovin.impl.a.f state)
	{
		if (trackers != null && !trackers.isEmpty())
		{
			// Always supply seconds
			long seconds = TimeUnit.MILLISECONDS.toSeconds(t.getCurrentPosition());
			n wrapper = ad.aJ();
			Uri wrapperUri = wrapper != null ? wrapper.a() : null;

			c_3.b(
					StringResolver.resolve(""),
					StringResolver.resolve("") + trackers.size() + StringResolver.resolve("") + trackers);
			com.applovin.impl.vast.AdTrackingUtils.fireTrackers(trackers, seconds, wrapperUri, state, b_3);
		}
	}

	private void flushTrackers()
	{
		// Only acts when q() holds, and sends the remaining trackers without clearing the set.
		if (q())
		{
			if (!trackers.isEmpty())
			{
				// Send all tracking events that have not fired yet
				c_3.d(
						StringResolver.resolve(""),
						StringResolver.resolve("") + trackers.size() + StringResolver.resolve(""));
				sendTrackers(trackers);
			}
		}
	}

	// Video events

	@Override
	public void a(final PointF p)
	{
		// Tracks event b and calls ad.d().onClick() before the superclass handles the click.
		trackEvent(com.applovin.impl.a.a.c.b);
		ad.d().onClick();

		super.a(p);
	}

	@Override
	public void c()
	{
		trackEvent(com.applovin.impl.a.a.c.d, StringResolver.resolve(""));
		ad.d().complete2();

		super.c();
	}

	@Override
	public void c(final long millis)
	{
		super.c(millis);

		// Runs after super.c. It converts millis to seconds and passes the initial mute setting,
		// not the current toggle state.
		ad.d().start2(TimeUnit.MILLISECONDS.toSeconds(millis), Utils.isVideoMutedInitially(b_3));
	}

	@Override
	public void c(final String message)
	{
		// Uses tracker state f.m instead of the default f.a.
		trackEvent(com.applovin.impl.a.a.c.f, com.applovin.impl.a.f.m);
		ad.d().a(message);

		super.c(message);
	}

	@Override
	public void u()
	{
		super.u();
		if (ad != null)
		{
			ad.d().bufferStart2();
		}
	}

	@Override
	public void v()
	{
		super.v();
		if (ad != null)
		{
			ad.d().bufferFinish2();
		}
	}

	@Override
	public void w()
	{
		super.w();
		// A selects which resolved param goes with event d before volumeChange2 gets the same
		// flag.
		trackEvent(com.applovin.impl.a.a.c.d, StringResolver.resolve(A ? "" : ""));
		ad.d().volumeChange2(A);
	}

	@Override
	public void x()
	{
		// Send any trackers that are still pending
		flushTrackers();

		// Pending trackers are flushed first. With a VAST response and C false, it tracks e, calls
		// skipped2, registers f_3 as a CLOSE_AD obstruction, then calls super.x(). With C true it
		// does nothing more. Without a VAST response it logs and calls h() instead of super.x().
		if (com.applovin.impl.vast.AdTrackingUtils.hasVastResponse(ad))
		{
			if (!C)
			{
				trackEvent(com.applovin.impl.a.a.c.e, StringResolver.resolve(""));
				ad.d().skipped2();

				ad.d().a(
						f_3,
						Collections.singletonList(new com.applovin.impl.sdk.a.d(f_3, FriendlyObstructionPurpose.CLOSE_AD, StringResolver.resolve(""))));

				super.x();
			}
		}
		else
		{
			c_3.b(StringResolver.resolve(""),
					StringResolver.resolve(""));
			h();
		}
	}

	@Override
	public void d()
	{
		a((ViewGroup) null);
	}

	@Override
	public void e()
	{
		// z.c() runs before super.e().
		z.c();

		super.e();
	}

	@Override
	public void f()
	{
		super.f();

		// C selects event e or d for the resume tracker; g() makes the same choice for pause.
		trackEvent(C ? com.applovin.impl.a.a.c.e : com.applovin.impl.a.a.c.d, StringResolver.resolve(""));
		ad.d().resume2();
	}

	@Override
	public void g()
	{
		super.g();

		trackEvent(C ? com.applovin.impl.a.a.c.e : com.applovin.impl.a.a.c.d, StringResolver.resolve(""));
		ad.d().pause2();
	}

	@Override
	public void t()
	{
		// Follows the same steps as VideoAdPresenter2.t, but the base is wrappers.b() seconds when
		// positive, else B taken as milliseconds, plus q() seconds when aa() holds. For example,
		// Y()=-1, Z()=100, no wrappers, B=15000, aa true and q()=5 give 20000.
		long delayMillis = 0;

		if (ad.Y() >= 0 || ad.Z() >= 0)
		{
			if (ad.Y() >= 0)
			{
				delayMillis = ad.Y();
			}
			else
			{
				com.applovin.impl.a.m wrappers = ad.m();
				if (wrappers != null && wrappers.b() > 0)
				{
					delayMillis += TimeUnit.SECONDS.toMillis(wrappers.b());
				}
				else
				{
					if (B > 0)
					{
						delayMillis += B;
					}
				}

				if (ad.aa())
				{
					int skipSeconds = (int) ad.q();
					if (skipSeconds > 0)
					{
						delayMillis += TimeUnit.SECONDS.toMillis(skipSeconds);
					}
				}

				delayMillis *= ((double) ad.Z()) / 100.0d;
			}

			b(delayMillis);
		}
	}

	@Override
	public void h()
	{
		// Fires both event d and event e trackers, then ad.d().e(), before super.h().
		trackEvent(com.applovin.impl.a.a.c.d, StringResolver.resolve(""));
		trackEvent(com.applovin.impl.a.a.c.e, StringResolver.resolve(""));
		ad.d().e();

		super.h();
	}

	@Override
	public void a(@Nullable ViewGroup container)
	{
		super.a(container);

		// Start video progress timer
		z.a(StringResolver.resolve(""),
				b_3.a(com.applovin.impl.sdk.c.b.ek),
				new com.applovin.impl.adview.j.a()
		{
			@Override
			public void a()
			{
				final long msToEnd = t.getDuration() - t.getCurrentPosition();
				// With B=30000, duration 30000 and position 12500, msToEnd is 17500 and the
				// elapsed value is 12 seconds.
				final long msElapsed = TimeUnit.MILLISECONDS.toSeconds(B - msToEnd);
				final int percentViewed = y();

				Set<j> trackers = new HashSet<>();
				// Iterates a copy so removing from the field does not throw
				// ConcurrentModificationException; a tracker that passes is removed and sent once
				// by this loop.
				for (j tracker : new HashSet<>(VideoTrackingPresenter.this.trackers))
				{
					if (tracker.a(msElapsed, percentViewed))
					{
						trackers.add(tracker);
						VideoTrackingPresenter.this.trackers.remove(tracker);
					}
				}
				sendTrackers(trackers);

				// Handle OMSDK video events
				if (percentViewed >= 25 && percentViewed < 50)
				{
					VideoTrackingPresenter.this.ad.d().firstQuartile2();
				}
				else if (percentViewed >= 50 && percentViewed < 75)
				{
					VideoTrackingPresenter.this.ad.d().midpoint2();
				}
				else if (percentViewed >= 75)
				{
					VideoTrackingPresenter.this.ad.d().thirdQuartile2();
				}
			}

			@Override
			public boolean b()
			{
				return !C;
			}
		});


		// Null views are skipped. u and y are registered as OTHER, v as CLOSE_AD, and w and x as
		// VIDEO_CONTROLS, all passed with t to ad.d().a.
		List<com.applovin.impl.sdk.a.d> obstructs = new ArrayList<>();
		if (u != null)
		{
			obstructs.add(new com.applovin.impl.sdk.a.d(u, FriendlyObstructionPurpose.OTHER, StringResolver.resolve("")));
		}
		if (v != null)
		{
			obstructs.add(new com.applovin.impl.sdk.a.d(v, FriendlyObstructionPurpose.CLOSE_AD, StringResolver.resolve("")));
		}
		if (y != null)
		{
			obstructs.add(new com.applovin.impl.sdk.a.d(y, FriendlyObstructionPurpose.OTHER, StringResolver.resolve("")));
		}
		if (w != null)
		{
			obstructs.add(new com.applovin.impl.sdk.a.d(w, FriendlyObstructionPurpose.VIDEO_CONTROLS, StringResolver.resolve("")));
		}
		if (x != null)
		{
			obstructs.add(new com.applovin.impl.sdk.a.d(x, FriendlyObstructionPurpose.VIDEO_CONTROLS, StringResolver.resolve("")));
		}
		ad.d().a(t, obstructs);
	}
}
