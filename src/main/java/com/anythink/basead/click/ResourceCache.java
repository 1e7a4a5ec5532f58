/*
 * Static front end for ad resource files. Each URL is hashed to a lowercase hex digest that names
 * its file in ResourceStore bucket 1. Downloads go through a new PreloadTask per call, and
 * validity checks are delegated to the preload ResourceCache. The lazily created singleton holds
 * no state.
 */
package com.anythink.basead.click;


import com.anythink.basead.preload.PreloadTask;
import com.anythink.core.common.config.SdkInitManager;
import com.anythink.core.common.model.AdInfo3;
import com.anythink.core.common.model.AdSourceConfig;
import com.anythink.core.common.model.BaseConfig;
import com.anythink.core.common.model.PlacementConfig;
import com.anythink.core.common.res.ResourceStore;
import com.anythink.core.common.util.DigestUtil;
import com.app.resources.StringResolver;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.List;

public class ResourceCache {

    public static final String TAG = "f";

    private static ResourceCache instance;

    private ResourceCache() {
    }

    public static synchronized ResourceCache getInstance() {
        if (instance == null) {
            instance = new ResourceCache();
        }
        return instance;
    }

    /**
     * Opens the file stored under the URL's digest, not the URL itself. The result is whatever the
     * store returns for a missing file.
     */
    public static FileInputStream openFile(String url) {
        String md5 = DigestUtil.digestLowerHex(url);
        return ResourceStore.getInstance(SdkInitManager.getInstance().getContext()).openFile(1, md5);
    }

    /**
     * Downloads one offer without forcing, reporting to the caller's listener.
     */
    public static void loadAsync(
            String placementId, AdInfo3 offerContent, BaseConfig config, PreloadTask.LoadListener listener) {
        ResourceCache.download(placementId, false, offerContent, config, listener);
    }

    /**
     * Forces a download of each offer in the list, with no listener. A null list does nothing.
     */
    private static void downloadAll(String placementId, List<PlacementConfig> offers, AdSourceConfig config) {
        if (offers == null) {
            return;
        }
        for (int i = 0, size = offers.size(); i < size; i++) {
            PlacementConfig offer = offers.get(i);
            ResourceCache.download(placementId, true, offer, config, null);
        }
    }

    /**
     * Each call builds a new PreloadTask that carries the config's weight and the force flag, then
     * starts loading the offer.
     */
    public static void download(String placementId, boolean force,
            AdInfo3 offerContent, BaseConfig config, final PreloadTask.LoadListener listener) {
        PreloadTask task = new PreloadTask(placementId, force, config.getWeight());
        task.load(offerContent, config, listener);
    }

    public static boolean isValid(PlacementConfig offerContent, BaseConfig config) {
        return com.anythink.basead.preload.ResourceCache.allCached(offerContent, config);
    }

    /**
     * A null URL or stream returns false at once; otherwise the result is the store's write result
     * under the URL's digest.
     */
    public static boolean saveFile(String url, InputStream is) {
        if (url == null || is == null) {
            return false;
        }
        String md5 = DigestUtil.digestLowerHex(url);
        ResourceStore s = ResourceStore.getInstance(SdkInitManager.getInstance().getContext());
        return s.write(1, md5, is);
    }

    /**
     * Joins bucket 1's directory, the digest and a resolved suffix. It only builds the path and
     * does not check that the file exists.
     */
    public static String getFilePath(String url) {
        String md5 = DigestUtil.digestLowerHex(url);
        ResourceStore s = ResourceStore.getInstance(SdkInitManager.getInstance().getContext());
        return s.getDirectory(1) + File.separator + md5 + StringResolver.resolve("aVw=");
    }
}
