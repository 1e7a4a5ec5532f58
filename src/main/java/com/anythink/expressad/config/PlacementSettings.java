/*
 * Holds the per-unit placement configuration. parse builds an instance from a JSON string and
 * fills absent keys with fallback values. toJson writes most fields back under keys produced by
 * StringDecoder.resolve. createDefault and defaultSettings build fixed instances for a unit id;
 * they differ mainly in intervals and readyState. Apart from those factories, only getReadyState,
 * markReady, getErrorLimit and toString are public, and SettingsManager caches the parsed
 * instances and turns a readyState of 0 into 1 through markReady.
 */
package com.anythink.expressad.config;

import android.text.TextUtils;

import com.app.resources.StringDecoder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PlacementSettings {
    /**
     * Stays null until parse finds a non-empty array or a factory sets it. parse leaves it null,
     * not empty, when the array is missing or has no elements, so readers check both null and
     * size.
     */
    private List<Integer> sequence;

    /**
     * Follows the same null-or-non-empty rule as sequence.
     */
    private List<Integer> intervals;
    private int requestLimit;
    private int widthLimit;
    private int heightLimit;
    private int maxAds;
    private int mediaType;
    private long timestamp;
    private int enabled;
    private long expireTime;
    /**
     * Is 0 when parse finds no value. SettingsManager.getSettings turns 0 into 1 through
     * markReady, createDefault sets 3 and defaultSettings sets 1.
     */
    private int readyState;
    private int errorLimit;
    private String placementName;
    private int placementCount;
    private long cacheTtl;
    private long retryInterval;
    private int maxPercent;
    private int minPercent;
    private int sortType;
    private int reportLevel;
    private String extraData;
    private int priority;
    private int priorityRank;
    private int weight;
    /**
     * Read only through getFrequency, which resets values outside 1..100 to 30.
     */
    private int frequency;
    private int refreshInterval;
    private int flag;
    /**
     * parse keeps this in 1..2, but setOrientation stores any value unchecked.
     */
    private int orientation;
    private int maxCount;
    private String unitId;
    private String name;
    private int loadType;
    private int timeoutMillis;
    private String label;
    private int pageSize;
    private int pageTimeout;
    private int requestCount;

    public static final int STATE_FAILED = 3;


    public static final int STATE_READY = 1;
    public static final int STATE_LOADING = 2;
    public static final int STATE_SHOWN = 3;

    /**
     * Supplies the defaults that a bare instance starts with and that parse then overwrites. parse
     * reads enabled without a fallback, so a parsed object missing that key ends with 0, while a
     * constructed one has 1. sequence and intervals stay null here.
     */
    public PlacementSettings() {
        this.frequency = 30;
        this.enabled = 1;
        this.mediaType = 1;
        this.timeoutMillis = 5000;
        this.refreshInterval = 60;
        this.label = "";
        this.pageSize = 10;
        this.pageTimeout = 60;
        this.orientation = 1;
        this.minPercent = 0;
    }

    private int getTimeoutMillis() {
        return this.timeoutMillis;
    }

    private int getRequestLimit() {
        return this.requestLimit;
    }

    /**
     * Returns widthLimit; setBidFloor writes the same field.
     */
    private int getBidFloor() {
        return this.widthLimit;
    }

    private int getHeightLimit() {
        return this.heightLimit;
    }

    private String getUnitId() {
        return this.unitId;
    }

    private List<Integer> getSequence() {
        return this.sequence;
    }

    private List<Integer> getIntervals() {
        return this.intervals;
    }

    /**
     * Builds the object field by field inside one try, so an exception from any put returns the
     * object filled up to that point. The two lists are written only when they are non-empty.
     * mediaType, timeoutMillis, minPercent and frequency are not written at all.
     */
    private JSONObject toJson() {
        final JSONObject jsonObject = new JSONObject();
        try {
            if (this.sequence != null && this.sequence.size() > 0) {
                final int size = this.sequence.size();
                final JSONArray jsonArray = new JSONArray();
                int i = 0;
                while (i < size) {
                    jsonArray.put(this.sequence.get(i));
                    ++i;
                }
                jsonObject.put(StringDecoder.resolve(""), jsonArray);
            }
            if (this.intervals != null && this.intervals.size() > 0) {
                final int size2 = this.intervals.size();
                final JSONArray jsonArray2 = new JSONArray();
                int j = 0;
                while (j < size2) {
                    jsonArray2.put(this.intervals.get(j));
                    ++j;
                }
                jsonObject.put(StringDecoder.resolve(""), jsonArray2);
            }
            jsonObject.put(StringDecoder.resolve(""), this.requestLimit);
            jsonObject.put(StringDecoder.resolve(""), this.widthLimit);
            jsonObject.put(StringDecoder.resolve(""), this.heightLimit);
            jsonObject.put(StringDecoder.resolve(""), this.maxAds);
            jsonObject.put(StringDecoder.resolve(""), this.timestamp);
            jsonObject.put(StringDecoder.resolve(""), this.enabled);
            jsonObject.put(StringDecoder.resolve(""), this.expireTime);
            jsonObject.put(StringDecoder.resolve(""), this.readyState);
            jsonObject.put(StringDecoder.resolve(""), this.errorLimit);
            jsonObject.put(StringDecoder.resolve(""), this.placementName);
            jsonObject.put(StringDecoder.resolve(""), this.placementCount);
            jsonObject.put(StringDecoder.resolve(""), this.cacheTtl);
            jsonObject.put(StringDecoder.resolve(""), this.retryInterval);
            jsonObject.put(StringDecoder.resolve(""), this.maxPercent);
            jsonObject.put(StringDecoder.resolve(""), this.sortType);
            jsonObject.put(StringDecoder.resolve(""), this.reportLevel);
            jsonObject.put(StringDecoder.resolve(""), this.loadType);
            jsonObject.put(StringDecoder.resolve(""), this.extraData);
            jsonObject.put(StringDecoder.resolve(""), this.priority);
            jsonObject.put(StringDecoder.resolve(""), this.priorityRank);
            jsonObject.put(StringDecoder.resolve(""), this.weight);
            jsonObject.put(StringDecoder.resolve(""), this.flag);
            jsonObject.put(StringDecoder.resolve(""), this.refreshInterval);
            jsonObject.put(StringDecoder.resolve(""), this.requestCount);
            jsonObject.put(StringDecoder.resolve(""), this.maxCount);
            jsonObject.put(StringDecoder.resolve(""), this.orientation);
            jsonObject.put(StringDecoder.resolve(""), this.unitId);
            jsonObject.put(StringDecoder.resolve(""), this.label);
            jsonObject.put(StringDecoder.resolve(""), this.pageSize);
            jsonObject.put(StringDecoder.resolve(""), this.pageTimeout);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return jsonObject;
    }

    private long getTimestamp() {
        return this.timestamp;
    }

    private int getEnabled() {
        return this.enabled;
    }

    private String getLabel() {
        return this.label;
    }

    private int getPageSize() {
        return this.pageSize;
    }

    private int getPageTimeout() {
        return this.pageTimeout;
    }

    /**
     * Returns null for a null or empty string. The instance is created before the JSON is read, so
     * malformed text still yields an instance with constructor defaults rather than null. Each
     * scalar uses optInt, optLong or optString, so a missing or non-numeric value gets the second
     * argument as fallback, or 0 or an empty string where none is given.
     */
    public static PlacementSettings parse(final String s) {
        PlacementSettings placementSettings = null;
        try {
            if (!TextUtils.isEmpty(s)) {
                placementSettings = new PlacementSettings();
                final JSONObject jsonObject = new JSONObject(s);
                placementSettings.unitId = jsonObject.optString(StringDecoder.resolve(""));
                final JSONArray optJSONArray = jsonObject.optJSONArray(StringDecoder.resolve(""));
                // optInt turns a non-numeric element into 0, so the list always has the same
                // length as the JSON array; e.g. [2, "x", 5] gives 2, 0, 5.
                if (optJSONArray != null && optJSONArray.length() > 0) {
                    final ArrayList<Integer> sequence = new ArrayList<Integer>();
                    for (int i = 0; i < optJSONArray.length(); ++i) {
                        sequence.add(optJSONArray.optInt(i));
                    }
                    placementSettings.sequence = sequence;
                }
                final JSONArray optJSONArray2 = jsonObject.optJSONArray(StringDecoder.resolve(""));
                if (optJSONArray2 != null && optJSONArray2.length() > 0) {
                    final ArrayList<Integer> intervals = new ArrayList<Integer>();
                    for (int j = 0; j < optJSONArray2.length(); ++j) {
                        intervals.add(optJSONArray2.optInt(j));
                    }
                    placementSettings.intervals = intervals;
                }
                placementSettings.requestLimit = jsonObject.optInt(StringDecoder.resolve(""));
                placementSettings.widthLimit = jsonObject.optInt(StringDecoder.resolve(""));
                placementSettings.heightLimit = jsonObject.optInt(StringDecoder.resolve(""));
                placementSettings.maxAds = jsonObject.optInt(StringDecoder.resolve(""));
                final String resolve = StringDecoder.resolve("");
                // n holds 1 so that it can serve later as the orientation fallback.
                final int n = 1;
                placementSettings.mediaType = jsonObject.optInt(resolve, 1);
                placementSettings.timeoutMillis = jsonObject.optInt(StringDecoder.resolve(""), 5000);
                placementSettings.timestamp = jsonObject.optLong(StringDecoder.resolve(""));
                placementSettings.enabled = jsonObject.optInt(StringDecoder.resolve(""));
                // When absent, expireTime falls back to 3600, cacheTtl to 86400 and retryInterval
                // to 300.
                placementSettings.expireTime = jsonObject.optLong(StringDecoder.resolve(""), 3600L);
                placementSettings.readyState = jsonObject.optInt(StringDecoder.resolve(""), 0);
                placementSettings.errorLimit = jsonObject.optInt(StringDecoder.resolve(""), 2);
                placementSettings.placementName = jsonObject.optString(StringDecoder.resolve(""));
                placementSettings.placementCount = jsonObject.optInt(StringDecoder.resolve(""));
                placementSettings.cacheTtl = jsonObject.optLong(StringDecoder.resolve(""), 86400L);
                placementSettings.retryInterval = jsonObject.optLong(StringDecoder.resolve(""), 300L);
                // The percent values go through setters that store them without any range check;
                // 100 and 0 are only the fallbacks for absent keys.
                placementSettings.setMaxPercent(jsonObject.optInt(StringDecoder.resolve(""), 100));
                placementSettings.setMinPercent(jsonObject.optInt(StringDecoder.resolve(""), 0));
                placementSettings.sortType = jsonObject.optInt(StringDecoder.resolve(""), 1);
                placementSettings.reportLevel = jsonObject.optInt(StringDecoder.resolve(""), 0);
                placementSettings.loadType = jsonObject.optInt(StringDecoder.resolve(""), 1);
                placementSettings.extraData = jsonObject.optString(StringDecoder.resolve(""), "");
                // priority falls back to -1, while priorityRank and weight fall back to 0.
                placementSettings.priority = jsonObject.optInt(StringDecoder.resolve(""), -1);
                placementSettings.priorityRank = jsonObject.optInt(StringDecoder.resolve(""), 0);
                placementSettings.weight = jsonObject.optInt(StringDecoder.resolve(""), 0);
                placementSettings.frequency = jsonObject.optInt(StringDecoder.resolve(""), 30);
                placementSettings.refreshInterval = jsonObject.optInt(StringDecoder.resolve(""), 60);
                placementSettings.flag = jsonObject.optInt(StringDecoder.resolve(""), 0);
                // The value is read into a local so the range check below can replace it; e.g. 0
                // or 3 become 1, and 2 is kept.
                final int optInt = jsonObject.optInt(StringDecoder.resolve(""), 1);
                // values outside 1..2 fall back to 1
                placementSettings.orientation = optInt <= 2 && optInt > 0 ? optInt : n;
                placementSettings.label = jsonObject.optString(StringDecoder.resolve(""), "");
                placementSettings.pageSize = jsonObject.optInt(StringDecoder.resolve(""), 10);
                placementSettings.pageTimeout = jsonObject.optInt(StringDecoder.resolve(""), 60);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return placementSettings;
    }

    private void setMaxCount(final int maxCount) {
        this.maxCount = maxCount;
    }

    private void setCacheTtl(final long cacheTtl) {
        this.cacheTtl = cacheTtl;
    }

    private void setSequence(final List<Integer> sequence) {
        this.sequence = sequence;
    }

    /**
     * Builds a fallback for unitId with sequence [1], intervals [30], width and height limits of
     * -2, maxAds 5, expireTime 3600, errorLimit 2 and readyState 3. Fields not set here keep the
     * constructor values.
     */
    public static PlacementSettings createDefault(final String unitId) {
        final PlacementSettings placementSettings = new PlacementSettings();
        try {
            final ArrayList<Integer> sequence = new ArrayList<>();
            sequence.add(1);
            placementSettings.sequence = sequence;
            final ArrayList<Integer> intervals = new ArrayList<>();
            intervals.add(30);
            placementSettings.intervals = intervals;
            placementSettings.unitId = unitId;
            placementSettings.enabled = 1;
            placementSettings.requestLimit = 1;
            placementSettings.heightLimit = -2;
            placementSettings.widthLimit = -2;
            placementSettings.maxAds = 5;
            placementSettings.expireTime = 3600L;
            placementSettings.errorLimit = 2;
            placementSettings.readyState = 3;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return placementSettings;
    }

    private void setRequestCount(final int requestCount) {
        this.requestCount = requestCount;
    }

    private void setRetryInterval(final long retryInterval) {
        this.retryInterval = retryInterval;
    }

    private void setIntervals(final List<Integer> intervals) {
        this.intervals = intervals;
    }

    /**
     * Copies the list in order into a new LinkedList and drops null elements. A null or empty list
     * gives an empty queue, never null; e.g. [8, null, 30] gives 8, 30.
     */
    private static Queue<Integer> toQueue(final List<Integer> list) {
        final LinkedList<Integer> linkedList = new LinkedList<Integer>();
        if (list != null) {
            try {
                if (list.size() > 0) {
                    for (final Integer n : list) {
                        if (n != null) {
                            linkedList.add(n);
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return linkedList;
    }

    private void setOrientation(final int n) {
        this.orientation = n;
    }

    private void setExpireTime(final long expireTime) {
        this.expireTime = expireTime;
    }

    private void setExtraData(final String extraData) {
        this.extraData = extraData;
    }

    private int getMaxCount() {
        return this.maxCount;
    }

    /**
     * Multiplies each non-null element of list by 1000, e.g. [8, 8] gives 8000, 8000. The queue is
     * filled only when this.sequence is non-empty; otherwise it comes back empty. On an exception,
     * the values added so far are returned.
     */
    private Queue<Integer> toScaledQueue(final List<Integer> list) {
        final Queue<Integer> queue = new LinkedList<Integer>();
        try {
            if (this.sequence != null && this.sequence.size() > 0) {
                for (final Integer n : list) {
                    if (n == null) {
                        continue;
                    }
                    queue.add(n * 1000);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return queue;
    }

    private void setRefreshInterval(final int refreshInterval) {
        this.refreshInterval = refreshInterval;
    }

    private void setTimestamp(final long timestamp) {
        this.timestamp = timestamp;
    }

    private void setPlacementName(final String placementName) {
        this.placementName = placementName;
    }

    private int getRequestCount() {
        return this.requestCount;
    }

    private void setFlag(final int flag) {
        this.flag = flag;
    }

    private void setUnitId(final String unitId) {
        this.unitId = unitId;
    }

    private int getOrientation() {
        return this.orientation;
    }

    /**
     * Builds the same kind of fallback as createDefault, but with intervals [8, 8], readyState 1,
     * and explicit percent, sort, report, refresh and paging values. There is no try block here,
     * so any exception reaches the caller.
     */
    private static PlacementSettings defaultSettings(final String unitId) {
        final PlacementSettings placementSettings = new PlacementSettings();
        final ArrayList<Integer> sequence = new ArrayList<Integer>();
        sequence.add(1);
        final ArrayList<Integer> intervals = new ArrayList<Integer>();
        intervals.add(8);
        intervals.add(8);
        placementSettings.enabled = 1;
        placementSettings.unitId = unitId;
        placementSettings.sequence = sequence;
        placementSettings.intervals = intervals;
        placementSettings.requestLimit = 1;
        placementSettings.heightLimit = -2;
        placementSettings.widthLimit = -2;
        placementSettings.maxAds = 5;
        placementSettings.expireTime = 3600L;
        placementSettings.errorLimit = 2;
        placementSettings.readyState = 1;
        placementSettings.setMaxPercent(100);
        placementSettings.setMinPercent(0);
        placementSettings.sortType = 1;
        placementSettings.reportLevel = 0;
        placementSettings.refreshInterval = 60;
        placementSettings.pageSize = 10;
        placementSettings.pageTimeout = 60;
        return placementSettings;
    }

    private void setReportLevel(final int reportLevel) {
        this.reportLevel = reportLevel;
    }

    private int getRefreshInterval() {
        return this.refreshInterval;
    }

    private void setLoadType(final int loadType) {
        this.loadType = loadType;
    }

    private void setLabel(final String label) {
        this.label = label;
    }

    private int getFlag() {
        return this.flag;
    }

    /**
     * Stores the value as given; nothing here clamps it to 0..100.
     */
    private void setMaxPercent(final int maxPercent) {
        try {
            this.maxPercent = maxPercent;
        } catch (Exception ex) {
            this.maxPercent = 100;
        }
    }

    private int getReportLevel() {
        return this.reportLevel;
    }

    private void setMinPercent(final int minPercent) {
        try {
            this.minPercent = minPercent;
        } catch (Exception ex) {
            this.minPercent = 0;
        }
    }

    private String getExtraData() {
        return this.extraData;
    }

    private void setSortType(final int sortType) {
        this.sortType = sortType;
    }

    private int getLoadType() {
        return this.loadType;
    }

    private void setPlacementCount(final int placementCount) {
        this.placementCount = placementCount;
    }

    private int getMaxPercent() {
        return this.maxPercent;
    }

    private void setErrorLimit(final int errorLimit) {
        this.errorLimit = errorLimit;
    }

    private int getMinPercent() {
        return this.minPercent;
    }

    private void setPriority(int priority) {
        this.priority = priority;
    }

    private int getSortType() {
        return this.sortType;
    }

    private void setPriorityRank(int priorityRank) {
        this.priorityRank = priorityRank;
    }

    private long getCacheTtl() {
        return this.cacheTtl;
    }

    private void setWeight(int weight) {
        this.weight = weight;
    }

    private long getRetryInterval() {
        return this.retryInterval;
    }

    private void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    private String getPlacementName() {
        return this.placementName;
    }

    private void setMaxAds(final int maxAds) {
        this.maxAds = maxAds;
    }

    private int getPlacementCount() {
        return this.placementCount;
    }

    private void setMediaType(final int mediaType) {
        this.mediaType = mediaType;
    }

    private long getExpireTime() {
        return this.expireTime;
    }

    private void setTimeoutMillis(final int timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    private int getPriority() {
        return this.priority;
    }

    private void setRequestLimit(final int requestLimit) {
        this.requestLimit = requestLimit;
    }

    private int getPriorityRank() {
        return this.priorityRank;
    }

    private void setBidFloor(final int widthLimit) {
        this.widthLimit = widthLimit;
    }

    private int getWeight() {
        return this.weight;
    }

    private void setHeightLimit(final int heightLimit) {
        this.heightLimit = heightLimit;
    }

    /**
     * Repairs the stored value as a side effect: zero, negatives or anything above 100 become 30
     * before returning. E.g. 150 returns 30 and 100 returns 100.
     */
    private int getFrequency() {
        if (this.frequency <= 0 || this.frequency > 100) {
            this.frequency = 30;
        }
        return this.frequency;
    }

    private void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    private static PlacementSettings newInstance() {
        return new PlacementSettings();
    }

    private void setPageSize(int n) {
        this.pageSize = n;
    }

    private int getMaxAds() {
        return this.maxAds;
    }

    private void setPageTimeout(int pageTimeout) {
        this.pageTimeout = pageTimeout;
    }

    private int getMediaType() {
        return this.mediaType;
    }

    public final int getReadyState() {
        return this.readyState;
    }

    /**
     * Changes this instance in place. SettingsManager hands out the cached object, so every holder
     * of that object sees the new state.
     */
    public final void markReady() {
        this.readyState = 1;
    }

    public final int getErrorLimit() {
        return this.errorLimit;
    }

    /**
     * Appends each sequence element followed by a decoded separator. That string is placed after
     * enabled, unitId and name, each preceded by a decoded label. A null or empty sequence adds
     * nothing.
     */
    @Override
    public final String toString() {
        String s = "";
        if (this.sequence != null && this.sequence.size() > 0) {
            final Iterator<Integer> iterator = this.sequence.iterator();
            while (iterator.hasNext()) {
                s = s + iterator.next() + StringDecoder.resolve("");
            }
        }
        return StringDecoder.resolve("") + this.enabled + StringDecoder.resolve("") + this.unitId + StringDecoder.resolve("") + this.name + s;
    }
}
