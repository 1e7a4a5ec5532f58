/*
 * Stores ad event records in seven static maps, one for each event-type constant, each keyed by a
 * caller-supplied key. getMapForType turns a type string into its map. addEvent and appendEvent
 * add a record built from a campaign's event key and placement id; addEvent caps each list at 20
 * entries and appendEvent does not. buildEventJson serializes the list for a placement into a JSON
 * array string. None of these maps are locked, so calls from several threads share them without
 * synchronization.
 */
package com.anythink.expressad.foundation.settings.cache;

import android.text.TextUtils;

import com.anythink.expressad.foundation.campaign.CampaignEx;
import com.anythink.expressad.foundation.settings.event.AdEventRecord;
import com.anythink.expressad.foundation.util.Logger2;
import com.anythink.expressad.foundation.util.StringUtil;
import com.app.resources.strings.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ImpressionCacheManager {

    /**
     * getMapForType checks these in order A to G and maps them to the first to seventh maps.
     */
    public static final String EVENT_TYPE_A = StringDecoder.decode("");
    public static final String EVENT_TYPE_B = StringDecoder.decode("");
    public static final String EVENT_TYPE_C = StringDecoder.decode("");
    public static final String EVENT_TYPE_D = StringDecoder.decode("");
    public static final String EVENT_TYPE_E = StringDecoder.decode("");
    public static final String EVENT_TYPE_F = StringDecoder.decode("");
    public static final String EVENT_TYPE_G = StringDecoder.decode("");

    private static final String logTag = ImpressionCacheManager.class.getSimpleName();

    public static Map<String, Long> expireTimes = new HashMap<String, Long>();

    public static Map<String, List<AdEventRecord>> pendingEvents = new HashMap<String, List<AdEventRecord>>();

    /**
     * Each list keeps records in the order they were added, oldest at index 0.
     */
    public static Map<String, List<AdEventRecord>> firstEvents = new HashMap<String, List<AdEventRecord>>();
    public static Map<String, List<AdEventRecord>> secondEvents = new HashMap<String, List<AdEventRecord>>();
    public static Map<String, List<AdEventRecord>> thirdEvents = new HashMap<String, List<AdEventRecord>>();
    public static Map<String, List<AdEventRecord>> fourthEvents = new HashMap<String, List<AdEventRecord>>();

    public static Map<String, List<AdEventRecord>> fifthEvents = new HashMap<String, List<AdEventRecord>>();

    public static Map<String, List<AdEventRecord>> sixthEvents = new HashMap<String, List<AdEventRecord>>();

    public static Map<String, List<AdEventRecord>> seventhEvents = new HashMap<String, List<AdEventRecord>>();

    /**
     * With an empty eventType, the first map in the order first to seventh that contains the
     * placement is used; with any other eventType, the type alone picks the map.
     */
    private static String buildEventJson(String placement, String eventType) {
        String eventJson;
        JSONArray jsonArray = new JSONArray();

        Map<String, List<AdEventRecord>> eventMap = null;

        if (TextUtils.isEmpty(eventType)) {
            if (firstEvents.containsKey(placement)) {
                eventMap = firstEvents;
            } else if (secondEvents.containsKey(placement)) {
                eventMap = secondEvents;
            } else if (thirdEvents.containsKey(placement)) {
                eventMap = thirdEvents;
            } else if (fourthEvents.containsKey(placement)) {
                eventMap = fourthEvents;
            } else if (fifthEvents.containsKey(placement)) {
                eventMap = fifthEvents;
            } else if (sixthEvents.containsKey(placement)) {
                eventMap = sixthEvents;
            } else if (seventhEvents.containsKey(placement)) {
                eventMap = seventhEvents;
            }
        } else {
            eventMap = getMapForType(eventType);
        }
        try {
            if (eventMap != null) {

                // The result is "[]" when no map is found, the placement is empty, or its list is
                // missing or empty. Otherwise each record becomes one JSON object holding its
                // event key and placement id.
                if (StringUtil.isNotEmpty(placement)) {
                    if (eventMap.containsKey(placement)) {
                        List<AdEventRecord> eventList = eventMap.get(placement);
                        if (eventList != null && eventList.size() > 0) {
                            for (int i = 0; i < eventList.size(); i++) {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put(StringDecoder.decode(""), eventList.get(i).getEventKey());
                                jsonObject.put(StringDecoder.decode(""), eventList.get(i).getPlacementId());
                                jsonArray.put(jsonObject);
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            // If a put fails partway, the objects already added to the array are kept in the
            // returned string.
            e.printStackTrace();
        }

        eventJson = jsonArray.toString();
        return eventJson;
    }

    /**
     * Uses the same lookup order as the empty-type branch of buildEventJson and returns null when
     * no map holds the placement.
     */
    private static Map<String, List<AdEventRecord>> findEventMap(String placement) {
        Map<String, List<AdEventRecord>> eventMap = null;
        if (firstEvents.containsKey(placement)) {
            eventMap = firstEvents;
        } else if (secondEvents.containsKey(placement)) {
            eventMap = secondEvents;
        } else if (thirdEvents.containsKey(placement)) {
            eventMap = thirdEvents;
        } else if (fourthEvents.containsKey(placement)) {
            eventMap = fourthEvents;
        } else if (fifthEvents.containsKey(placement)) {
            eventMap = fifthEvents;
        } else if (sixthEvents.containsKey(placement)) {
            eventMap = sixthEvents;
        } else if (seventhEvents.containsKey(placement)) {
            eventMap = seventhEvents;
        }
        return eventMap;
    }

    /**
     * Adds one record under key in the map for eventType. When a list has exactly 20 entries, the
     * oldest is dropped first, so a list holding records 1–20 becomes 2–21.
     */
    public static void addEvent(String key, CampaignEx campaignEx, String eventType) {
        // 根据type_ 获取所存放的map
        Map<String, List<AdEventRecord>> eventMap = getMapForType(eventType);
        // An unknown type gives a null map and the event is ignored. A null eventType throws
        // NullPointerException in getMapForType, because that call comes before the try.
        if (campaignEx != null && eventMap != null) {
            try {
                // Campaigns with an empty event key are skipped.
                if (!TextUtils.isEmpty(campaignEx.getEventKey())) {
                    AdEventRecord adEventRecord = new AdEventRecord(campaignEx.getEventKey(),
                            campaignEx.getPlacementIdFromUrl());
                    if (eventMap.containsKey(key)) {
                        List<AdEventRecord> openUrlList = eventMap.get(key);
                        // The test is ==, so a list already longer than 20, which appendEvent can
                        // produce, is not trimmed here.
                        if (openUrlList != null && openUrlList.size() == 20) {
                            openUrlList.remove(0);
                        }
                        if (openUrlList != null) {
                            openUrlList.add(adEventRecord);
                        }
                    } else {

                        List<AdEventRecord> eventList = new ArrayList<AdEventRecord>();
                        eventList.add(adEventRecord);
                        eventMap.put(key, eventList);
                    }
                }
            } catch (Throwable e) {
                Logger2.error(logTag, e.getMessage(), e);
            }
        }
    }

    /**
     * Clears every non-null map passed in. If one clear throws, the error is logged and the maps
     * after it are left untouched.
     */
    private static void clearMaps(Map... maps) {
        try {
            for (Map map : maps) {
                if (map != null) {
                    map.clear();
                }
            }
        } catch (Throwable e) {
            Logger2.error(logTag, e.getMessage(), e);
        }
    }

    /**
     * Calls equals on eventType, so null throws. If two constants hold the same string, the
     * earlier map wins.
     */
    private static Map<String, List<AdEventRecord>> getMapForType(String eventType) {
        if (eventType.equals(EVENT_TYPE_A)) {
            return firstEvents;
        } else if (eventType.equals(EVENT_TYPE_B)) {
            return secondEvents;
        } else if (eventType.equals(EVENT_TYPE_C)) {
            return thirdEvents;
        } else if (eventType.equals(EVENT_TYPE_D)) {
            return fourthEvents;
        } else if (eventType.equals(EVENT_TYPE_E)) {
            return fifthEvents;
        } else if (eventType.equals(EVENT_TYPE_F)) {
            return sixthEvents;
        } else if (eventType.equals(EVENT_TYPE_G)) {
            return seventhEvents;
        }
        return null;
    }

    /**
     * Works like addEvent but without the 20-entry cap, so the lists it feeds can grow without
     * limit.
     */
    private static void appendEvent(String key, CampaignEx campaignEx, String eventType) {
        // 根据type_ 获取所存放的map
        Map<String, List<AdEventRecord>> eventMap = getMapForType(eventType);
        if (campaignEx != null && eventMap != null) {
            try {
                if (!TextUtils.isEmpty(campaignEx.getEventKey())) {
                    AdEventRecord adEventRecord = new AdEventRecord(campaignEx.getEventKey(),
                            campaignEx.getPlacementIdFromUrl());
                    if (eventMap.containsKey(key)) {
                        List<AdEventRecord> openUrlList = eventMap.get(key);
                        if (openUrlList != null) {
                            openUrlList.add(adEventRecord);
                        }
                    } else {

                        List<AdEventRecord> eventList = new ArrayList<AdEventRecord>();
                        eventList.add(adEventRecord);
                        eventMap.put(key, eventList);
                    }
                }
            } catch (Throwable e) {
                Logger2.error(logTag, e.getMessage(), e);
            }
        }
    }

}
