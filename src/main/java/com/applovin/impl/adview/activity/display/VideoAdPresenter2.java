/*
 * Presents a full-screen video ad and manages its optional close, mute and loading views around a
 * video player built from superclass state. The constructor creates those views. a(ViewGroup) then
 * hands them to the player, registers this object with the controller and starts rendering. The
 * callbacks after that update the views and the stats. The close button is revealed once, by
 * whichever comes first: a task submitted with a_4.p(), or the a(double) callback. That reveal
 * starts the watch clock in startMillis. Closing, completion and a_() all end in hideAd, which
 * acts once, while onWatchComplete chooses between h() and hideAd using a_4.v().
 */
package com.applovin.impl.adview.activity.display;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.net.Uri;
import android.os.StrictMode;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.app.resources.StringResolver;
import com.applovin.impl.adview.m;
import com.applovin.impl.sdk.e.o;
import com.applovin.impl.sdk.e.z;
import com.applovin.impl.sdk.l;
import com.applovin.impl.sdk.utils.Utils;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.R;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class VideoAdPresenter2 extends com.applovin.impl.adview.activity.b.a implements com.applovin.impl.adview.g
{
    private final com.applovin.impl.adview.activity.a.d videoPlayer;
    private final boolean showLoader;

    @Nullable
    private final m closeButton;
    @Nullable
    private final ImageView muteButton;
    @Nullable
    private final com.applovin.impl.adview.a loadingIndicator;

    /**
     * Set by the first hideAd call, so later calls from a_(), onWatchComplete or b() do nothing.
     */
    private AtomicBoolean viewsHidden;
    /**
     * Guards showCloseButton, because both the submitted z task and a(double) call it;
     * compareAndSet makes the check and the set one atomic step.
     */
    private AtomicBoolean closeButtonShown;

    private boolean muted;
    /**
     * -2 until the close button's runnable runs, -1 after it, then the measured milliseconds from
     * onWatchComplete; l() passes this value to the superclass.
     */
    private long watchedMillis;
    private long startMillis;
    /**
     * Set by b(double); q() compares it with a_4.L() and l() truncates it to int.
     */
    private double percentViewed;
    /**
     * Holds the a(double) argument; t() converts its whole seconds into milliseconds.
     */
    private double playbackSeconds;


    public VideoAdPresenter2(com.applovin.impl.sdk.ad.e ad,
                           Activity activity,
                           l sdkContext,
                           AppLovinAdClickListener clickListener,
                           AppLovinAdDisplayListener displayListener,
                           AppLovinAdVideoPlaybackListener videoListener)
    {
        super(ad, activity, sdkContext, clickListener, displayListener, videoListener);
        // Built from the superclass fields a_4, e_3 and b_3, so it has to come after the super
        // call.
        this.videoPlayer = new com.applovin.impl.adview.activity.a.d(a_4, e_3, b_3);
        this.showLoader = a_4.e();

        viewsHidden = new AtomicBoolean();
        closeButtonShown = new AtomicBoolean();
        muted = Utils.isVideoMutedInitially(b_3);
        watchedMillis = -2;
        startMillis = 0;

        // Create click listeners for control buttons
        ControlClickListener controlClickListener = new ControlClickListener();

        // Setup close and mute button as early as we can
        if (ad.o() >= 0)
        {
            // A negative ad.o() means no close button. Otherwise it starts GONE, and
            // showCloseButton later passes it to a(...) together with the same o() value.
            this.closeButton = new m(ad.u(), activity);
            closeButton.setVisibility(View.GONE);
            closeButton.setOnClickListener(controlClickListener);
        }
        else
        {
            this.closeButton = null;
        }
        if (shouldShowMuteButton(muted, sdkContext))
        {
            this.muteButton = new ImageView(activity);
            muteButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
            muteButton.setClickable(true);
            muteButton.setOnClickListener(controlClickListener);
            // Must follow the muteButton assignment, because updateMuteIcon writes to that field.
            updateMuteIcon(muted);
        }
        else
        {
            this.muteButton = null;
        }
        if (showLoader)
        {
            // Starts GONE. a() is called on it from b_() and a(ViewGroup), and b() is called from
            // a(double), c() and hideAd.
            this.loadingIndicator = new com.applovin.impl.adview.a(
                        activity,
                        sdkContext.a(com.applovin.impl.sdk.c.b.cD),
                        android.R.attr.progressBarStyleLarge);
            loadingIndicator.setColor(Color.parseColor(StringResolver.resolve("")));
            loadingIndicator.setBackgroundColor(Color.parseColor(StringResolver.resolve("")));
            loadingIndicator.setVisibility(View.GONE);
        }
        else
        {
            this.loadingIndicator = null;
        }
    }

    /**
     * When flag cs is off there is no button, and when cs is on but ct is off there always is one.
     * With both on, the button appears if the video starts muted, and otherwise only if cv is on.
     * For example, cs=true, ct=true, muted=false and cv=false gives false.
     */
    private static boolean shouldShowMuteButton(boolean muted, final l sdk)
    {
        if (!sdk.a(com.applovin.impl.sdk.c.b.cs)) return false;

        if (sdk.a(com.applovin.impl.sdk.c.b.ct))
        {
            if (muted)
            {
                return true;
            }
            else
            {
                return sdk.a(com.applovin.impl.sdk.c.b.cv);
            }
        }

        return true;
    }

    /**
     * When utils.g.d() holds, this plays an animated drawable chosen by the new state. If that
     * check fails, or no drawable comes back, it loads the ad's static image URI for the state
     * instead. Disk reads are allowed for the duration of setImageURI, which can decode the image
     * on the calling thread, and the previous StrictMode policy is restored straight after.
     */
    private void updateMuteIcon(final boolean isMuted)
    {
        AnimatedVectorDrawable drawable = null;
        if (com.applovin.impl.sdk.utils.g.d())
        {
            drawable = (AnimatedVectorDrawable) e_3.getDrawable(isMuted ? R.drawable.unmute_to_mute : R.drawable.mute_to_unmute);
        }

        if (drawable != null)
        {
            // Replaces the FIT_CENTER set in the constructor, so the vector drawable fills the
            // view.
            muteButton.setScaleType(ImageView.ScaleType.FIT_XY);
            muteButton.setImageDrawable(drawable);
            drawable.start();
        }
        else
        {
            Uri imgUri = isMuted ? a_4.ay() : a_4.az();
            StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskReads();
            muteButton.setImageURI(imgUri);
            StrictMode.setThreadPolicy(oldPolicy);
        }
    }

    /**
     * Acts at most once. The runnable handed to a(...) moves watchedMillis from -2 to -1 and
     * records startMillis, which onWatchComplete later subtracts.
     */
    private void showCloseButton()
    {
        if (closeButtonShown.compareAndSet(false, true))
        {
            a(closeButton, a_4.o(), new Runnable()
            {
                @Override
                public void run()
                {
                    // Start counting watched time when close become active
                    watchedMillis = -1;
                    startMillis = SystemClock.elapsedRealtime();
                }
            });
        }
    }

    /**
     * Calls b() on the loading indicator, reveals the close button, calls the controller's m(),
     * stores the argument, and only then calls t(), because t() reads playbackSeconds.
     */
    @Override
    public void a(final double percentViewed)
    {
        b(StringResolver.resolve("") + muted + StringResolver.resolve(""));

        if (loadingIndicator != null)
        {
            loadingIndicator.b();
        }

        // Update control buttons
        if (closeButton != null)
        {
            showCloseButton();
        }

        f_3.getController().m();

        this.playbackSeconds = percentViewed;

        t();

        if (a_4.ai())
        {
            q.a(a_4, null);
        }
    }

    @Override
    public void a(final long elapsedSeconds)
    {
    }

    /**
     * Delegates to hideAd, so a repeat after completion has no effect.
     */
    @Override
    public void a_()
    {
        hideAd();
    }

    /**
     * Handled as a completed watch, the same as closing after the threshold.
     */
    @Override
    public void b()
    {
        c_3.b(StringResolver.resolve(""), StringResolver.resolve(""));

        onWatchComplete();
    }

    @Override
    public void b(double percent)
    {
        percentViewed = percent;
    }

    @Override
    public void b_()
    {
        if (loadingIndicator != null)
        {
            loadingIndicator.a();
        }
    }


    @Override
    public void c()
    {
        if (loadingIndicator != null)
        {
            loadingIndicator.b();
        }
    }

    @Override
    public void a()
    {
        c_3.b(StringResolver.resolve(""),
                StringResolver.resolve(""));
    }

    @Override
    public void d()
    {
        // Runs the full setup with a null container, which is passed on to videoPlayer.a.
        a((ViewGroup) null);
    }

    @Override
    public void e()
    {
    }

    /**
     * Pushes the latest stats through l() before super.h(), so the superclass receives the current
     * percent and watch time.
     */
    @Override
    public void h()
    {
        l();

        super.h();
    }

    @Override
    public void l()
    {
        // The percent is truncated, so 87.9 becomes 87. q() says whether the a_4.L() threshold was
        // reached.
        super.a((int)percentViewed, showLoader, q(), watchedMillis);
    }

    /**
     * Views go to the player first, then this object is registered on the controller, then the
     * indicator's a() runs, and rendering starts last.
     */
    @Override
    public void a(@Nullable ViewGroup container)
    {
        videoPlayer.a(muteButton, closeButton, g_3, loadingIndicator, f_3, container);
        f_3.getController().a(this);

        a(false);

        // Show progress as early as possible
        if (loadingIndicator != null)
        {
            loadingIndicator.a();
        }

        f_3.renderAd(a_4);

        if (closeButton != null)
        {
            // Submits a z task that calls showCloseButton, passing a_4.p(), so the button can
            // appear even if a(double) never fires. Whichever of the two arrives second is ignored
            // by compareAndSet.
            b_3.R().a(
                    new z(b_3, new Runnable()
            {
                @Override
                public void run()
                {
                    showCloseButton();
                }
            }),
            o.a.a,
            a_4.p(), true);
        }

        // Passes the initial mute state to the superclass, matching the icon chosen in the
        // constructor.
        super.b(muted);
    }

    @Override
    public boolean q()
    {
        // With L() equal to 80, a percent of 79.5 gives false and 80.0 gives true.
        return percentViewed >= a_4.L();
    }

    @Override
    public boolean r()
    {
        // True only when s() holds and the view threshold is still unmet; a close click then calls
        // o() instead of completing.
        return s() && !q();
    }

    @Override
    public void t()
    {
        // A non-negative Y() is used directly as milliseconds. Otherwise Z() >= 0, and the base is
        // the whole seconds of playbackSeconds, plus k() seconds when aa() holds, or q() seconds
        // if k() is not positive. The sum is then scaled by Z() percent. If both Y() and Z() are
        // negative, b(long) is not called.
        long delayMillis = 0;

        if (a_4.Y() >= 0 || a_4.Z() >= 0)
        {
            if (a_4.Y() >= 0)
            {
                delayMillis = a_4.Y();
            }
            else
            {
                if (playbackSeconds > 0)
                {
                    delayMillis += TimeUnit.SECONDS.toMillis((long) playbackSeconds);
                }

                if (((com.applovin.impl.sdk.ad.a) a_4).aa())
                {
                    int skipSeconds = (int) ((com.applovin.impl.sdk.ad.a) a_4).k();
                    if (skipSeconds > 0)
                    {
                        delayMillis += TimeUnit.SECONDS.toMillis(skipSeconds);
                    }
                    else
                    {
                        skipSeconds = (int) ((com.applovin.impl.sdk.ad.a) a_4).q();
                        if (skipSeconds > 0)
                        {
                            delayMillis += TimeUnit.SECONDS.toMillis(skipSeconds);
                        }
                    }

                }

                // The compound assignment truncates back to long. For example, playbackSeconds
                // 30.7, k()=5 and Z()=50 give (30000+5000)*0.5 = 17500.
                delayMillis *= ((double) a_4.Z()) / 100.0d;
            }

            b(delayMillis);
        }
    }

    /**
     * On the first call only, this hides the close and mute buttons and calls b() on the
     * indicator. If g_3 exists and a_4.q() >= 0, it goes through a(...) with a runnable that
     * stamps i; otherwise it is shown at once. The controller's n() runs last.
     */
    public void hideAd()
    {
        // Check for previous calls
        if (viewsHidden.compareAndSet(false, true))
        {
            c_3.b(StringResolver.resolve(""), StringResolver.resolve(""));

            b(StringResolver.resolve(""));

            if (closeButton != null)
            {
                closeButton.setVisibility(View.GONE);
            }
            if (muteButton != null)
            {
                muteButton.setVisibility(View.GONE);
            }

            if (loadingIndicator != null)
            {
                loadingIndicator.b();
            }

            // Show and start CTA timer
            if (g_3 != null)
            {
                if (a_4.q() >= 0)
                {
                    a(g_3, a_4.q(), new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            i = SystemClock.elapsedRealtime();
                        }
                    });
                }
                else
                {
                    g_3.setVisibility(View.VISIBLE);
                }
            }

            f_3.getController().n();
        }
    }

    // Video control click handlers
    public class ControlClickListener implements View.OnClickListener
    {
        private ControlClickListener()
        {
        }

        @Override
        public void onClick(View v)
        {
            // Closing while r() holds calls o() and q.b(); at any other time the close counts as a
            // completed watch.
            if (v == closeButton)
            {
                if (r())
                {
                    o();
                    q.b();
                }
                else
                {
                    onWatchComplete();
                }
            }
            else if (v == muteButton)
            {
                toggleMute();
            }
            else
            {
                c_3.e(StringResolver.resolve(""), StringResolver.resolve("") + v);
            }
        }
    }

    /**
     * If the close runnable never ran, startMillis is still 0, so the result is the elapsed
     * realtime since boot. Otherwise it is the time since the close button became active.
     */
    public void onWatchComplete()
    {
        watchedMillis = SystemClock.elapsedRealtime() - startMillis;

        c_3.b(StringResolver.resolve(""),
                StringResolver.resolve("") + watchedMillis + StringResolver.resolve(""));

        d_3.trackCompletion();
        j_3++;

        // a_4.v() decides the path: h(), which pushes stats and defers to the superclass, or
        // hideAd.
        if (a_4.v())
        {
            h();
        }
        else
        {
            hideAd();
        }
    }

    /**
     * Flips the state, then updates the icon and calls a(muted, 0) so the superclass gets the new
     * value.
     */
    public void toggleMute()
    {
        this.muted = !muted;

        b(StringResolver.resolve("") + muted + StringResolver.resolve(""));
        updateMuteIcon(muted);

        a(muted, 0);
    }
}
