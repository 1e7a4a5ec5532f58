package com.anythink.nativead.unitgroup.api;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;
import java.util.Map;

/**
 * A network's native ad: its assets for a renderer, its binding to the shown view, and the events it reports to its
 * listener.
 */
public abstract class CustomNativeAd extends com.anythink.nativead.unitgroup.a {

    /** What the ad shows (video or image); the network sets it when the ad loads. */
    protected String mAdSourceType;
    private Map<String, Object> networkInfoMap;
    private EventListener eventListener;

    /** Receives the ad's click, impression and video end. */
    public interface EventListener {
        void onAdClicked();

        void onAdImpression();

        void onAdVideoEnd();
    }

    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    public final void setNetworkInfoMap(Map<String, Object> networkInfoMap) {
        this.networkInfoMap = networkInfoMap;
    }

    public final void notifyAdClicked() {
        if (eventListener != null) {
            eventListener.onAdClicked();
        }
    }

    public final void notifyAdImpression() {
        if (eventListener != null) {
            eventListener.onAdImpression();
        }
    }

    public final void notifyAdVideoEnd() {
        if (eventListener != null) {
            eventListener.onAdVideoEnd();
        }
    }

    /** The container the network wants around the ad's view, or null. */
    public ViewGroup getCustomAdContainer() {
        return null;
    }

    public void prepare(View view, List<View> clickViewList, FrameLayout.LayoutParams layoutParams) {
    }

    public void prepare(View view, FrameLayout.LayoutParams layoutParams) {
    }

    public void clear(View view) {
    }

    public void destroy() {
    }

    public boolean isNativeExpress() {
        return false;
    }

    public String getTitle() {
        return "";
    }

    public String getDescriptionText() {
        return "";
    }

    public String getCallToActionText() {
        return "";
    }

    public String getAdFrom() {
        return "";
    }

    public String getIconImageUrl() {
        return "";
    }

    public String getMainImageUrl() {
        return "";
    }

    public String getAdChoiceIconUrl() {
        return "";
    }

    public View getAdIconView() {
        return null;
    }

    public View getAdMediaView(Object... object) {
        return null;
    }
}
