package com.anythink.expressad.videocommon;

import com.anythink.expressad.atsignalcommon.windvane.WindVaneWebView;
import com.anythink.expressad.foundation.campaign.CampaignEx;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** The preloaded pages of the rewarded videos (by key) and the campaigns whose template is ready (by ad type). */
public final class CampaignHelper {

    /** A preloaded page: its WebView, the container instance it belongs to, and whether it has loaded. */
    public static final class ViewState {
        private WindVaneWebView webView;
        private String instanceId;
        private boolean loaded;

        public void setWebView(WindVaneWebView webView) {
            this.webView = webView;
        }

        public void setInstanceId(String instanceId) {
            this.instanceId = instanceId;
        }

        public void markLoaded(boolean loaded) {
            this.loaded = loaded;
        }

        public WindVaneWebView getWebView() {
            return webView;
        }
    }

    private static final Map<String, ViewState> views = new ConcurrentHashMap<>();
    private static final Map<Integer, List<CampaignEx>> campaigns = new ConcurrentHashMap<>();
    private static final Map<String, Boolean> templates = new ConcurrentHashMap<>();

    public static ViewState getCachedView(String key) {
        return views.get(key);
    }

    /** Keeps a page that has loaded, under its key. */
    public static void sendSignal(int adType, String key, ViewState state) {
        if (key != null && state != null) {
            views.put(key, state);
        }
    }

    /** Keeps a page that has loaded under its key (a template page of a container, or one the page asked for). */
    public static void cacheView(String key, ViewState state, boolean container, boolean rewarded) {
        if (key != null && state != null) {
            views.put(key, state);
        }
    }

    /** Marks the unit's template page of a request as loaded, and whether its video may be skipped. */
    public static void markTemplateReady(String key, boolean skippable) {
        templates.put(key, skippable);
    }

    public static void removeCachedView(String key) {
        views.remove(key);
    }

    public static void putCampaign(int adType, CampaignEx campaign) {
        List<CampaignEx> list = campaigns.get(adType);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            campaigns.put(adType, list);
        }
        if (!list.contains(campaign)) {
            list.add(campaign);
        }
    }

    public static void removeCampaign(int adType, CampaignEx campaign) {
        List<CampaignEx> list = campaigns.get(adType);
        if (list != null) {
            list.remove(campaign);
        }
    }
}
