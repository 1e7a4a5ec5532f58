/*
 * Builds a fallback ad view inside a NativeExpressView, picking one of three layouts by matching
 * the parent's expected width-to-height ratio against the fixed table k. The entry method a(ad,
 * parent, callback) stores the ad in b and the parent in m, attaches this view to the parent and
 * calls b(). b() sizes the view into f and g and dispatches to c() for the 1:1 entry, d() for 2:3
 * or e() for 3:2. Each builder inflates its layout into this view and fills logo, title,
 * description, source and action from the ad. d() and e() also fill a rating bar and put an
 * ImageView or the getVideoView() view in a ratio container, depending on whether ad.B() is null.
 * Dismiss views close the dialog given to a(Dialog), and events given to a(int, g) go on to the
 * parent.
 */
package com.bytedance.sdk.openadsdk.core.c;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.activity.TTWebsiteActivity;
import com.bytedance.sdk.openadsdk.core.model.g;
import com.bytedance.sdk.openadsdk.core.d.h;
import com.bytedance.sdk.openadsdk.core.nativeexpress.BackupView;
import com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressView;
import com.bytedance.sdk.openadsdk.core.nativeexpress.i;
import com.bytedance.sdk.openadsdk.core.widget.RatioFrameLayout;
import com.bytedance.sdk.openadsdk.core.widget.TTRatingBar;
import com.bytedance.sdk.openadsdk.resource.e;
import com.bytedance.sdk.openadsdk.utils.ag;
import com.bytedance.sdk.openadsdk.utils.x;
import com.app.common.resources.RenderCallback;
import com.app.resources.StringResolver;

import java.util.Locale;

public class a extends BackupView {
    /**
     * Holds the result of the latest inflate call. Since every inflate here attaches to this view,
     * inflate returns this view itself, and all findViewById lookups search it.
     */
    private View l;

    private int o = 1;
    /**
     * Supplies the expected width and height read in b() and receives events forwarded by a(int,
     * g). It is set only by the entry method, so b() must not run before it.
     */
    private NativeExpressView m;
    /**
     * Read only when a dismiss view is clicked, so a(Dialog) may set it after the layout is built.
     */
    private Dialog p;
    private RenderCallback n;

    /**
     * In each entry the second argument equals the third over the fourth, for example 300 / 450 =
     * 2/3. b() reads a type from field a, a fallback width and height from fields c and d, and
     * a(int, int) matches against the ratio in field b.
     */
    private static i[] k = new i[]{
            new i(1, 1.0f, 300, 300),
            new i(2, 2.0f / 3.0f, 300, 450),
            new i(3, 3.0f / 2.0f, 300, 200),
    };

    /**
     * a_4 is the context used by every inflate, resource lookup and ag call below.
     */
    public a(@NonNull Context context) {
        super(context);
        this.a_4 = context;
    }

    /**
     * Returns the entry of k whose ratio b lies closest to expectWidth / expectHeight; because the
     * test is <=, a later entry wins a tie. For example, 600 by 400 gives 1.5, with distances 0.5,
     * about 0.83 and 0, so the 3/2 entry wins. With a zero height the division yields NaN or an
     * infinity, no distance passes the test, and k[0] is returned; a thrown error also falls back
     * to k[0].
     */
    private i a(int expectWidth, int expectHeight) {
        try {
            float expectRatio = Float.valueOf(expectWidth) / Float.valueOf(expectHeight);

            float minDif = Float.MAX_VALUE;
            i closest = k[0];
            for (i size : k) {
                float dif = Math.abs(size.b - expectRatio);
                if (dif <= minDif) {
                    minDif = dif;
                    closest = size;
                }
            }
            return closest;
        } catch (Throwable e) {
            return k[0];
        }
    }

    /**
     * Passes the a() value of the first entry of ad.H() and the view to e.c().a, so ad.H() must
     * not be empty.
     */
    private void a(ImageView imageView) {
        com.bytedance.sdk.openadsdk.core.d.i ad = b;
        String imgUrl = ((h) ad.H().get(0)).a();
        e.c().a(imgUrl, imageView);
    }

    /**
     * Sizes this view and then builds the layout for the chosen entry. For example, an expected
     * 600 by 400 picks the 3/2 entry, and since the width exceeds the height the height is kept: f
     * = ag.c(a_4, 400 * 1.5 = 600) and g = ag.c(a_4, 400f).
     */
    private void b() {
        i size = a(m.getExpectExpressWidth(), m.getExpectExpressHeight());
        if (m.getExpectExpressWidth() > 0 && m.getExpectExpressHeight() > 0) { // 期望尺寸可用
            // For example, 300 by 450 picks the 2/3 entry, keeps the width of 300 and derives a
            // height of 300 / (2/3) = 450 before ag.c.
            if (m.getExpectExpressWidth() <= m.getExpectExpressHeight()) { // 竖向矩形，按宽度适配
                f = ag.c(a_4, m.getExpectExpressWidth());
                g = ag.c(a_4, m.getExpectExpressWidth() / size.b);
            } else { // 横向矩形，按高度适配
                f = ag.c(a_4, m.getExpectExpressHeight() * size.b);
                g = ag.c(a_4, (float) m.getExpectExpressHeight());
            }
        } else { // 期望尺寸不可用
            // Either expected side is zero or negative, so the entry's fixed c and d are used, for
            // example 300 by 300 when a(int, int) fell back to k[0].
            f = ag.c(a_4, size.c);
            g = ag.c(a_4, (float) size.d);
        }

        // 限制最大尺寸
        if (f > 0) {
            // The height is scaled by the same factor so the ratio survives the cap. For example,
            // if f were 1500 against a cap of 1000, the ratio is 2/3, and a g of 900 becomes 600,
            // truncated by intValue.
            if (f > ag.c(a_4)) {
                float ratio = (float) ag.c(a_4) / (float) f;
                f = ag.c(a_4);
                g = Float.valueOf(g * ratio).intValue();
            }
        }

        // Reuses the params set when the entry method attached this view, then overrides both
        // sides, so the earlier WRAP_CONTENT becomes f by g.
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(f, g);
        }
        params.width = f;
        params.height = g;
        setLayoutParams(params);

        // Type 1 builds c(), type 2 builds d() and type 3 builds e(); any other value falls back
        // to c().
        switch (size.a) {
            case 1:
                c();
                break;
            case 2:
                d();
                break;
            case 3:
                e();
                break;
            default:
                c();
                break;
        }
    }

    /**
     * A null view is skipped, and a click made before any dialog is stored does nothing.
     */
    private void b(View dismiss) {
        if (dismiss == null) return;
        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (p != null) {
                    p.dismiss();
                }
            }
        });
    }

    /**
     * Builds the square layout: one image in the banner view plus logo, title, description, source
     * and action, with no rating bar and no getVideoView() view. The source text is replaced only
     * when ad.O() is non-empty; otherwise the layout's own text stays.
     */
    private void c() {
        LayoutInflater inflater = LayoutInflater.from(a_4);
        // Each inflate adds its children to this view, so a builder should run only once per view.
        l = inflater.inflate(x.f(a_4, StringResolver.resolve("")), this, true);

        ImageView bannerView = (ImageView) l.findViewById(x.e(a_4, StringResolver.resolve("")));
        View dismissContainer = l.findViewById(x.e(a_4, StringResolver.resolve("")));
        ImageView logoView = (ImageView) l.findViewById(x.e(a_4, StringResolver.resolve("")));
        TextView titleView = (TextView) l.findViewById(x.e(a_4, StringResolver.resolve("")));
        TextView descView = (TextView) l.findViewById(x.e(a_4, StringResolver.resolve("")));
        TextView sourceView = (TextView) l.findViewById(x.e(a_4, StringResolver.resolve("")));
        TextView actionView = (TextView) l.findViewById(x.e(a_4, StringResolver.resolve("")));

        View topBar = l.findViewById(x.e(a_4, StringResolver.resolve("")));
        if (topBar != null) {
            // b and e_3 are read at click time, so the values set by the entry method are the ones
            // passed to TTWebsiteActivity.a.
            topBar.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    TTWebsiteActivity.a(a_4, b, e_3);
                }
            });
        }

        int padding = (int) ag.a(a_4, 15f);
        ag.a(dismissContainer, padding, padding, padding, padding);
        b(dismissContainer);

        actionView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                a();
            }
        });

        com.bytedance.sdk.openadsdk.core.d.i ad = b;
        if (!TextUtils.isEmpty(ad.O())) {
            sourceView.setText(ad.O());
        }
        a(bannerView);
        e.c().a(ad.E().a(), logoView);
        titleView.setText(getTitle());
        descView.setText(getDescription());

        a(this, true);
        a(sourceView, true);
        a(actionView, true);
    }

    /**
     * Builds the wide 3:2 layout, choosing the layout file and media ratio from ad.T(). With
     * ad.B() null, only types 3 and 33 inflate a layout and get an ImageView. Otherwise only types
     * 5, 50 and 15 inflate a layout and get the getVideoView() view. For any other type nothing is
     * inflated, and an early return stops the build; in the image branch this happens while l is
     * still null.
     */
    private void e() {
        com.bytedance.sdk.openadsdk.core.d.i ad = b;
        if (ad == null) return;
        final int adType = ad.T();
        if (ad.B() == null) {
            if (adType == 3) {
                l = LayoutInflater.from(a_4).inflate(x.f(a_4, StringResolver.resolve("")), this, true);
            } else if (adType == 33) {
                l = LayoutInflater.from(a_4).inflate(x.f(
                        a_4, StringResolver.resolve("")), this, true);
            }

            // Reached with l null only when the type was neither 3 nor 33 and no layout had been
            // built before.
            if (l == null) {
                return;
            }

            TTRatingBar appRatingBar = (TTRatingBar) l.findViewById(x.e(a_4, StringResolver.resolve("")));
            RatioFrameLayout imageContainer = (RatioFrameLayout) l.findViewById(x.e(a_4,
                    StringResolver.resolve("")));
            if (adType == 3) {
                imageContainer.setRatio(1.91f);
            } else if (adType == 33) {
                imageContainer.setRatio(1.0f);
            }

            View dismissContainer = l.findViewById(x.e(a_4, StringResolver.resolve("")));
            ImageView logoView = (ImageView) l.findViewById(x.e(a_4, StringResolver.resolve("")));
            TextView titleView = (TextView) l.findViewById(x.e(a_4, StringResolver.resolve("")));
            TextView descView = (TextView) l.findViewById(x.e(a_4, StringResolver.resolve("")));
            TextView sourceView = (TextView) l.findViewById(x.e(a_4, StringResolver.resolve("")));
            TextView actionView = (TextView) l.findViewById(x.e(a_4, StringResolver.resolve("")));
            TextView appScoreView = (TextView) l.findViewById(x.e(a_4, StringResolver.resolve("")));

            View topBar = l.findViewById(x.e(a_4, StringResolver.resolve("")));
            if (topBar != null) {
                topBar.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TTWebsiteActivity.a(a_4, b, e_3);
                    }
                });
            }

            int padding = (int) ag.a(a_4, 15f);
            ag.a(dismissContainer, padding, padding, padding, padding);
            b(dismissContainer);

            actionView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    a();
                }
            });

            // Unlike c(), the source view is hidden outright when ad.O() is empty.
            if (!TextUtils.isEmpty(ad.O())) {
                sourceView.setText(ad.O());
                sourceView.setVisibility(View.VISIBLE);
            } else {
                sourceView.setVisibility(GONE);
            }

            // The rating bar is shown only for a positive score from ad.Q().d(), with one empty
            // star, score filled stars, and the score formatted as a float by a resolved pattern.
            // Missing app info, or a score of zero or less, hides it.
            if (appRatingBar != null) {
                com.bytedance.sdk.openadsdk.core.d.b adAppInfo = ad.Q();
                if (adAppInfo != null && adAppInfo.d() > 0) {
                    appRatingBar.setVisibility(View.VISIBLE);

                    int score = adAppInfo.d();
                    appRatingBar.setStarEmptyNum(1);
                    appRatingBar.setStarFillNum(score);
                    appRatingBar.setStarImageWidth(ag.c(a_4, 15f));
                    appRatingBar.setStarImageHeight(ag.c(a_4, 14f));
                    appRatingBar.setStarImagePadding(ag.c(a_4, 4f));
                    appRatingBar.a();

                    if (appScoreView != null) {
                        appScoreView.setText(String.format(Locale.getDefault(),
                                StringResolver.resolve(""), (float) score));
                    }
                } else {
                    appRatingBar.setVisibility(GONE);
                }
            }

            // Created here to fill the ratio container; a(ImageView) then loads the first ad.H()
            // entry into it.
            ImageView mediaView = new ImageView(l.getContext());
            imageContainer.addView(mediaView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            a(mediaView);

            e.c().a(ad.E().a(), logoView);
            if (titleView != null) {
                titleView.setText(getTitle());
            }
            descView.setText(getDescription());

            a(this, true);
            a(sourceView, true);
            a(actionView, true);
        } else {
            // Fetched before inflating. When it is null the container stays empty, but the rest of
            // the layout is still built.
            View mediaView = getVideoView();
            RatioFrameLayout mediaViewContainer = null;
            // 不同类型有不同的视频比例
            if (adType == 5) {
                l = LayoutInflater.from(a_4).inflate(x.f(a_4, StringResolver.resolve("")), this, true);
                mediaViewContainer = (RatioFrameLayout) l.findViewById(x.e(a_4, StringResolver.resolve("")));
                mediaViewContainer.setRatio(16 / 9F);
            } else if (adType == 50) {
                l = LayoutInflater.from(a_4).inflate(x.f(a_4, StringResolver.resolve("")), this, true);
                mediaViewContainer = (RatioFrameLayout) l.findViewById(x.e(a_4, StringResolver.resolve("")));
                mediaViewContainer.setRatio(1);
            } else if (adType == 15) {
                // Type 15 nests a centred 9:16 container, with WRAP_CONTENT width and full height,
                // inside a 16:9 one; the media goes into the inner container.
                l = LayoutInflater.from(a_4).inflate(x.f(a_4, StringResolver.resolve("")), this, true);
                RatioFrameLayout mediaContainer = (RatioFrameLayout) l.findViewById(x.e(a_4, StringResolver.resolve("")));
                mediaContainer.setRatio(16 / 9F);

                mediaViewContainer = new RatioFrameLayout(l.getContext());
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.MATCH_PARENT);
                params.gravity = Gravity.CENTER;
                mediaViewContainer.setRatio(9 / 16F);

                mediaContainer.addView(mediaViewContainer, params);
            }

            // Any type other than 5, 50 or 15 leaves mediaViewContainer null and stops here.
            if (l == null || mediaViewContainer == null) {
                return;
            }

            if (mediaView != null) {
                mediaViewContainer.addView(mediaView, new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            }

            TTRatingBar ratingBar = (TTRatingBar) l.findViewById(x.e(a_4, StringResolver.resolve("")));
            View dismiss = l.findViewById(x.e(a_4, StringResolver.resolve("")));
            ImageView logo = (ImageView) l.findViewById(x.e(a_4, StringResolver.resolve("")));
            TextView title = (TextView) l.findViewById(x.e(a_4, StringResolver.resolve("")));
            TextView desc = (TextView) l.findViewById(x.e(a_4, StringResolver.resolve("")));
            TextView source = (TextView) l.findViewById(x.e(a_4, StringResolver.resolve("")));
            TextView action = (TextView) l.findViewById(x.e(a_4, StringResolver.resolve("")));
            TextView appScore = (TextView) l.findViewById(x.e(a_4, StringResolver.resolve("")));

            View topBar = l.findViewById(x.e(a_4, StringResolver.resolve("")));
            if (topBar != null) {
                topBar.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TTWebsiteActivity.a(a_4, b, e_3);
                    }
                });
            }
            int padding = (int) ag.a(a_4, 15f);
            ag.a(dismiss, padding, padding, padding, padding);
            b(dismiss);

            action.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    a();
                }
            });

            if (!TextUtils.isEmpty(ad.O())) {
                source.setText(ad.O());
                source.setVisibility(View.VISIBLE);
            } else {
                source.setVisibility(GONE);
            }

            if (ratingBar != null) {
                com.bytedance.sdk.openadsdk.core.d.b adAppInfo = ad.Q();
                if (adAppInfo != null && adAppInfo.d() > 0) {
                    ratingBar.setVisibility(View.VISIBLE);
                    int score = adAppInfo.d();
                    ratingBar.setStarEmptyNum(1);
                    ratingBar.setStarFillNum(score);
                    ratingBar.setStarImageWidth(ag.c(a_4, 15f));
                    ratingBar.setStarImageHeight(ag.c(a_4, 14f));
                    ratingBar.setStarImagePadding(ag.c(a_4, 4f));
                    ratingBar.a();

                    if (appScore != null) {
                        appScore.setText(String.format(Locale.getDefault(),
                                StringResolver.resolve(""), (float) score));
                    }
                } else {
                    ratingBar.setVisibility(GONE);
                }
            }

            e.c().a(ad.E().a(), logo);
            if (title != null) {
                title.setText(getTitle());
            }
            desc.setText(getDescription());
            a(this, true);
            a(source, true);
            a(action, true);
            // mediaViewContainer takes addView, so it is not an ImageView, and this call goes to
            // an a overload outside this class rather than a(ImageView).
            a(mediaViewContainer);
        }
    }

    /**
     * Builds the tall 2:3 layout from one layout file for every type. The media container is
     * emptied and then gets an ImageView when ad.B() is null or the getVideoView() view otherwise.
     * Unlike e(), unknown types are not rejected: the image branch treats every type but 3 as
     * square, and the video branch leaves the inflated ratio as it is for types other than 5, 50
     * and 15.
     */
    private void d() {
        com.bytedance.sdk.openadsdk.core.d.i ad = b;
        if (ad == null) return;
        final int adType = ad.T();

        l = LayoutInflater.from(a_4).inflate(x.f(a_4, StringResolver.resolve("")), this, true);
        TTRatingBar appRatingBar = (TTRatingBar) l.findViewById(x.e(a_4, StringResolver.resolve("")));
        RatioFrameLayout mediaViewContainer = (RatioFrameLayout) l.findViewById(x.e(a_4,
                StringResolver.resolve("")));
        View dismissContainer = l.findViewById(x.e(a_4, StringResolver.resolve("")));
        ImageView logoView = (ImageView) l.findViewById(x.e(a_4, StringResolver.resolve("")));
        TextView titleView = (TextView) l.findViewById(x.e(a_4, StringResolver.resolve("")));
        TextView descView = (TextView) l.findViewById(x.e(a_4, StringResolver.resolve("")));
        TextView sourceView = (TextView) l.findViewById(x.e(a_4, StringResolver.resolve("")));
        TextView actionView = (TextView) l.findViewById(x.e(a_4, StringResolver.resolve("")));
        View topBar = l.findViewById(x.e(a_4, StringResolver.resolve("")));
        if (topBar != null) {
            topBar.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    TTWebsiteActivity.a(a_4, b, e_3);
                }
            });
        }

        // Cleared first so only the media added below sits inside the container.
        mediaViewContainer.removeAllViews();
        if (b.B() == null) {
            // These visibility settings are provisional, since source and rating visibility are
            // set again further down from ad.O(), the type and ad.Q().
            if (adType == 3) {
                mediaViewContainer.setRatio(1.91f);
                appRatingBar.setVisibility(View.VISIBLE);
            } else {
                mediaViewContainer.setRatio(1.0f);
                appRatingBar.setVisibility(GONE);
                sourceView.setVisibility(GONE);
            }

            ImageView mediaView = new ImageView(mediaViewContainer.getContext());
            mediaView.setVisibility(VISIBLE);
            mediaView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
            mediaViewContainer.addView(mediaView);

            a(mediaView);
        } else {
            // 不同类型有不同的视频比例
            if (adType == 5) {
                mediaViewContainer.setRatio(16 / 9F);
                appRatingBar.setVisibility(View.VISIBLE);
            } else if (adType == 50) {
                mediaViewContainer.setRatio(1);
                appRatingBar.setVisibility(GONE);
                sourceView.setVisibility(GONE);
            } else if (adType == 15) {
                mediaViewContainer.setRatio(16 / 9F);
                appRatingBar.setVisibility(View.VISIBLE);

                RatioFrameLayout videoContainer = new RatioFrameLayout(l.getContext());
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.MATCH_PARENT);
                videoContainer.setRatio(9 / 16F);

                mediaViewContainer.addView(videoContainer, params);
                // From here on the inner 9:16 container stands in for the outer one, so both the
                // video view and the final a(mediaViewContainer) call use it.
                mediaViewContainer = videoContainer;
            }

            View mediaView = getVideoView();
            if (mediaView != null) {
                mediaViewContainer.addView(mediaView, new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            }
        }

        int padding = (int) ag.a(a_4, 15f);
        ag.a(dismissContainer, padding, padding, padding, padding);
        b(dismissContainer);

        actionView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                a();
            }
        });

        // For example, a type 33 ad that has source text still gets its source view hidden.
        if (!TextUtils.isEmpty(ad.O()) && adType != 33) {
            sourceView.setText(ad.O());
            sourceView.setVisibility(View.VISIBLE);
        } else {
            sourceView.setVisibility(View.GONE);
        }

        // No score text is written in this layout; missing app info, or a score of zero or less,
        // hides the bar.
        com.bytedance.sdk.openadsdk.core.d.b adAppInfo = ad.Q();
        if (adAppInfo != null && adAppInfo.d() > 0) {
            appRatingBar.setVisibility(View.VISIBLE);
            int score = adAppInfo.d();
            appRatingBar.setStarEmptyNum(1);
            appRatingBar.setStarFillNum(score);
            appRatingBar.setStarImageWidth(ag.c(a_4, 15f));
            appRatingBar.setStarImageHeight(ag.c(a_4, 14f));
            appRatingBar.setStarImagePadding(ag.c(a_4, 4f));
            appRatingBar.a();
        } else {
            appRatingBar.setVisibility(GONE);
        }

        e.c().a(ad.E().a(), logoView);
        titleView.setText(getTitle());
        descView.setText(getDescription());

        a(this, true);
        a(sourceView, true);
        a(actionView, true);
        a(mediaViewContainer);
    }

    /**
     * Events that arrive before the entry method has set m are dropped.
     */
    @Override
    public void a(int event, g expressEvent) {
        if (m != null) {
            m.a(event, expressEvent);
        }
    }

    /**
     * The dismiss listeners read this dialog on click, so it can be stored before or after
     * rendering.
     */
    public void a(Dialog dialog) {
        this.p = dialog;
    }

    /**
     * Entry point, and it must run first because b() and the builders read m and b. It stores the
     * ad, parent and callback, sets e_3 for the top-bar clicks and calls a(h). It then attaches
     * this view to the parent with WRAP_CONTENT, after which b() replaces that size with f by g
     * and builds the layout.
     */
    public void a(com.bytedance.sdk.openadsdk.core.d.i ad, final NativeExpressView parent, RenderCallback renderCallback) {
        setBackgroundColor(Color.WHITE);

        b = ad;
        m = parent;
        this.n = renderCallback;
        e_3 = StringResolver.resolve("");

        a(h);
        m.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        b();
    }
}
