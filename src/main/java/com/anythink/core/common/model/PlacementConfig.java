/*
 * Holds per-placement request settings and, given an AdSourceConfig, builds the list of values
 * that a source needs in order to load. Most members are plain accessors. isLoadExpired compares
 * the stored load time with a limit from the source config, and applyExtraReplacements rewrites a
 * path using the keys and values of extraJson. The override b(j) does the main work: it branches
 * on the string form of the config's p() and appends bid keys and the inherited fields k, n, m and
 * p, returning null when a required one is empty. collectSourceValues repeats the same steps for
 * an already typed AdSourceConfig.
 */
package com.anythink.core.common.model;

import android.text.TextUtils;

import com.app.resources.StringResolver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public final class PlacementConfig extends h {

    public static final int TYPE_BIDDING = 1;
    public static final int TYPE_WATERFALL = 2;

    private String appKey;
    private String placementId;
    private String userId;
    private String sourceId;
    private String unitId;

    private String adapterName;
    private String networkName;
    private String sceneName;
    public int level;
    public long timeoutMs;

    private String priorityKey;

    private String extraInfo;
    private String ruleName;

    private int retryCount;

    private String bidToken;
    private String bidKey;
    private String adapterUnitId;
    /**
     * Epoch milliseconds set by setLoadTimeMs; isLoadExpired measures elapsed time from this
     * value.
     */
    private long loadTimeMs;
    /**
     * JSON object text whose keys are built into search patterns and whose values are the
     * replacements used by applyExtraReplacements.
     */
    private String extraJson;

    public final void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public final String getAppKey() {
        return appKey;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public final String getUserId() {
        return userId;
    }

    public final void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public final String getPlacementId() {
        return placementId;
    }

    public final void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public final String getSourceId() {
        return sourceId;
    }

    public final void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public final String getUnitId() {
        return unitId;
    }

    public final void setAdapterName(String adapterName) {
        this.adapterName = adapterName;
    }

    public final String getAdapterName() {
        return adapterName;
    }

    public final void setNetworkName(String networkName) {
        this.networkName = networkName;
    }

    public final String getNetworkName() {
        return networkName;
    }

    public final void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public final String getSceneName() {
        return sceneName;
    }

    private void setLevel(int level) {
        this.level = level;
    }

    private int getLevel() {
        return level;
    }

    private void setTimeoutMs(long timeoutMs) {
        this.timeoutMs = timeoutMs;
    }

    private long getTimeoutMs() {
        return timeoutMs;
    }

    public final void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public final String getExtraInfo() {
        return extraInfo;
    }

    public final void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public final String getRuleName() {
        return ruleName;
    }

    public final void setPriorityKey(String priorityKey) {
        this.priorityKey = priorityKey;
    }

    public final String getPriorityKey() {
        return priorityKey;
    }

    public final int getRetryCount() {
        return retryCount;
    }

    public final void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public final void setBidToken(String bidToken) {
        this.bidToken = bidToken;
    }

    public final String getBidToken() {
        return bidToken;
    }

    public final void setBidKey(String bidKey) {
        this.bidKey = bidKey;
    }

    public final String getBidKey() {
        return bidKey;
    }

    public final void setAdapterUnitId(String adapterUnitId) {
        this.adapterUnitId = adapterUnitId;
    }

    public final String getAdapterUnitId() {
        return adapterUnitId;
    }

    /**
     * A null config counts as expired. Otherwise the result is true once more than
     * sourceConfig.v() milliseconds have passed since loadTimeMs. For example, a load at 1000, now
     * at 4500 and a limit of 3000 gives 3500 > 3000, so it is expired. With loadTimeMs left at 0,
     * the elapsed time is the whole clock value.
     */
    public final boolean isLoadExpired(AdSourceConfig sourceConfig) {
        if (sourceConfig == null) {
            return true;
        }
        return System.currentTimeMillis() - loadTimeMs > sourceConfig.v();
    }

    public final void setLoadTimeMs(long loadTimeMs) {
        this.loadTimeMs = loadTimeMs;
    }

    /**
     * Each key is wrapped between two constants and used as a regular expression by replaceAll.
     * Metacharacters in a key change what matches, and $ or \ in a value change the replacement.
     * If extraJson fails to parse, the Throwable is swallowed and the path comes back as given; a
     * failure midway returns the replacements made so far.
     */
    public final String applyExtraReplacements(String path) {
        try {
            JSONObject jsonObject = new JSONObject(extraJson);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                path = path.replaceAll(StringResolver.resolve("") + key + StringResolver.resolve(""), jsonObject.optString(key));
            }
        } catch (Throwable ignored) {
        }
        return path;
    }

    public final void setExtraJson(String extraJson) {
        this.extraJson = extraJson;
    }

    private String getExtraJson() {
        return extraJson;
    }

    private long getLoadTimeMs() {
        return loadTimeMs;
    }

    /**
     * Always reports TYPE_BIDDING for this class.
     */
    @Override
    public final int c() {
        return TYPE_BIDDING;
    }

    /**
     * Gives the same result as b(j) for the same config: the values to load with, or null when a
     * required one is missing.
     */
    private List<String> collectSourceValues(AdSourceConfig sourceConfig) {
        List<String> adSourceValue = new ArrayList<>();
        TextUtils.equals(String.valueOf(sourceConfig.p()), StringResolver.resolve(""));
        boolean loadable;
        // When p() matches this constant, the bid type string from n() decides which stored key
        // goes first.
        if (TextUtils.equals(String.valueOf(sourceConfig.p()), StringResolver.resolve(""))) {
            String s2sBidType = sourceConfig.n();
            // Picks which bid key the bid type asks for
            int bidTypeIndex = -1;
            // The switch tests hashCode first and confirms with equals, so a string that only
            // shares a hash leaves bidTypeIndex at -1. s2sBidType must be non-null, or hashCode
            // throws.
            switch (s2sBidType.hashCode()) {
                case -559799608:
                    if (s2sBidType.equals(StringResolver.resolve(""))) {
                        bidTypeIndex = 1;
                    }
                    break;
                case 1507809730:
                    if (s2sBidType.equals(StringResolver.resolve(""))) {
                        bidTypeIndex = 3;
                    }
                    break;
                case 1507809854:
                    if (s2sBidType.equals(StringResolver.resolve(""))) {
                        bidTypeIndex = 0;
                    }
                    break;
                case 1622564786:
                    if (s2sBidType.equals(StringResolver.resolve(""))) {
                        bidTypeIndex = 2;
                    }
                    break;
                default:
                    break;
            }
            boolean bidKeyAdded;
            // Indexes 0, 1 and 2 try priorityKey, adapterUnitId and bidKey in turn. When that key
            // is empty they fall back to m, and with m also empty the source is unloadable. Any
            // other index, including -1 for an unmatched type, tries bidToken and stays loadable
            // even without it.
            if (bidTypeIndex == 0) {
                if (TextUtils.isEmpty(priorityKey)) {
                    bidKeyAdded = false;
                    if (TextUtils.isEmpty(m)) {
                        loadable = false;
                    } else {
                        adSourceValue.add(m);
                        loadable = true;
                    }
                } else {
                    adSourceValue.add(priorityKey);
                    bidKeyAdded = true;
                    loadable = true;
                }
            } else if (bidTypeIndex == 1) {
                if (TextUtils.isEmpty(adapterUnitId)) {
                    bidKeyAdded = false;
                    if (TextUtils.isEmpty(m)) {
                        loadable = false;
                    } else {
                        adSourceValue.add(m);
                        loadable = true;
                    }
                } else {
                    adSourceValue.add(adapterUnitId);
                    bidKeyAdded = true;
                    loadable = true;
                }
            } else if (bidTypeIndex == 2) {
                if (TextUtils.isEmpty(bidKey)) {
                    bidKeyAdded = false;
                    if (TextUtils.isEmpty(m)) {
                        loadable = false;
                    } else {
                        adSourceValue.add(m);
                        loadable = true;
                    }
                } else {
                    adSourceValue.add(bidKey);
                    bidKeyAdded = true;
                    loadable = true;
                }
            } else {
                if (TextUtils.isEmpty(bidToken)) {
                    bidKeyAdded = false;
                } else {
                    adSourceValue.add(bidToken);
                    bidKeyAdded = true;
                }
                loadable = true;
            }
            // Without a bid key the source key is required
            if (!bidKeyAdded) {
                // For example, index 2 with bidKey empty, m "x", k "y" and n empty gives [x, y].
                // With k also empty, loadable turns false and the method returns null even though
                // m was added.
                if (!TextUtils.isEmpty(k)) {
                    adSourceValue.add(k);
                } else {
                    loadable = false;
                }
            }
            // n is optional in every branch: it is appended when present and never affects
            // loadability.
            if (!TextUtils.isEmpty(n)) {
                adSourceValue.add(n);
            }
        } else {
            // Any other p() value starts out loadable; the blocks below can still clear the flag.
            loadable = true;
        }

        // In this block k, m and p are required and n is optional, and they are appended in the
        // order k, n, m, p. Like every later check, a missing field can only turn loadable off,
        // never back on.
        if (TextUtils.equals(String.valueOf(sourceConfig.p()), StringResolver.resolve(""))) {
            if (!TextUtils.isEmpty(k)) {
                adSourceValue.add(k);
            } else {
                loadable = false;
            }
            if (!TextUtils.isEmpty(n)) {
                adSourceValue.add(n);
            }
            if (!TextUtils.isEmpty(m)) {
                adSourceValue.add(m);
            } else {
                loadable = false;
            }
            if (!TextUtils.isEmpty(p)) {
                adSourceValue.add(p);
            } else {
                loadable = false;
            }

        }

        // sourceConfig.p() + "" is the same string conversion as String.valueOf above. This block
        // matches the previous one except for p, which is checked only when u equals 1; with any
        // other u, p is neither added nor required.
        if (TextUtils.equals(sourceConfig.p() + "", StringResolver.resolve(""))) {
            if (!TextUtils.isEmpty(k)) {
                adSourceValue.add(k);
            } else {
                loadable = false;
            }
            if (!TextUtils.isEmpty(n)) {
                adSourceValue.add(n);
            }
            if (!TextUtils.isEmpty(m)) {
                adSourceValue.add(m);
            } else {
                loadable = false;
            }
            if (u == 1) {
                if (!TextUtils.isEmpty(p)) {
                    adSourceValue.add(p);
                } else {
                    loadable = false;
                }
            }
        }

        // Only m is required here, and n is appended before it when present.
        if (TextUtils.equals(String.valueOf(sourceConfig.p()), StringResolver.resolve(""))) {
            if (!TextUtils.isEmpty(n)) {
                adSourceValue.add(n);
            }
            if (!TextUtils.isEmpty(m)) {
                adSourceValue.add(m);
            } else {
                loadable = false;
            }
        }

        // null, not an empty list, marks a source that cannot load. A loadable source can still
        // return an empty list, as when p() matches none of the constants.
        if (!loadable) {
            return null;
        }

        return adSourceValue;
    }

    @Override
    public final List b(j baseConfig) {
        AdSourceConfig sourceConfig = (AdSourceConfig) baseConfig;
        List<String> adSourceValue = new ArrayList<>();
        TextUtils.equals(String.valueOf(sourceConfig.p()), StringResolver.resolve(""));
        boolean loadable;
        if (TextUtils.equals(String.valueOf(sourceConfig.p()), StringResolver.resolve(""))) {
            String s2sBidType = sourceConfig.n();
            // Picks which bid key the bid type asks for
            int bidTypeIndex = -1;
            switch (s2sBidType.hashCode()) {
                case -559799608:
                    if (s2sBidType.equals(StringResolver.resolve(""))) {
                        bidTypeIndex = 1;
                    }
                    break;
                case 1507809730:
                    if (s2sBidType.equals(StringResolver.resolve(""))) {
                        bidTypeIndex = 3;
                    }
                    break;
                case 1507809854:
                    if (s2sBidType.equals(StringResolver.resolve(""))) {
                        bidTypeIndex = 0;
                    }
                    break;
                case 1622564786:
                    if (s2sBidType.equals(StringResolver.resolve(""))) {
                        bidTypeIndex = 2;
                    }
                    break;
                default:
                    break;
            }
            boolean bidKeyAdded;
            // For example, index 0 with priorityKey "pk", k "kk" and n "nn" gives [pk, nn] from
            // this block; k is skipped because a bid key was added.
            if (bidTypeIndex == 0) {
                if (TextUtils.isEmpty(priorityKey)) {
                    bidKeyAdded = false;
                    if (TextUtils.isEmpty(m)) {
                        loadable = false;
                    } else {
                        adSourceValue.add(m);
                        loadable = true;
                    }
                } else {
                    adSourceValue.add(priorityKey);
                    bidKeyAdded = true;
                    loadable = true;
                }
            } else if (bidTypeIndex == 1) {
                if (TextUtils.isEmpty(adapterUnitId)) {
                    bidKeyAdded = false;
                    if (TextUtils.isEmpty(m)) {
                        loadable = false;
                    } else {
                        adSourceValue.add(m);
                        loadable = true;
                    }
                } else {
                    adSourceValue.add(adapterUnitId);
                    bidKeyAdded = true;
                    loadable = true;
                }
            } else if (bidTypeIndex == 2) {
                if (TextUtils.isEmpty(bidKey)) {
                    bidKeyAdded = false;
                    if (TextUtils.isEmpty(m)) {
                        loadable = false;
                    } else {
                        adSourceValue.add(m);
                        loadable = true;
                    }
                } else {
                    adSourceValue.add(bidKey);
                    bidKeyAdded = true;
                    loadable = true;
                }
            } else {
                // For example, at the fallback index with bidToken empty and k "kk", the result is
                // [kk]. With k empty too, loadable becomes false even though this branch set it to
                // true.
                if (TextUtils.isEmpty(bidToken)) {
                    bidKeyAdded = false;
                } else {
                    adSourceValue.add(bidToken);
                    bidKeyAdded = true;
                }
                loadable = true;
            }
            // Without a bid key the source key is required
            if (!bidKeyAdded) {
                if (!TextUtils.isEmpty(k)) {
                    adSourceValue.add(k);
                } else {
                    loadable = false;
                }
            }
            if (!TextUtils.isEmpty(n)) {
                adSourceValue.add(n);
            }
        } else {
            loadable = true;
        }

        // For example, k "a", n empty, m "b" and p "c" give [a, b, c]. An empty p makes the whole
        // result null even though k and m were appended.
        if (TextUtils.equals(String.valueOf(sourceConfig.p()), StringResolver.resolve(""))) {
            if (!TextUtils.isEmpty(k)) {
                adSourceValue.add(k);
            } else {
                loadable = false;
            }
            if (!TextUtils.isEmpty(n)) {
                adSourceValue.add(n);
            }
            if (!TextUtils.isEmpty(m)) {
                adSourceValue.add(m);
            } else {
                loadable = false;
            }
            if (!TextUtils.isEmpty(p)) {
                adSourceValue.add(p);
            } else {
                loadable = false;
            }

        }

        // For example, with u 0, k "a" and m "b" give [a, b] whatever p holds. With u 1, an empty
        // p makes the result null.
        if (TextUtils.equals(sourceConfig.p() + "", StringResolver.resolve(""))) {
            if (!TextUtils.isEmpty(k)) {
                adSourceValue.add(k);
            } else {
                loadable = false;
            }
            if (!TextUtils.isEmpty(n)) {
                adSourceValue.add(n);
            }
            if (!TextUtils.isEmpty(m)) {
                adSourceValue.add(m);
            } else {
                loadable = false;
            }
            if (u == 1) {
                if (!TextUtils.isEmpty(p)) {
                    adSourceValue.add(p);
                } else {
                    loadable = false;
                }
            }
        }

        // For example, n "x" and m "y" give [x, y], while an empty m gives null whatever n holds.
        if (TextUtils.equals(String.valueOf(sourceConfig.p()), StringResolver.resolve(""))) {
            if (!TextUtils.isEmpty(n)) {
                adSourceValue.add(n);
            }
            if (!TextUtils.isEmpty(m)) {
                adSourceValue.add(m);
            } else {
                loadable = false;
            }
        }

        if (!loadable) { //Nothing loadable was found
            return null;
        }

        return adSourceValue;
    }
}
