/*
 * Keeps in-memory readiness flags for campaigns and their resource URLs. recordCampaigns seeds
 * each campaign id and payload URL as not ready without overwriting existing flags, stores each
 * load key in campaignLoaded, and fills the static urlStateCache for config URLs from
 * BitmapLoader's cache state. Setters and markReadyUrl later change entries, and lookups give
 * false for empty or unknown keys. All maps are plain HashMaps with no locking.
 */
package com.anythink.expressad.videocommon.cache;

import android.text.TextUtils;

import com.anythink.expressad.SdkConfig;
import com.anythink.expressad.foundation.bitmap.BitmapLoader;
import com.anythink.expressad.foundation.campaign.CampaignEx;
import com.anythink.expressad.foundation.dirtree.CacheDirManager;
import com.anythink.expressad.foundation.dirtree.CacheDirType;
import com.anythink.expressad.foundation.init.AppContext;
import com.anythink.expressad.foundation.util.FileUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ResourceStatusCache {

    private Map<String, Boolean> campaignReady;

    private Map<String, Boolean> urlReady;

    private Map<String, Boolean> campaignLoaded;

    private Map<String, Boolean> urlFailed;

    /**
     * Static, so URL states are shared by every caller for the life of the process; a URL is true
     * once BitmapLoader had it cached when first recorded, or once markReadyUrl is called.
     */
    private static Map<String, Boolean> urlStateCache = new HashMap<>();

    public static final class Holder {
        public static ResourceStatusCache INSTANCE = new ResourceStatusCache();

        private Holder() {
        }
    }

    public static ResourceStatusCache getInstance() {
        return Holder.INSTANCE;
    }

    private ResourceStatusCache() {
        campaignReady = new HashMap<>();
        urlReady = new HashMap<>();
        campaignLoaded = new HashMap<>();
        urlFailed = new HashMap<>();
    }

    /**
     * Overwrites any previous flag, while recordCampaign only adds ids that are missing.
     */
    public final void setCampaignReady(String campaignid, boolean ready) {
        if (campaignReady == null) {
            campaignReady = new HashMap<>();
        }
        this.campaignReady.put(campaignid, ready);
    }

    public final void recordCampaigns(List<CampaignEx> campaigns) {
        if (campaigns != null && campaigns.size() != 0) {
            for (CampaignEx campaign : campaigns) {
                if (campaign != null) {
                    recordCampaign(campaign);
                    markLoaded(campaign.getLoadKey());
                }
            }
        }
    }

    private void registerCampaign(CampaignEx campaign) {
        if (campaign != null) {
            recordCampaign(campaign);
            markLoaded(campaign.getLoadKey());
        }
    }

    public final boolean isCampaignReady(String id) {
        if (campaignReady != null && !TextUtils.isEmpty(id) && campaignReady.containsKey(id)) {
            // containsKey runs first because get on a missing key returns null, which would throw
            // when unboxed to boolean.
            return campaignReady.get(id);
        }
        return false;
    }

    public final void setUrlReady(String url, boolean ready) {
        if (urlReady == null) {
            urlReady = new HashMap<>();
        }
        this.urlReady.put(url, ready);
    }

    public final boolean isUrlReady(String url) {
        if (urlReady != null && !TextUtils.isEmpty(url) && urlReady.containsKey(url)) {
            return urlReady.get(url);
        }
        return false;
    }

    /**
     * Writes to urlFailed, the same map isLoaded reads; keys never set read back as false.
     */
    public final void setLoaded(String key, boolean b) {
        if (urlFailed == null) {
            urlFailed = new HashMap<>();
        }
        urlFailed.put(key, b);
    }

    public final boolean isLoaded(String key) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        if (urlFailed.containsKey(key)) {
            return urlFailed.get(key);
        }
        return false;
    }

    /**
     * A null config counts as ready. The method returns false at the first URL that neither
     * urlStateCache marks ready nor BitmapLoader has cached; checkStatus also records each unknown
     * URL as false along the way.
     */
    private static boolean hasAllUrlsReady(CampaignEx.ConfigInfo dt) {
        if (dt == null) {
            return true;
        }
        List<CampaignEx.ConfigInfo.ConfigItem> configs = dt.getItems();
        if (configs != null) {
            for (CampaignEx.ConfigInfo.ConfigItem cfg : configs) {
                if (cfg != null) {
                    List<String> urls = cfg.urls;
                    if (urls != null) {
                        for (String url : urls) {
                            boolean isReady = checkStatus(urlStateCache, url);
                            if (isReady || BitmapLoader.getInstance(AppContext.getInstance().getContext()).isCached(url)) {
                                isReady = true;
                            }
                            if (!isReady) { // not ready
                                return false;
                            }
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * An empty key counts as ready and a known key returns its stored value. An unknown key in a
     * non-null map is inserted as false and reported false, so later lookups find it.
     */
    private static boolean checkStatus(Map<String, Boolean> stMap, String key) {
        if (TextUtils.isEmpty(key)) {
            return true;
        }
        if (stMap != null) {
            if (stMap.containsKey(key)) {
                return stMap.get(key);
            }
        } else {
            stMap = new HashMap();
        }
        stMap.put(key, false);
        return false;
    }

    /**
     * A URL becomes ready here only when isFileReady is true and resolveUrl gives a non-empty
     * result; that result is then stored in urlReady, so the next call skips resolveUrl.
     */
    private boolean isUrlReadyOrCached(boolean isFileReady, String url) {
        boolean isReady = checkStatus(urlReady, url);
        if (!isReady) {
            if (isFileReady) {
                if (!TextUtils.isEmpty(ResourceLoader.getInstance().resolveUrl(url))) {
                    isReady = true;
                    urlReady.put(url, true);
                }
            }
        }
        return isReady;
    }

    /**
     * Only missing keys are seeded with false, so recording a campaign again does not reset a flag
     * that is already true.
     */
    private void recordCampaign(CampaignEx campaign) {
        if (campaign != null) {
            String id = campaign.getCampaignId();
            if (campaignReady != null && !campaignReady.containsKey(id)) {
                campaignReady.put(id, false);
            }
            String payload = campaign.getPayloadUrl();
            if (urlReady != null && !urlReady.containsKey(payload)) {
                urlReady.put(payload, false);
            }

            CampaignEx.ConfigInfo dt = campaign.getConfigInfo();
            if (dt != null) {
                List<CampaignEx.ConfigInfo.ConfigItem> configs = dt.getItems();
                if (configs != null) {
                    for (CampaignEx.ConfigInfo.ConfigItem cfg : configs) {
                        if (cfg != null) {
                            List<String> urls = cfg.urls;
                            recordUrls(urls);
                        }
                    }
                }
            }
        }
    }

    /**
     * BitmapLoader is asked only the first time a URL is seen; after that the stored state stands,
     * including a true set by markReadyUrl.
     */
    private static void recordUrls(List<String> urls) {
        if (urls != null && urls.size() != 0) {
            for (String url : urls) {
                if (!TextUtils.isEmpty(url)) {
                    if (urlStateCache != null) {
                        if (!urlStateCache.containsKey(url)) {
                            boolean isReady = BitmapLoader.getInstance(AppContext.getInstance().getContext()).isCached(url);
                            urlStateCache.put(url, isReady);
                        }
                    }
                }
            }
        }
    }

    public static void markReadyUrl(String url) {
        if (urlStateCache == null) {
            urlStateCache = new HashMap<>();
        }
        urlStateCache.put(url, true);
    }

    /**
     * Each load key is stored as false, replacing any earlier value.
     */
    private void markLoaded(String campaignId) {
        if (campaignLoaded == null) {
            campaignLoaded = new HashMap<>();
        }
        campaignLoaded.put(campaignId, false);
    }

    private void removeFailed(String url) {
        if (urlFailed.containsKey(url)) {
            urlFailed.remove(url);
        }
    }

    /**
     * In-memory state is checked first, then BitmapLoader; checkStatus stores an unknown URL as
     * false before BitmapLoader is asked.
     */
    private static boolean isUrlCached(String url) {
        boolean isReady = checkStatus(urlStateCache, url);
        if (isReady) {
            return isReady;
        }
        isReady = BitmapLoader.getInstance(AppContext.getInstance().getContext()).isCached(url);
        if (isReady) {
            return isReady;
        }
        return isReady;
    }

    /**
     * The file lives in the MEDIA_FILE directory under FileUtils.hashString of the URL. It counts
     * as ready only when it exists, is a regular file and is readable, and any exception from
     * these checks gives false.
     */
    private static boolean isFileReady(String url) {
        String urlName = FileUtils.hashString(url);
        String localPath = CacheDirManager.getPath(CacheDirType.MEDIA_FILE) + File.separator + urlName;
        File mediaFile = new File(localPath);
        boolean isReady = false;
        try {
            if (mediaFile.exists() && mediaFile.isFile() && mediaFile.canRead()) {
                isReady = true;
            }
        } catch (Throwable e) {
            if (SdkConfig.DEBUG) {
                e.printStackTrace();
            }
        }
        return isReady;
    }

}
