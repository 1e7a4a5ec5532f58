package com.anythink.core.common;

import com.anythink.core.common.config.SdkInitManager;

import java.util.Map;

/**
 * Short-named twin of {@link ExtraInfoManager}: a(pid) the placement's loader, b(pid) its extra params.
 */
public final class t {

    private static final t instance = new t();

    private t() {
    }

    public static t a() {
        return instance;
    }

    public BaseAdLoader a(String placementId) {
        return ExtraInfoManager.getInstance().getLoader(placementId);
    }

    public Map<String, Object> b(String placementId) {
        return SdkInitManager.getInstance().getPlacementParams(placementId);
    }
}
