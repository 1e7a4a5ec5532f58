package com.anythink.nativead.banner.renderer;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.anythink.core.common.util.h;
import com.anythink.nativead.api.ATNativeAdRenderer;
import com.anythink.nativead.banner.api.ATNativeBannerConfig;
import com.anythink.nativead.banner.api.ATNativeBannerSize;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.anythink.nativead.views.RoundImageView;
import com.encrypted.strings.decoder.StringDecoder;

/**
 * Renders native ads into banner layouts of the configured size.
 */
public final class NativeBannerAdRenderer implements ATNativeAdRenderer {
    public int position;
    public Context context;
    public ATNativeBannerConfig config;

    public NativeBannerAdRenderer(Context context, ATNativeBannerConfig config) {
        this.context = context;
        this.config = config;
    }

    @Override
    public final View createView(Context context, int index) {
        int layoutId = -1;
        View view = null;

        if (config.bannerSize == ATNativeBannerSize.BANNER_SIZE_320x50) {
            layoutId = h.a(this.context, StringDecoder.decode(""), StringDecoder.decode(""));
            view = LayoutInflater.from(context).inflate(layoutId, null);
        }

        if (config.bannerSize == ATNativeBannerSize.BANNER_SIZE_640x150) {
            layoutId = h.a(this.context, StringDecoder.decode(""), StringDecoder.decode(""));
            view = LayoutInflater.from(context).inflate(layoutId, null);
        }

        if (config.bannerSize == ATNativeBannerSize.BANNER_SIZE_AUTO) {
            layoutId = h.a(this.context, StringDecoder.decode(""), StringDecoder.decode(""));
            view = LayoutInflater.from(context).inflate(layoutId, null);
        }

        // unknown size falls back to the auto layout
        if (view == null) {
            config.bannerSize = ATNativeBannerSize.BANNER_SIZE_AUTO;
            layoutId = h.a(this.context, StringDecoder.decode(""), StringDecoder.decode(""));
            view = LayoutInflater.from(context).inflate(layoutId, null);
        }

        position = index;

        view.setVisibility(View.GONE);

        return view;
    }

    @Override
    public final void renderAdView(View view, com.anythink.nativead.unitgroup.a adObject) {
        final CustomNativeAd ad = (CustomNativeAd) adObject;

        // render express ad
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            if (viewGroup.getChildCount() > 5) {
                for (int i = viewGroup.getChildCount() - 1; i >= 5; i--) {
                    viewGroup.removeViewAt(i);
                }
            }
            if (ad.getAdMediaView() != null && ad.isNativeExpress()) {
                for (int i = 0; i < 5; i++) {
                    viewGroup.getChildAt(i).setVisibility(View.GONE);
                }
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                lp.addRule(RelativeLayout.CENTER_IN_PARENT);
                viewGroup.addView(ad.getAdMediaView(), lp);
                view.setVisibility(View.VISIBLE);
                return;
            }
        }

        if (config.bannerSize == ATNativeBannerSize.BANNER_SIZE_320x50) {
            RoundImageView iconImageView = (RoundImageView) view.findViewById(h.a(context, StringDecoder.decode(""), StringDecoder.decode("")));
            iconImageView.setNeedRadiu(true);
            TextView callToActionButton = (TextView) view.findViewById(h.a(context, StringDecoder.decode(""), StringDecoder.decode("")));
            TextView titleTextView = (TextView) view.findViewById(h.a(context, StringDecoder.decode(""), StringDecoder.decode("")));
            TextView bodyTextView = (TextView) view.findViewById(h.a(context, StringDecoder.decode(""), StringDecoder.decode("")));
            TextView ad_from = (TextView) view.findViewById(h.a(context, StringDecoder.decode(""), StringDecoder.decode("")));
            RoundImageView adChoiceImageView = (RoundImageView) view.findViewById(h.a(context, StringDecoder.decode(""), StringDecoder.decode("")));

            iconImageView.setImage(ad.getIconImageUrl(), dpToPx(context, 40), dpToPx(context, 40));

            if (!TextUtils.isEmpty(ad.getAdFrom())) {
                ad_from.setText(ad.getAdFrom());
            } else {
                ad_from.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(ad.getCallToActionText()) && config.isCtaBtnShow) {
                callToActionButton.setText(ad.getCallToActionText());
                callToActionButton.setVisibility(View.VISIBLE);
            } else {
                callToActionButton.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(ad.getTitle())) {
                titleTextView.setText(ad.getTitle());
                titleTextView.setVisibility(View.VISIBLE);
                titleTextView.setSelected(true);
            } else {
                titleTextView.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(ad.getDescriptionText())) {
                bodyTextView.setText(ad.getDescriptionText());
                bodyTextView.setVisibility(View.VISIBLE);
                bodyTextView.setSelected(true);
            } else {
                bodyTextView.setVisibility(View.GONE);
            }

            titleTextView.setTextColor(config.titleColor);
            bodyTextView.setTextColor(config.descColor);

            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius(dpToPx(context, 20));
            gradientDrawable.setColor(config.ctaBgColor);
            callToActionButton.setTextColor(config.ctaColor);
            callToActionButton.setBackgroundDrawable(gradientDrawable);

            if (!TextUtils.isEmpty(ad.getAdChoiceIconUrl())) {
                adChoiceImageView.setImage(ad.getAdChoiceIconUrl(), dpToPx(context, 40), dpToPx(context, 40));
            } else {
                adChoiceImageView.setVisibility(View.GONE);
            }
        }


        if (config.bannerSize == ATNativeBannerSize.BANNER_SIZE_640x150) {
            /**
             * Show the media view, or the main image when there is none
             */
            FrameLayout mainImageView = (FrameLayout) view.findViewById(h.a(context, StringDecoder.decode(""), StringDecoder.decode("")));
            final View adMediaView = ad.getAdMediaView(mainImageView, mainImageView.getWidth());
            if (adMediaView != null) {
                ViewParent parent = adMediaView.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(adMediaView);
                }
                mainImageView.addView(adMediaView);
            } else {
                RoundImageView roundImageView = new RoundImageView(context);
                roundImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                mainImageView.addView(roundImageView);
                if (!TextUtils.isEmpty(ad.getMainImageUrl())) {
                    roundImageView.setImage(ad.getMainImageUrl(), dpToPx(context, 300), dpToPx(context, 300));
                    mainImageView.setVisibility(View.VISIBLE);
                } else {
                    mainImageView.setVisibility(View.GONE);
                }
            }

            TextView callToActionButton = (TextView) view.findViewById(h.a(context, StringDecoder.decode(""), StringDecoder.decode("")));
            TextView titleTextView = (TextView) view.findViewById(h.a(context, StringDecoder.decode(""), StringDecoder.decode("")));
            TextView bodyTextView = (TextView) view.findViewById(h.a(context, StringDecoder.decode(""), StringDecoder.decode("")));
            TextView description = (TextView) view.findViewById(h.a(context, StringDecoder.decode(""), StringDecoder.decode("")));
            TextView ad_from = (TextView) view.findViewById(h.a(context, StringDecoder.decode(""), StringDecoder.decode("")));
            RoundImageView adChoiceImageView = (RoundImageView) view.findViewById(h.a(context, StringDecoder.decode(""), StringDecoder.decode("")));

            if (!TextUtils.isEmpty(ad.getAdFrom())) {
                ad_from.setText(ad.getAdFrom());
            } else {
                ad_from.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(ad.getCallToActionText()) && config.isCtaBtnShow) {
                callToActionButton.setText(ad.getCallToActionText());
                callToActionButton.setVisibility(View.VISIBLE);
            } else {
                callToActionButton.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(ad.getTitle())) {
                titleTextView.setText(ad.getTitle());
                titleTextView.setVisibility(View.VISIBLE);
                titleTextView.setSelected(true);
            } else {
                titleTextView.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(ad.getDescriptionText())) {
                bodyTextView.setText(ad.getDescriptionText());
                bodyTextView.setVisibility(View.VISIBLE);
                bodyTextView.setSelected(true);
            } else {
                bodyTextView.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(ad.getAdFrom())) {
                description.setText(ad.getAdFrom());
                description.setVisibility(View.VISIBLE);
            } else {
                description.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(ad.getAdChoiceIconUrl())) {
                adChoiceImageView.setImage(ad.getAdChoiceIconUrl(), dpToPx(context, 40), dpToPx(context, 40));
            } else {
                adChoiceImageView.setVisibility(View.GONE);
            }

            titleTextView.setTextColor(config.titleColor);
            bodyTextView.setTextColor(config.descColor);

            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius(dpToPx(context, 20));
            gradientDrawable.setColor(config.ctaBgColor);
            callToActionButton.setTextColor(config.ctaColor);
            callToActionButton.setBackgroundDrawable(gradientDrawable);
        }


        if (config.bannerSize == ATNativeBannerSize.BANNER_SIZE_AUTO) {
            RoundImageView iconImageView = (RoundImageView) view.findViewById(h.a(context, StringDecoder.decode(""), StringDecoder.decode("")));
            iconImageView.setNeedRadiu(true);
            TextView titleTextView = (TextView) view.findViewById(h.a(context, StringDecoder.decode(""), StringDecoder.decode("")));
            TextView bodyTextView = (TextView) view.findViewById(h.a(context, StringDecoder.decode(""), StringDecoder.decode("")));
            TextView callToActionButton = (TextView) view.findViewById(h.a(context, StringDecoder.decode(""), StringDecoder.decode("")));
            RoundImageView adChoiceImageView = (RoundImageView) view.findViewById(h.a(context, StringDecoder.decode(""), StringDecoder.decode("")));
            TextView ad_from = (TextView) view.findViewById(h.a(context, StringDecoder.decode(""), StringDecoder.decode("")));

            dpToPx(context, 320);
            final int realMaxH = dpToPx(context, 50);
            final int iconSize = dpToPx(context, 40);
            final int titleFontSize = dpToPx(context, 15);
            final int spaceSize = dpToPx(context, 12);
            final int descFontSize = dpToPx(context, 13);

            if (!TextUtils.isEmpty(ad.getIconImageUrl())) {
                iconImageView.setImage(ad.getIconImageUrl(), dpToPx(context, 40), dpToPx(context, 40));
            } else {
                iconImageView.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(ad.getCallToActionText()) && config.isCtaBtnShow) {
                callToActionButton.setText(ad.getCallToActionText());
                callToActionButton.setVisibility(View.VISIBLE);
            } else {
                callToActionButton.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(ad.getAdFrom())) {
                ad_from.setText(ad.getAdFrom());
            } else {
                ad_from.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(ad.getTitle())) {
                titleTextView.setText(ad.getTitle());
                titleTextView.setVisibility(View.VISIBLE);
                titleTextView.setSelected(true);
            } else {
                titleTextView.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(ad.getDescriptionText())) {
                bodyTextView.setText(ad.getDescriptionText());
                bodyTextView.setVisibility(View.VISIBLE);
                bodyTextView.setSelected(true);
            } else {
                bodyTextView.setVisibility(View.GONE);
            }

            AutoBannerSizeLayoutListener autoBannerSizeLayoutListener = new AutoBannerSizeLayoutListener(
                    view,
                    realMaxH,
                    iconSize,
                    iconImageView,
                    titleFontSize,
                    spaceSize,
                    descFontSize,
                    titleTextView,
                    bodyTextView,
                    callToActionButton
            );


            /**
             * Set text style and background
             */
            titleTextView.setTextColor(config.titleColor);
            bodyTextView.setTextColor(config.descColor);

            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius(dpToPx(context, 20));
            gradientDrawable.setColor(config.ctaBgColor);
            callToActionButton.setTextColor(config.ctaColor);
            callToActionButton.setBackgroundDrawable(gradientDrawable);


            /**
             * Adjust the layout once the view has been laid out
             */
            view.getViewTreeObserver().addOnGlobalLayoutListener(autoBannerSizeLayoutListener);


            /**
             * Set Ad Choice view
             */
            if (!TextUtils.isEmpty(ad.getAdChoiceIconUrl())) {
                adChoiceImageView.setImage(ad.getAdChoiceIconUrl(), dpToPx(context, 40), dpToPx(context, 40));
            } else {
                adChoiceImageView.setVisibility(View.GONE);
            }
        }

        view.setVisibility(View.VISIBLE);
    }

    private static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Renders an already cast ad into a view made by createView, with the same steps as renderAdView.
     */
    private void renderBannerView(View view, CustomNativeAd ad) {
        // render express ad
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            if (viewGroup.getChildCount() > 5) {
                for (int i = viewGroup.getChildCount() - 1; i >= 5; i--) {
                    viewGroup.removeViewAt(i);
                }
            }
            if (ad.getAdMediaView() != null && ad.isNativeExpress()) {
                for (int i = 0; i < 5; i++) {
                    viewGroup.getChildAt(i).setVisibility(View.GONE);
                }
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                lp.addRule(RelativeLayout.CENTER_IN_PARENT);
                viewGroup.addView(ad.getAdMediaView(), lp);
                view.setVisibility(View.VISIBLE);
                return;
            }
        }

        if (config.bannerSize == ATNativeBannerSize.BANNER_SIZE_320x50) {
            RoundImageView iconImageView = (RoundImageView) view.findViewById(h.a(context, StringDecoder.decode(""), StringDecoder.decode("")));
            iconImageView.setNeedRadiu(true);
            TextView callToActionButton = (TextView) view.findViewById(h.a(context, StringDecoder.decode(""), StringDecoder.decode("")));
            TextView titleTextView = (TextView) view.findViewById(h.a(context, StringDecoder.decode(""), StringDecoder.decode("")));
            TextView bodyTextView = (TextView) view.findViewById(h.a(context, StringDecoder.decode(""), StringDecoder.decode("")));
            TextView ad_from = (TextView) view.findViewById(h.a(context, StringDecoder.decode(""), StringDecoder.decode("")));
            RoundImageView adChoiceImageView = (RoundImageView) view.findViewById(h.a(context, StringDecoder.decode(""), StringDecoder.decode("")));

            iconImageView.setImage(ad.getIconImageUrl(), dpToPx(context, 40), dpToPx(context, 40));

            if (!TextUtils.isEmpty(ad.getAdFrom())) {
                ad_from.setText(ad.getAdFrom());
            } else {
                ad_from.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(ad.getCallToActionText()) && config.isCtaBtnShow) {
                callToActionButton.setText(ad.getCallToActionText());
                callToActionButton.setVisibility(View.VISIBLE);
            } else {
                callToActionButton.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(ad.getTitle())) {
                titleTextView.setText(ad.getTitle());
                titleTextView.setVisibility(View.VISIBLE);
                titleTextView.setSelected(true);
            } else {
                titleTextView.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(ad.getDescriptionText())) {
                bodyTextView.setText(ad.getDescriptionText());
                bodyTextView.setVisibility(View.VISIBLE);
                bodyTextView.setSelected(true);
            } else {
                bodyTextView.setVisibility(View.GONE);
            }

            titleTextView.setTextColor(config.titleColor);
            bodyTextView.setTextColor(config.descColor);

            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius(dpToPx(context, 20));
            gradientDrawable.setColor(config.ctaBgColor);
            callToActionButton.setTextColor(config.ctaColor);
            callToActionButton.setBackgroundDrawable(gradientDrawable);

            if (!TextUtils.isEmpty(ad.getAdChoiceIconUrl())) {
                adChoiceImageView.setImage(ad.getAdChoiceIconUrl(), dpToPx(context, 40), dpToPx(context, 40));
            } else {
                adChoiceImageView.setVisibility(View.GONE);
            }
        }


        if (config.bannerSize == ATNativeBannerSize.BANNER_SIZE_640x150) {
            /**
             * Show the media view, or the main image when there is none
             */
            FrameLayout mainImageView = (FrameLayout) view.findViewById(h.a(context, StringDecoder.decode(""), StringDecoder.decode("")));
            final View adMediaView = ad.getAdMediaView(mainImageView, mainImageView.getWidth());
            if (adMediaView != null) {
                ViewParent parent = adMediaView.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(adMediaView);
                }
                mainImageView.addView(adMediaView);
            } else {
                RoundImageView roundImageView = new RoundImageView(context);
                roundImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                mainImageView.addView(roundImageView);
                if (!TextUtils.isEmpty(ad.getMainImageUrl())) {
                    roundImageView.setImage(ad.getMainImageUrl(), dpToPx(context, 300), dpToPx(context, 300));
                    mainImageView.setVisibility(View.VISIBLE);
                } else {
                    mainImageView.setVisibility(View.GONE);
                }
            }

            TextView callToActionButton = (TextView) view.findViewById(h.a(context, StringDecoder.decode(""), StringDecoder.decode("")));
            TextView titleTextView = (TextView) view.findViewById(h.a(context, StringDecoder.decode(""), StringDecoder.decode("")));
            TextView bodyTextView = (TextView) view.findViewById(h.a(context, StringDecoder.decode(""), StringDecoder.decode("")));
            TextView description = (TextView) view.findViewById(h.a(context, StringDecoder.decode(""), StringDecoder.decode("")));
            TextView ad_from = (TextView) view.findViewById(h.a(context, StringDecoder.decode(""), StringDecoder.decode("")));
            RoundImageView adChoiceImageView = (RoundImageView) view.findViewById(h.a(context, StringDecoder.decode(""), StringDecoder.decode("")));

            if (!TextUtils.isEmpty(ad.getAdFrom())) {
                ad_from.setText(ad.getAdFrom());
            } else {
                ad_from.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(ad.getCallToActionText()) && config.isCtaBtnShow) {
                callToActionButton.setText(ad.getCallToActionText());
                callToActionButton.setVisibility(View.VISIBLE);
            } else {
                callToActionButton.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(ad.getTitle())) {
                titleTextView.setText(ad.getTitle());
                titleTextView.setVisibility(View.VISIBLE);
                titleTextView.setSelected(true);
            } else {
                titleTextView.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(ad.getDescriptionText())) {
                bodyTextView.setText(ad.getDescriptionText());
                bodyTextView.setVisibility(View.VISIBLE);
                bodyTextView.setSelected(true);
            } else {
                bodyTextView.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(ad.getAdFrom())) {
                description.setText(ad.getAdFrom());
                description.setVisibility(View.VISIBLE);
            } else {
                description.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(ad.getAdChoiceIconUrl())) {
                adChoiceImageView.setImage(ad.getAdChoiceIconUrl(), dpToPx(context, 40), dpToPx(context, 40));
            } else {
                adChoiceImageView.setVisibility(View.GONE);
            }

            titleTextView.setTextColor(config.titleColor);
            bodyTextView.setTextColor(config.descColor);

            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius(dpToPx(context, 20));
            gradientDrawable.setColor(config.ctaBgColor);
            callToActionButton.setTextColor(config.ctaColor);
            callToActionButton.setBackgroundDrawable(gradientDrawable);
        }


        if (config.bannerSize == ATNativeBannerSize.BANNER_SIZE_AUTO) {
            RoundImageView iconImageView = (RoundImageView) view.findViewById(h.a(context, StringDecoder.decode(""), StringDecoder.decode("")));
            iconImageView.setNeedRadiu(true);
            TextView titleTextView = (TextView) view.findViewById(h.a(context, StringDecoder.decode(""), StringDecoder.decode("")));
            TextView bodyTextView = (TextView) view.findViewById(h.a(context, StringDecoder.decode(""), StringDecoder.decode("")));
            TextView callToActionButton = (TextView) view.findViewById(h.a(context, StringDecoder.decode(""), StringDecoder.decode("")));
            RoundImageView adChoiceImageView = (RoundImageView) view.findViewById(h.a(context, StringDecoder.decode(""), StringDecoder.decode("")));
            TextView ad_from = (TextView) view.findViewById(h.a(context, StringDecoder.decode(""), StringDecoder.decode("")));

            dpToPx(context, 320);
            final int realMaxH = dpToPx(context, 50);
            final int iconSize = dpToPx(context, 40);
            final int titleFontSize = dpToPx(context, 15);
            final int spaceSize = dpToPx(context, 12);
            final int descFontSize = dpToPx(context, 13);

            if (!TextUtils.isEmpty(ad.getIconImageUrl())) {
                iconImageView.setImage(ad.getIconImageUrl(), dpToPx(context, 40), dpToPx(context, 40));
            } else {
                iconImageView.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(ad.getCallToActionText()) && config.isCtaBtnShow) {
                callToActionButton.setText(ad.getCallToActionText());
                callToActionButton.setVisibility(View.VISIBLE);
            } else {
                callToActionButton.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(ad.getAdFrom())) {
                ad_from.setText(ad.getAdFrom());
            } else {
                ad_from.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(ad.getTitle())) {
                titleTextView.setText(ad.getTitle());
                titleTextView.setVisibility(View.VISIBLE);
                titleTextView.setSelected(true);
            } else {
                titleTextView.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(ad.getDescriptionText())) {
                bodyTextView.setText(ad.getDescriptionText());
                bodyTextView.setVisibility(View.VISIBLE);
                bodyTextView.setSelected(true);
            } else {
                bodyTextView.setVisibility(View.GONE);
            }

            AutoBannerSizeLayoutListener autoBannerSizeLayoutListener = new AutoBannerSizeLayoutListener(
                    view,
                    realMaxH,
                    iconSize,
                    iconImageView,
                    titleFontSize,
                    spaceSize,
                    descFontSize,
                    titleTextView,
                    bodyTextView,
                    callToActionButton
            );


            /**
             * Set text style and background
             */
            titleTextView.setTextColor(config.titleColor);
            bodyTextView.setTextColor(config.descColor);

            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius(dpToPx(context, 20));
            gradientDrawable.setColor(config.ctaBgColor);
            callToActionButton.setTextColor(config.ctaColor);
            callToActionButton.setBackgroundDrawable(gradientDrawable);


            /**
             * Adjust the layout once the view has been laid out
             */
            view.getViewTreeObserver().addOnGlobalLayoutListener(autoBannerSizeLayoutListener);


            /**
             * Set Ad Choice view
             */
            if (!TextUtils.isEmpty(ad.getAdChoiceIconUrl())) {
                adChoiceImageView.setImage(ad.getAdChoiceIconUrl(), dpToPx(context, 40), dpToPx(context, 40));
            } else {
                adChoiceImageView.setVisibility(View.GONE);
            }
        }

        view.setVisibility(View.VISIBLE);
    }

    public final ATNativeBannerSize getBannerSize() {
        return this.config.bannerSize;
    }

    public final void setConfig(ATNativeBannerConfig config) {
        this.config = config;
    }


    /**
     * Scales the auto size banner's icon, texts and margin to the banner's laid out height.
     */
    class AutoBannerSizeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

        View bannerViewGroup;
        int bannerHeight;
        int iconSize;

        ImageView iconView;

        int fontTitleSize;
        int spaceSize;
        int fontDescSize;

        TextView titleView;
        TextView descView;

        TextView ctaView;

        public AutoBannerSizeLayoutListener(
                View bannerViewGroup,
                int bannerHeight,
                int iconSize,
                ImageView iconView,
                int fontTitleSize,
                int spaceSize,
                int fontDescSize,
                TextView titleView,
                TextView descView,
                TextView ctaView
        ) {
            this.bannerViewGroup = bannerViewGroup;
            this.bannerHeight = bannerHeight;
            this.iconSize = iconSize;
            this.iconView = iconView;
            this.fontTitleSize = fontTitleSize;
            this.spaceSize = spaceSize;
            this.fontDescSize = fontDescSize;
            this.titleView = titleView;
            this.descView = descView;
            this.ctaView = ctaView;
        }


        @Override
        public void onGlobalLayout() {
            try {
                int height = bannerViewGroup.getHeight();

                // not laid out yet
                if (height == 0 || this.bannerHeight == 0) {
                    return;
                }

                float scale = (float) height / (float) this.bannerHeight;

                /**
                 * Scale icon view size
                 */
                int tempIconSize = (int) (this.iconSize * scale);
                ViewGroup.LayoutParams iconParams = iconView.getLayoutParams();
                if (iconParams != null) {
                    iconParams.width = tempIconSize;
                    iconParams.height = tempIconSize;
                    iconView.setLayoutParams(iconParams);
                }

                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontTitleSize * scale);
                descView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontDescSize * scale);
                ctaView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontDescSize * scale);

                ViewGroup.LayoutParams ctaParams = ctaView.getLayoutParams();
                if (ctaParams instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) ctaParams).rightMargin = (int) (spaceSize * scale);
                    ctaView.setLayoutParams(ctaParams);
                }

                bannerViewGroup.getViewTreeObserver().removeOnGlobalLayoutListener(this);

            } catch (Throwable e) {
                // scaling is best effort; the unscaled layout stays
            }
        }
    }

}
