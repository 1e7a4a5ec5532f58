/*
 * Adapts a Facebook Audience Network NativeAd to the mediation framework's CustomNativeAd. A
 * caller builds the wrapper around a NativeAd and calls loadAd with an optional bid payload and a
 * LoadListener. The instance is itself the SDK listener: onAdLoaded or onError reports the load
 * result once, and clicks, impressions and video completion are forwarded through the base class's
 * notify methods. For rendering, getCustomAdContainer, getAdMediaView and getAdIconView create
 * views and store them in fields, and prepare later registers whatever those fields hold with the
 * SDK. clear unregisters the views, while destroy releases the ad, the views and the context.
 */
package com.anythink.network.facebook;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.app.resources.StringResolver;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FacebookATNativeAd extends CustomNativeAd implements NativeAdListener {

    private final String tag = FacebookATNativeAd.class.getSimpleName();
    /**
     * Holds the application context rather than the one passed in; it is used to create views and
     * to read the display density, and destroy sets it to null.
     */
    public Context appContext;
    public boolean autoPlay;

    /**
     * Set only by getCustomAdContainer; when present it is the view registered for interaction and
     * the parent of the AdOptionsView.
     */
    public NativeAdLayout adContainer;
    public NativeAd nativeAd;
    public MediaView mediaView;
    public MediaView iconMediaView;
    /**
     * Held only from loadAd until the first onAdLoaded or onError callback, which then drops it.
     */
    public LoadListener loadListener;

    public Map<String, Object> networkInfoMap;

    public FacebookATNativeAd(Context context, NativeAd nativeAd) {
        appContext = context.getApplicationContext();
        this.nativeAd = nativeAd;
    }

    @Override
    public ViewGroup getCustomAdContainer() {
        // Each call replaces the previous container, so prepare uses the most recently returned
        // one.
        adContainer = new NativeAdLayout(appContext);
        return adContainer;
    }



    @Override
    public void prepare(View view, List<View> clickViewList, FrameLayout.LayoutParams layoutParams) {
        // A null view means nothing is registered and no options view is added.
        if (view == null) {
            return;
        }
        try {
            // Registration prefers the framework container over the passed view whenever
            // getCustomAdContainer has been called; the media and icon fields may be null if their
            // getters were never called.
            if (adContainer != null) {
                nativeAd.registerViewForInteraction(adContainer, mediaView, iconMediaView, clickViewList);
            } else {
                nativeAd.registerViewForInteraction(view, mediaView, iconMediaView, clickViewList);
            }
            addAdOptionsView(view, layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void prepare(View view, FrameLayout.LayoutParams layoutParams) {
        if (view == null) {
            return;
        }
        try {
            if (adContainer != null) {
                nativeAd.registerViewForInteraction(adContainer, mediaView, iconMediaView);
            } else {
                nativeAd.registerViewForInteraction(view, mediaView, iconMediaView);
            }
            addAdOptionsView(view, layoutParams);
        } catch (Exception e) {
        }
    }

    private void addAdOptionsView(View mainView, FrameLayout.LayoutParams layoutParams) {
        AdOptionsView adOptionsView = new AdOptionsView(mainView.getContext(), nativeAd, adContainer);

        // Default placement when the caller gives no layout: wrap content, pinned to the top-right
        // corner.
        if (layoutParams == null) {
            layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.RIGHT | Gravity.TOP;
        }

        // Converts a pixel height to dp, rounded to the nearest value. For example, 60 px at
        // density 2.0 gives 60 / 2 + 0.5 = 30.5, which becomes 30 dp. A height of WRAP_CONTENT
        // (-2) or 0 leaves the SDK's default icon size.
        if (layoutParams.height > 0) {
            float density = appContext.getResources().getDisplayMetrics().density;
            adOptionsView.setIconSizeDp((int) (layoutParams.height / density + 0.5f));
        }
        // If adContainer is null this throws, and the caller's catch block absorbs it, so no
        // options view appears.
        adContainer.addView(adOptionsView, layoutParams);
    }

    /**
     * Unlike destroy, this keeps nativeAd and iconMediaView, so the ad can be registered again
     * after getAdMediaView creates a new media view.
     */
    @Override
    public void clear(View view) {
        if (mediaView != null) {
            mediaView.setListener(null);
            mediaView.destroy();
            mediaView = null;
        }

        if (nativeAd != null) {
            nativeAd.unregisterView();
        }
    }

    /**
     * After this, the text getters return their fallbacks because nativeAd is null.
     */
    @Override
    public void destroy() {
        if (nativeAd != null) {
            nativeAd.unregisterView();
            nativeAd.destroy();
            nativeAd = null;
        }
        if (mediaView != null) {
            mediaView.setListener(null);
            mediaView.destroy();
            mediaView = null;
        }
        appContext = null;

        if (iconMediaView != null) {
            iconMediaView.destroy();
            iconMediaView = null;
        }

        adContainer = null;
    }

    @Override
    public String getAdFrom() {
        String res = "";
        if (nativeAd != null) {
            res = nativeAd.getSponsoredTranslation();
        }
        return res;
    }

    @Override
    public String getCallToActionText() {
        String text = "";
        if (nativeAd != null) {
            text = nativeAd.getAdCallToAction();
        }
        return text;
    }

    /**
     * Each call destroys the previous icon view and creates a new one, so only the latest returned
     * view is the one prepare registers. Returns null if creation throws.
     */
    @Override
    public View getAdIconView() {
        try {
            if (iconMediaView != null) {
                iconMediaView.destroy();
                iconMediaView = null;
            }

            iconMediaView = new MediaView(appContext);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return iconMediaView;
    }

    @Override
    public String getTitle() {
        if (nativeAd != null) {
            return nativeAd.getAdHeadline();
        }
        return "";
    }

    @Override
    public String getDescriptionText() {
        if (nativeAd != null) {
            return nativeAd.getAdBodyText();
        }
        return "";
    }


    /**
     * The arguments are ignored. As with the icon, any earlier media view is detached and
     * destroyed first. Of the listener events, only completion is forwarded.
     */
    @Override
    public View getAdMediaView(Object... object) {
        try {
            if (mediaView != null) {
                mediaView.setListener(null);
                mediaView.destroy();
                mediaView = null;
            }
            mediaView = new MediaView(appContext);
            mediaView.setListener(new MediaViewListener() {
                @Override
                public void onVolumeChange(MediaView mediaView, float v) {

                }

                @Override
                public void onPlay(MediaView mediaView) {

                }

                @Override
                public void onPause(MediaView mediaView) {

                }

                @Override
                public void onComplete(MediaView mediaView) {
                    notifyAdVideoEnd();
                }

                @Override
                public void onEnterFullscreen(MediaView mediaView) {

                }

                @Override
                public void onExitFullscreen(MediaView mediaView) {

                }

                @Override
                public void onFullscreenBackground(MediaView mediaView) {

                }

                @Override
                public void onFullscreenForeground(MediaView mediaView) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return mediaView;
    }

    /**
     * Sets mAdSourceType to a video or an image value according to the creative type; any other
     * type leaves it unchanged.
     */
    @Override
    public void onAdLoaded(Ad ad) {
        if (nativeAd != null) {
            if (nativeAd.getAdCreativeType() == NativeAd.AdCreativeType.VIDEO) {
                mAdSourceType = StringResolver.resolve("");
            } else if (nativeAd.getAdCreativeType() == NativeAd.AdCreativeType.IMAGE) {
                mAdSourceType = StringResolver.resolve("");
            }
        }
        if (loadListener != null) {
            loadListener.onLoadSuccess();
        }
        // Cleared so that a later SDK callback cannot report the load result a second time.
        loadListener = null;
    }

    @Override
    public void onAdClicked(Ad ad) {
        notifyAdClicked();
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        notifyAdImpression();
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        if (loadListener != null) {
            // The numeric SDK error code is passed on as a string.
            loadListener.onLoadFail(adError.getErrorCode() + "", adError.getErrorMessage());
        }
        loadListener = null;
    }

    public void setIsAutoPlay(boolean isAutoPlay) {
        this.autoPlay = isAutoPlay;
    }

    public interface LoadListener {
        void onLoadSuccess();
        void onLoadFail(String errorCode, String errorMsg);
    }

    /**
     * Needs nativeAd to be non-null, which means it must not be called after destroy. An empty
     * payload performs a plain load. Otherwise, before loading with the payload as a bid, the
     * network info that FacebookATInitManager derives from the payload is stored in a new map and
     * handed to the base class.
     */
    public void loadAd(String payload, LoadListener loadListener) {
        this.loadListener = loadListener;
        NativeAdBase.NativeAdLoadConfigBuilder builder;

        if (TextUtils.isEmpty(payload)) {
            builder = nativeAd.buildLoadAdConfig()
                    .withAdListener(this);
        } else {
            this.networkInfoMap = new HashMap<>();
            this.networkInfoMap.put(StringResolver.resolve(""), FacebookATInitManager.getInstance().getNetworkInfo(payload));
            setNetworkInfoMap(networkInfoMap);
            builder = nativeAd.buildLoadAdConfig()
                    .withAdListener(this)
                    .withBid(payload);
        }
        NativeAdBase.NativeLoadAdConfig config = builder.build();
        nativeAd.loadAd(config);
    }
}
