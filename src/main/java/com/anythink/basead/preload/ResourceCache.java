package com.anythink.basead.preload;

import android.text.TextUtils;

import com.anythink.core.common.config.SdkInitManager;
import com.anythink.core.common.model.AdOffer;
import com.anythink.core.common.model.BaseConfig;
import com.anythink.core.common.res.ResourceStore;
import com.anythink.core.common.util.DigestUtil;
import com.app.resources.StringResolver;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ResourceCache {
    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADING = 1;

    // Download state per resource url
    private static Map<String, Integer> states = Collections.synchronizedMap(new HashMap<>());

    public static void setState(String url, int state) {
        states.put(url, state);
    }

    public static boolean allCached(AdOffer offer, BaseConfig config) {
        if (offer == null)
            return false;
        List<String> keys = offer.b(config);
        int sz = keys.size();
        if (sz > 0) {
            for (int i = 0; i < sz; i++) {
                if (!isCached(keys.get(i)))
                    return false;
            }
        }
        return true;
    }

    public static boolean isLoading(String key) {
        Integer state = states.get(key);
        return ResourceCache.STATE_LOADING == (state != null ? state : 0);
    }

    public static boolean isCached(String key) {
        String fileName = DigestUtil.digestLowerHex(key);
        ResourceStore storage = ResourceStore.getInstance(SdkInitManager.getInstance().getContext());
        if (!TextUtils.isEmpty(fileName)) {
            File file = new File(storage.getDirectory(1) + File.separator + fileName + StringResolver.resolve("aVw="));
            return file.exists();
        }
        return false;
    }

}
