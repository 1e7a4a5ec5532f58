/*
 * Builds the view tree for a full-screen ad inside d_3 and then attaches d_3 either to a supplied
 * parent or as b_3's content view. layoutAdElements chooses the web view container's layout params
 * from c.aI(), stacks the web view and video player in an order set by c.aE(), then adds whichever
 * optional controls (countdown, skip button, icon, close button, progress bar) are non-null.
 * Children added later draw above earlier ones, so the call order fixes what covers what.
 * showAdView is a separate step that reveals a close control and places the close button on the
 * side chosen by c.W().
 */
package com.applovin.impl.adview.activity.layout;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Point;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.applovin.adview.AppLovinAdView;
import com.applovin.impl.adview.m;
import com.applovin.impl.adview.s;
import com.applovin.impl.adview.t;
import com.applovin.impl.sdk.ad.e;
import com.applovin.impl.sdk.l;
import com.applovin.impl.sdk.utils.Utils;
import com.applovin.impl.sdk.utils.g;
import com.applovin.impl.sdk.utils.p;
import com.applovin.sdk.AppLovinSdkUtils;

public class AdLayoutManager extends a {
    public AdLayoutManager(e ad, Activity activity, l sdk) {
        super(ad, activity, sdk);
    }

    /**
     * Only adWebViewContainer and adVideoPlayerContainer are always added; every other view
     * argument is skipped when null. A null parentViewGroup makes d_3 the activity content and
     * sizes the countdown from g.a(b_3) instead of the parent's dimensions.
     */
    public void layoutAdElements(final ImageView iconView, final m skipButton, final t countdownView,
                                  final com.applovin.impl.adview.a closeButton, final ProgressBar loadingSpinner,
                                  View adWebViewContainer, AppLovinAdView adVideoPlayerContainer,
                                  @Nullable ViewGroup parentViewGroup) {
        FrameLayout.LayoutParams webViewLayout;
        // Each of the four e.d values pins the web view to one edge: top and bottom span the full
        // width with wrapped height, left and right span the full height with wrapped width. Any
        // other value falls back to e_3.
        if (c.aI() == e.d.b) {
            webViewLayout = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP);
        } else if (c.aI() == e.d.c) {
            webViewLayout = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        } else if (c.aI() == e.d.d) {
            webViewLayout = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.LEFT);
        } else if (c.aI() == e.d.e) {
            webViewLayout = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.RIGHT);
        } else {
            webViewLayout = e_3;
        }

        // When c.aE() is true, the order is video player, then a blocking overlay, then the web
        // view on top. Otherwise the web view goes underneath and the video player above it starts
        // hidden.
        if (c.aE()) {

            adVideoPlayerContainer.setLayoutParams(e_3);
            d_3.addView(adVideoPlayerContainer);

            View blockView = new View(b_3);
            blockView.setLayoutParams(e_3);
            // An alpha of 254 makes the overlay almost fully opaque black over the video player.
            blockView.setBackgroundColor(Color.argb(254, 0, 0, 0));
            blockView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Returning true consumes every touch, so taps never reach the video player
                    // underneath the overlay.
                    return true;
                }
            });
            d_3.addView(blockView);

            adWebViewContainer.setLayoutParams(webViewLayout);
            d_3.addView(adWebViewContainer);

        } else {

            adWebViewContainer.setLayoutParams(webViewLayout);
            d_3.addView(adWebViewContainer);

            adVideoPlayerContainer.setLayoutParams(e_3);
            d_3.addView(adVideoPlayerContainer);

            // INVISIBLE rather than GONE keeps the player measured and laid out while hidden.
            adVideoPlayerContainer.setVisibility(View.INVISIBLE);
        }

        if (countdownView != null) {
            final s layoutSettings = c.A();

            // a() and b() are treated as percentages. For example, a() = 20 on a 1080 px wide
            // viewport gives a width of 216 px, and b() = 10 on a 1920 px tall viewport gives a
            // height of 192 px.
            double countdownWidthRatio = layoutSettings.a() / 100.0d;
            double countdownHeightRatio = layoutSettings.b() / 100.0d;

            final int viewportWidth;
            final int viewportHeight;

            if (parentViewGroup != null) {
                viewportWidth = parentViewGroup.getWidth();
                viewportHeight = parentViewGroup.getHeight();
            } else {
                Point displaySize = g.a(b_3);
                viewportWidth = displaySize.x;
                viewportHeight = displaySize.y;
            }

            // The casts truncate toward zero. Both results become the width and height of the
            // countdown's layout params, with gravity from d().
            int countdownSizePx = (int) (viewportWidth * countdownWidthRatio);
            int countdownPosition = (int) (viewportHeight * countdownHeightRatio);

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(countdownSizePx, countdownPosition, layoutSettings.d());

            // c() is in dp and is converted to pixels, then applied equally on all four sides.
            int margin = AppLovinSdkUtils.dpToPx(b_3, layoutSettings.c());
            layoutParams.setMargins(margin, margin, margin, margin);

            d_3.addView(countdownView, layoutParams);

            // A positive i() hides the countdown and, after i() seconds converted to milliseconds,
            // runs p.a on it with g(). A value of zero or less leaves the countdown visible from
            // the start.
            if (layoutSettings.i() > 0f) {
                countdownView.setVisibility(View.INVISIBLE);
                long countdownStartDelay = Utils.secondsToMillisLong(layoutSettings.i());
                final long countdownFadeDuration = layoutSettings.g();
                AppLovinSdkUtils.runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        p.a(countdownView, countdownFadeDuration, null);
                    }
                }, countdownStartDelay);
            }

            // Independently of i(), a positive j() schedules p.b on the countdown view after j()
            // seconds, passing h().
            if (layoutSettings.j() > 0) {
                long skipButtonDelay = Utils.secondsToMillisLong(layoutSettings.j());
                final long skipButtonVisibilityShift = layoutSettings.h();
                AppLovinSdkUtils.runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        p.b(countdownView, skipButtonVisibilityShift, null);
                    }
                }, skipButtonDelay);
            }
        }

        if (skipButton != null) {
            // The skip button is always top-anchored: left when c.X() is true, right otherwise.
            // Placement is delegated to the inherited a(...) with c.S().
            int gravityFlags = Gravity.TOP | (c.X() ? Gravity.LEFT : Gravity.RIGHT);
            a(c.S(), gravityFlags, skipButton);
        }

        if (iconView != null) {
            // The icon is square. Its side (cx), gravity (cz) and margin (cy) come from SDK
            // settings, and both the side and the margin are converted from dp.
            int sizePx = AppLovinSdkUtils.dpToPx(b_3, this.a.a(com.applovin.impl.sdk.c.b.cx).intValue());
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(sizePx, sizePx, this.a.a(com.applovin.impl.sdk.c.b.cz).intValue());

            int margin = AppLovinSdkUtils.dpToPx(b_3, this.a.a(com.applovin.impl.sdk.c.b.cy).intValue());
            layoutParams.setMargins(margin, margin, margin, margin);

            d_3.addView(iconView, layoutParams);
        }


        if (closeButton != null) {
            d_3.addView(closeButton, e_3);
        }

        if (loadingSpinner != null) {
            // The bar is a full-width strip 20 px tall at the bottom. Its bottom margin from cC is
            // passed as is, without the dp conversion used for the icon.
            FrameLayout.LayoutParams progressBarLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 20);
            progressBarLayoutParams.gravity = Gravity.BOTTOM;
            progressBarLayoutParams.setMargins(0, 0, 0, this.a.a(com.applovin.impl.sdk.c.b.cC).intValue());
            d_3.addView(loadingSpinner, progressBarLayoutParams);
        }
        // d_3 is attached only after all children are in place.
        if (parentViewGroup != null) {
            parentViewGroup.addView(d_3);
        } else {
            b_3.setContentView(d_3);
        }
    }

    /**
     * The control is made visible before b.a is applied to it within d_3. The close button's side
     * depends on c.W(), not on the c.X() used for the skip button.
     */
    public void showAdView(m closeButton, View closeControl) {
        closeControl.setVisibility(View.VISIBLE);
        com.applovin.impl.sdk.utils.b.a(d_3, closeControl);
        if (closeButton != null) {
            int gravityFlags = Gravity.TOP | (c.W() ? Gravity.LEFT : Gravity.RIGHT);
            a(c.S(), gravityFlags, closeButton);
        }
    }
}
