package com.anythink.expressad.reward.cache.show;

import com.anythink.expressad.videocommon.config.AdUnitSetting;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The unit settings of the rewarded video being shown, for the screen that shows it. */
public final class ShowSettingStore {

    private static final ShowSettingStore instance = new ShowSettingStore();

    private final Map<String, AdUnitSetting> settings = new ConcurrentHashMap<>();

    public static ShowSettingStore getInstance() {
        return instance;
    }

    public final void saveSetting(String placementId, String unitId, AdUnitSetting setting) {
        if (setting != null) {
            settings.put(placementId + "_" + unitId, setting);
        }
    }
}
