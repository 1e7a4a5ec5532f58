package com.anythink.expressad.video.bt.bridge;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.anythink.expressad.SdkConfig;
import com.anythink.expressad.atsignalcommon.windvane.UrlInfo;
import com.anythink.expressad.atsignalcommon.windvane.WindVaneBridge;
import com.anythink.expressad.atsignalcommon.windvane.WindVaneWebView;
import com.anythink.expressad.foundation.cache.CacheDatabaseHelper;
import com.anythink.expressad.foundation.cache.CampaignStore;
import com.anythink.expressad.foundation.campaign.CacheRecord;
import com.anythink.expressad.foundation.campaign.CampaignEx;
import com.anythink.expressad.foundation.init.AppContext;
import com.anythink.expressad.foundation.settings.cache.ImpressionCacheManager;
import com.anythink.expressad.foundation.util.CommonUtils;
import com.anythink.expressad.foundation.util.IntentUtil;
import com.anythink.expressad.foundation.util.JsonUtils2;
import com.anythink.expressad.foundation.util.Logger2;
import com.anythink.expressad.network.AdUrlDispatcher;
import com.anythink.expressad.video.bt.module.ATTempContainer;
import com.anythink.expressad.video.bt.module.AnythinkBTContainer;
import com.anythink.expressad.video.bt.module.AnythinkBTLayout;
import com.anythink.expressad.video.bt.module.AnythinkBTNativeEC;
import com.anythink.expressad.video.bt.module.AnythinkBTVideoView;
import com.anythink.expressad.video.bt.module.AnythinkBTWebView;
import com.anythink.expressad.video.bt.module.BTBaseView;
import com.anythink.expressad.video.signal.impl.VideoSignalBridge;
import com.anythink.expressad.videocommon.cache.ResourceLoader;
import com.anythink.expressad.videocommon.config.AdUnitSetting;
import com.anythink.expressad.videocommon.model.UnitConfig;
import com.app.resources.StringResolver;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Native side of the JS container bridge: creates, lays out and controls
 * views on behalf of the web content and answers its calls.
 */
public final class ContainerBridge {
    /**
     * Resolved once at class load and used as the tag for every log call in this class.
     */
    private static final String TAG = StringResolver.resolve("");

    /**
     * Marks a rect side the caller did not send. Handlers pass it as the optInt default, and
     * buildLayoutParams skips any side equal to -999 and leaves that margin at zero, so a missing
     * side is not mistaken for a real 0 dp margin.
     */
    public static final int UNSET = -999;
    /**
     * The outer key is the unit id, a resolved separator and the rid, joined by getViewMap. Each
     * inner map holds the views created for that pair, keyed by instance id in insertion order;
     * the order matters where handlers take the first AnythinkBTContainer they find in it.
     */
    private static ConcurrentHashMap<String, LinkedHashMap<String, View>> viewMaps = new ConcurrentHashMap<>();
    /**
     * Maps an instance id to the rid recorded when the view was created. getRid reads it so later
     * calls find the view map an instance was stored in, even when the calling web view reports a
     * different rid.
     */
    private static LinkedHashMap<String, String> rids = new LinkedHashMap<>();
    /**
     * Campaign per instance id, filled only by createContainer and read through getCampaign; the
     * stored value may be null when the request carried no campaign that could be parsed.
     */
    private static LinkedHashMap<String, CampaignEx> campaigns = new LinkedHashMap<>();
    /**
     * Reward setting per instance id, filled only by createContainer; it may hold null when no
     * setting was parsed from the request.
     */
    private static LinkedHashMap<String, AdUnitSetting> rewardSettings = new LinkedHashMap<>();
    /**
     * Unit id per instance id, filled only by createContainer, so setRewardInfo uses its keys to
     * accept only containers made by this class.
     */
    private static LinkedHashMap<String, String> unitIds = new LinkedHashMap<>();
    /**
     * Orientation per key, written only through setOrientation and read through getOrientation;
     * removeAll leaves it alone, so removeOrientation has to be called on its own.
     */
    private static LinkedHashMap<String, Integer> orientations = new LinkedHashMap<>();
    /**
     * Seed for instance ids. generateInstanceId pre-increments it, so the first id handed out is
     * 10001, then 10002 and so on; ids are not reused after a view is removed.
     */
    private static volatile int idCounter = 10000;
    /**
     * Status value put into each success reply built here; queryResources writes the same 0 and 1
     * as literals.
     */
    private static int successCode = 0;
    /**
     * Status value put into each error reply built by sendError and sendResult.
     */
    private static int errorCode = 1;
    /**
     * Notch insets from the last setNotchPadding2 call; appendChildView reads these five fields
     * when it hands an ATTempContainer to the bridge container.
     */
    private static int notchLeft;
    private static int notchTop;
    private static int notchRight;
    private static int notchBottom;
    private static int notchRadius;
    /**
     * JSON form of the five notch values, rebuilt by JsonUtils2 on each setNotchPadding2 call.
     */
    private static String notchInfo = "";


    /**
     * Private so that the only instance is the one SingletonHolder creates. The view handlers are
     * instance methods and need that instance, while the reply helpers and the registries are
     * static.
     */
    private ContainerBridge() {
    }

    /**
     * Returns the campaign createContainer stored for this instance id, or null when none was
     * stored. A stored null and a missing key give the same result, so callers cannot tell them
     * apart.
     */
    public static CampaignEx getCampaign(String instanceId) {
        if (campaigns.containsKey(instanceId)) {
            return campaigns.get(instanceId);
        }
        return null;
    }

    /**
     * Delegates to the holder class, which the JVM initializes only on the first call, so the
     * instance is built lazily and once, without explicit locking.
     */
    public static ContainerBridge getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Stores notch insets for later use. They are read only when appendChildView attaches an
     * ATTempContainer, so values set after a container was attached do not reach that container.
     */
    public static void setNotchPadding2(int leftPadding, int topPadding, int rightPadding, int bottomPadding, int radius) {
        Logger2.debug(TAG, new StringBuilder(StringResolver.resolve("")).append(String.format(StringResolver.resolve(""), leftPadding, topPadding, rightPadding, bottomPadding, radius)).toString());
        // The JSON form is built from the same arguments before the five fields are assigned.
        notchInfo = JsonUtils2.buildStatusJson(leftPadding, topPadding, rightPadding, bottomPadding, radius);
        notchLeft = leftPadding;
        notchTop = topPadding;
        notchRight = rightPadding;
        notchBottom = bottomPadding;
        notchRadius = radius;
    }

    /**
     * Sends an error reply for a plain WebView: status errorCode, the given message and an empty
     * data object, Base64-encoded. A failure while building or sending is only logged, so the page
     * then gets no answer.
     */
    public static void sendResult(WebView webView, String message) {
        try {
            JSONObject resultobj = new JSONObject();
            resultobj.put(StringResolver.resolve(""), errorCode);
            // With a null message JSONObject.put removes the key, so a reply built from an
            // exception without a message has no message field at all.
            resultobj.put(StringResolver.resolve(""), message);
            JSONObject dataObj = new JSONObject();
            resultobj.put(StringResolver.resolve(""), dataObj);
            // NO_WRAP keeps the Base64 text on one line so it can travel as a single JS string
            // argument; getBytes uses the platform charset, which is UTF-8 on Android.
            String result = Base64.encodeToString(resultobj.toString().getBytes(), Base64.NO_WRAP);
            WindVaneBridge.getInstance().sendResponse(webView, result);
        } catch (Exception e) {
            Logger2.debug(TAG, e.getMessage());
        }
    }

    /**
     * Calls the named JS function in the page with a success payload whose data holds objId. If
     * that throws, sendResult reports the exception message as an error reply instead.
     */
    public static void sendEvent(WebView webView, String func, String objId) {
        try {
            JSONObject resultobj = new JSONObject();
            resultobj.put(StringResolver.resolve(""), successCode);
            JSONObject dataObj = new JSONObject();
            dataObj.put(StringResolver.resolve(""), objId);
            resultobj.put(StringResolver.resolve(""), dataObj);
            String result = Base64.encodeToString(resultobj.toString().getBytes(), Base64.NO_WRAP);
            WindVaneBridge.getInstance();
            WindVaneBridge.callFunction(webView, func, result);
        } catch (Exception e) {
            sendResult(webView, e.getMessage());
            Logger2.debug(TAG, e.getMessage());
        }
    }

    /**
     * Preloads a campaign's resources in a background thread.
     *
     * @param campaign the campaign whose resources should be preloaded
     */
    private void preloadCampaign(final CampaignEx campaign) {
        // A new thread per call keeps resource preloading off the caller's thread. Threads are not
        // pooled, so every preloaded campaign starts its own thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                ResourceLoader.getInstance().preload(campaign);
            }
        }).start();
    }

    /**
     * Builds the standard success reply, status successCode with data holding the id, and sends it
     * as the response to the pending call; any failure is turned into an error reply through
     * sendError. Most handlers call this with the instance id they acted on, and the create
     * handlers use it to hand the new id to the page.
     */
    public static void sendSuccess(Object view, String id) {
        try {
            JSONObject resultobj = new JSONObject();
            resultobj.put(StringResolver.resolve(""), successCode);
            JSONObject dataObj = new JSONObject();
            dataObj.put(StringResolver.resolve(""), id);
            resultobj.put(StringResolver.resolve(""), dataObj);
            String result = Base64.encodeToString(resultobj.toString().getBytes(), Base64.NO_WRAP);
            WindVaneBridge.getInstance().sendResponse(view, result);
        } catch (Exception e) {
            sendError(view, e.getMessage());
            Logger2.debug(TAG, e.getMessage());
        }
    }

    /**
     * Like sendEvent, but for the Object call context and through WindVaneBridge.sendEvent.
     * Handlers fire it right after sendSuccess so the page also gets a named notification carrying
     * the instance id.
     */
    private static void dispatchEvent(Object view, String func, String objId) {
        try {
            JSONObject resultobj = new JSONObject();
            resultobj.put(StringResolver.resolve(""), successCode);
            JSONObject dataObj = new JSONObject();
            dataObj.put(StringResolver.resolve(""), objId);
            resultobj.put(StringResolver.resolve(""), dataObj);
            String result = Base64.encodeToString(resultobj.toString().getBytes(), Base64.NO_WRAP);
            WindVaneBridge.getInstance().sendEvent(view, func, result);
        } catch (Exception e) {
            sendError(view, e.getMessage());
            Logger2.debug(TAG, e.getMessage());
        }
    }

    /**
     * Overwrites any earlier value for the key; getOrientation falls back to 2 while no value is
     * stored.
     */
    public static void setOrientation(String key, int value) {
        orientations.put(key, value);
    }


    /**
     * Adds an impression event only when ImpressionCacheManager.secondEvents exists and the
     * campaign has tracking data. The campaign must not be null whenever secondEvents exists,
     * because getTrackingData is called on it then.
     */
    public static void saveCampaign(String key, CampaignEx campaign) {
        if (ImpressionCacheManager.secondEvents != null && !TextUtils.isEmpty(campaign.getTrackingData())) {
            ImpressionCacheManager.addEvent(key, campaign, StringResolver.resolve(""));
        }
    }

    /**
     * Lets other code register the rid for an instance id; later handlers find the view map
     * through this entry before falling back to the calling web view's rid.
     */
    public static void setRid(String key, String value) {
        rids.put(key, value);
    }


    /**
     * Returns the setting createContainer stored for the instance id, or null when it is absent or
     * was stored as null.
     */
    public static AdUnitSetting getRewardSetting(String key) {
        if (rewardSettings.containsKey(key)) {
            return rewardSettings.get(key);
        }
        return null;
    }


    /**
     * Joins unit id and rid with a resolved separator into one key and returns the map for it,
     * creating and registering an empty map on first use. Callers therefore never get null, and a
     * lookup with unknown ids leaves an empty entry behind. For example, all views created from
     * web view rid r1 under unit u1 share one map. Being synchronized on the singleton makes the
     * check-then-put atomic for callers of this method.
     */
    public final synchronized LinkedHashMap<String, View> getViewMap(String key, String rid) {
        if (viewMaps.containsKey(key + StringResolver.resolve("") + rid)) {
            return viewMaps.get(key + StringResolver.resolve("") + rid);
        } else {
            LinkedHashMap<String, View> viewMap = new LinkedHashMap<>();
            viewMaps.put(key + StringResolver.resolve("") + rid, viewMap);
            return viewMap;
        }
    }


    /**
     * Pre-increments the shared counter and returns it as text, for example "10001" on the first
     * call; these ids key rids, the view maps and the per-instance registries.
     */
    public static String generateInstanceId() {
        return String.valueOf(++idCounter);
    }

    /**
     * Handles a JSON list of URLs sent from JS and dispatches each one,
     * then answers the caller with success.
     *
     * @param campaignView the bridge call context that triggered the call
     * @param requestJson  the JSON-encoded list of entries
     */
    public static void installApps(Object campaignView, String requestJson) {
        // Logs the raw request before parsing.
        Logger2.debug(TAG, StringResolver.resolve("").concat(String.valueOf(requestJson)));

        // An empty request returns at once and sends no reply.
        if (TextUtils.isEmpty(requestJson)) {
            return;
        }

        try {
            JSONArray jsonArray = new JSONArray(requestJson);
            // Entries are dispatched in array order, each with no campaign, an empty id and a flag
            // that is true when its open-type field is non-zero. For example, entries with open
            // types 0 and 2 dispatch their URLs with false and then true. A missing open type
            // reads as 0 and a missing URL as an empty string.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                int openType = jsonObject.optInt(StringResolver.resolve(""));
                String url = jsonObject.optString(StringResolver.resolve(""));
                AdUrlDispatcher.dispatch(AppContext.getInstance().getContext(), null,
                        "", url, false, openType != 0);
            }
            // One success reply, with an empty id, is sent only after every entry was dispatched.
            // If parsing or any dispatch throws, the remaining entries are skipped and the error
            // is only logged, so the page gets no reply.
            sendSuccess(campaignView, "");
        } catch (Throwable e) {
            Logger2.error(TAG, StringResolver.resolve(""), e);
        }
    }

    /**
     * Same guard and impression event as saveCampaign, for calls from inside this class.
     */
    private static void storeCampaign(String key, CampaignEx campaign) {
        if (ImpressionCacheManager.secondEvents != null && !TextUtils.isEmpty(campaign.getTrackingData())) {
            ImpressionCacheManager.addEvent(key, campaign, StringResolver.resolve(""));
        }
    }

    /**
     * Returns an empty string rather than null when createContainer stored no unit id for the key,
     * so callers can test the result with TextUtils.isEmpty.
     */
    public static String getUnitId(String key) {
        if (unitIds.containsKey(key)) {
            return unitIds.get(key);
        }
        return "";
    }

    /**
     * Returns the live rids map itself, not a copy. addSubView's delayed task writes through it,
     * and any change a caller makes affects the rid lookup of every handler.
     */
    public static LinkedHashMap getRids() {
        return rids;
    }

    /**
     * Error reply for the Object call context, with the same shape as sendResult. Handlers pass
     * either a fixed resolved message or an exception message; a null message drops the message
     * field. Failures while sending are only logged.
     */
    private static void sendError(Object view, String message) {
        try {
            JSONObject resultobj = new JSONObject();
            resultobj.put(StringResolver.resolve(""), errorCode);
            resultobj.put(StringResolver.resolve(""), message);
            JSONObject dataObj = new JSONObject();
            resultobj.put(StringResolver.resolve(""), dataObj);
            String result = Base64.encodeToString(resultobj.toString().getBytes(), Base64.NO_WRAP);
            WindVaneBridge.getInstance().sendResponse(view, result);
        } catch (Exception e2) {
            Logger2.debug(TAG, e2.getMessage());
        }
    }


    /**
     * Returns the stored orientation, or 2 when the key was never set or has been removed.
     */
    public static int getOrientation(String key) {
        if (orientations.containsKey(key)) {
            return orientations.get(key);
        }
        return 2;
    }

    /**
     * Generic validation: reads the id and answers with an error when data is missing, else with success.
     */
    public static void respondIfMissing(Object view, JSONObject params) {
        // A null params throws inside the try and is answered through sendError with the exception
        // message.
        try {
            params.optString(StringResolver.resolve(""));
            // optString yields an empty string for a missing id, so the success reply can carry an
            // empty id.
            String id = params.optString(StringResolver.resolve(""));
            JSONObject data = params.optJSONObject(StringResolver.resolve(""));
            if (data == null) {
                sendError(view, StringResolver.resolve(""));
            } else {
                sendSuccess(view, id);
            }
        } catch (Throwable e) {
            sendError(view, e.getMessage());
        }
    }


    /**
     * Drops the rid, reward setting, campaign and unit id stored for one instance id. The views in
     * viewMaps and the orientation entry are not touched here.
     */
    public static void removeAll(String key) {
        if (rids.containsKey(key)) {
            rids.remove(key);
        }
        if (rewardSettings.containsKey(key)) {
            rewardSettings.remove(key);
        }
        if (campaigns.containsKey(key)) {
            campaigns.remove(key);
        }
        if (unitIds.containsKey(key)) {
            unitIds.remove(key);
        }
    }

    /**
     * Drops the orientation for the key, after which getOrientation returns the default 2 again.
     */
    public static void removeOrientation(String key) {
        if (orientations.containsKey(key)) {
            orientations.remove(key);
        }
    }


    /**
     * Returns an empty string when no rid was recorded, which makes each handler fall back to the
     * rid of the calling web view.
     */
    private static String getRid(String key) {
        if (rids.containsKey(key)) {
            return rids.get(key);
        }
        return "";
    }

    /**
     * Answers with an error only when the request carries no data.
     */
    public static void verifyState(Object webView, JSONObject params) {
        // With the data object present nothing is sent, so the pending call gets no reply; only a
        // missing data object or a thrown error answers it.
        try {
            params.optString(StringResolver.resolve(""));
            JSONObject data = params.optJSONObject(StringResolver.resolve(""));
            if (data == null) {
                sendError(webView, StringResolver.resolve(""));
                return;
            }

        } catch (Throwable e) {
            sendError(webView, e.getMessage());
        }
    }

    /**
     * Answers with an error only when the request carries no data.
     */
    public static void validateRequest(Object webView, JSONObject params) {
        // Behaves like verifyState: with data present no reply is sent, and a thrown error is
        // reported with its message.
        try {
            params.optString(StringResolver.resolve(""));
            JSONObject data = params.optJSONObject(StringResolver.resolve(""));
            if (data == null) {
                sendError(webView, StringResolver.resolve(""));
            }
        } catch (Throwable e) {
            sendError(webView, e.getMessage());
        }
    }

    /**
     * Always answers with an error; the message depends on whether data is present.
     */
    public static void rejectRequest(Object webView, JSONObject params) {
        // A null params throws before either branch is reached and is answered with the exception
        // message instead of a fixed one.
        try {
            params.optString(StringResolver.resolve(""));
            params.optString(StringResolver.resolve(""));
            if (params.optJSONObject(StringResolver.resolve("")) == null) {
                sendError(webView, StringResolver.resolve(""));
                return;
            }
            sendError(webView, StringResolver.resolve(""));
        } catch (Throwable e) {
            sendError(webView, e.getMessage());
        }
    }

    /**
     * Looks up cached resources by key and type and returns them to the caller.
     * Entries with an unknown type or no cache record are skipped.
     */
    public static void queryResources(Object webView, JSONObject params) {
        // The reply starts as status 0 with an empty message; the empty-array path and the catch
        // overwrite the status to 1.
        JSONObject resultObject = new JSONObject();
        try {
            resultObject.put(StringResolver.resolve(""), 0);
            resultObject.put(StringResolver.resolve(""), "");
            // getJSONArray throws when the field is missing or is not an array, so that case lands
            // in the outer catch and is answered with status 1 and the exception text; only a
            // present but empty array takes the branch below.
            JSONArray resourcesArray = params.getJSONArray(StringResolver.resolve(""));
            // An empty array is answered with status 1 and a fixed message; a failure while
            // building that reply is only logged.
            if (resourcesArray == null || resourcesArray.length() <= 0) {
                try {
                    resultObject.put(StringResolver.resolve(""), 1);
                    resultObject.put(StringResolver.resolve(""), StringResolver.resolve(""));
                    String result = Base64.encodeToString(resultObject.toString().getBytes(), Base64.NO_WRAP);
                    WindVaneBridge.getInstance().sendResponse(webView, result);
                } catch (JSONException e) {
                    Logger2.debug(TAG, e.getMessage());
                }
                return;
            }

            // Collects one single-key object per accepted entry, mapping the entry's key to its
            // result, in input order; skipped entries leave no gap.
            JSONArray jsonArray = new JSONArray();
            int size = resourcesArray.length();
            for (int i = 0; i < size; i++) {
                JSONObject resourceObj = resourcesArray.getJSONObject(i);
                String key = resourceObj.optString(StringResolver.resolve(""), "");
                // getInt throws when an entry has no type. That aborts the whole loop and answers
                // the call with the catch's status-1 reply, dropping results already gathered for
                // earlier entries.
                int type = resourceObj.getInt(StringResolver.resolve(""));
                JSONObject responseObj = new JSONObject();

                // Type 1 looks the key up in the campaign cache database; when no record exists
                // the entry is skipped rather than reported as missing.
                if (type == 1 && !TextUtils.isEmpty(key)) {
                    JSONObject resObj = new JSONObject();
                    CampaignStore campaignStore = CampaignStore.getInstance(CacheDatabaseHelper.getInstance(AppContext.getInstance().getContext()));
                    CacheRecord record = campaignStore.queryRecord(key);
                    if (record == null) {
                        Logger2.debug(TAG, StringResolver.resolve(""));
                        continue;
                    }
                    Logger2.debug(TAG, StringResolver.resolve(""));
                    resObj.put(StringResolver.resolve(""), 1);
                    resObj.put(StringResolver.resolve(""), record.getUrl());
                    // The local path is written into two fields, and both are empty when the
                    // record has no local path.
                    String localPath = record.getLocalPath();
                    if (TextUtils.isEmpty(localPath)) {
                        Logger2.debug(TAG, StringResolver.resolve(""));
                        resObj.put(StringResolver.resolve(""), "");
                        resObj.put(StringResolver.resolve(""), "");
                    } else {
                        Logger2.debug(TAG, StringResolver.resolve(""));
                        resObj.put(StringResolver.resolve(""), localPath);
                        resObj.put(StringResolver.resolve(""), localPath);
                    }
                    // A record state of 5 is reported as flag 1, and any other state as 0.
                    if (record.getState() == 5) {
                        resObj.put(StringResolver.resolve(""), 1);
                    } else {
                        resObj.put(StringResolver.resolve(""), 0);
                    }
                    responseObj.put(key, resObj);
                } else if (type == 2 && !TextUtils.isEmpty(key)) {
                    JSONObject resObj = new JSONObject();
                    resObj.put(StringResolver.resolve(""), 2);
                    String url = ResourceLoader.getInstance().resolveUrl(key);
                    resObj.put(StringResolver.resolve(""), url == null ? "" : ResourceLoader.getInstance().resolveUrl(key));
                    responseObj.put(key, resObj);
                } else if (type == 3 && !TextUtils.isEmpty(key)) {
                    String filePath = "";
                    try {
                        File file = new File(key);
                        if (file.exists() && file.isFile() && file.canRead()) {
                            Logger2.debug(TAG, StringResolver.resolve("").concat(String.valueOf(key)));
                            filePath = StringResolver.resolve("").concat(String.valueOf(key));
                        }
                    } catch (Throwable e) {
                        if (SdkConfig.DEBUG) {
                            e.printStackTrace();
                        }
                    }
                    JSONObject resObj = new JSONObject();
                    resObj.put(StringResolver.resolve(""), 3);
                    resObj.put(StringResolver.resolve(""), filePath);
                    responseObj.put(key, resObj);
                } else if (type == 4 && !TextUtils.isEmpty(key)) {
                    JSONObject resObj = new JSONObject();
                    resObj.put(StringResolver.resolve(""), 4);
                    String videoPath = IntentUtil.getCachedFilePath(key);
                    resObj.put(StringResolver.resolve(""), videoPath == null ? "" : IntentUtil.getCachedFilePath(key));
                    responseObj.put(key, resObj);
                } else {
                    continue;
                }
                jsonArray.put(responseObj);
            }
            // The reply keeps the initial status 0 and empty message, so a request whose entries
            // were all skipped still succeeds, with an empty array.
            resultObject.put(StringResolver.resolve(""), jsonArray);
            String result = Base64.encodeToString(resultObject.toString().getBytes(), Base64.NO_WRAP);
            WindVaneBridge.getInstance().sendResponse(webView, result);
        } catch (Throwable e) {
            // Overwrites status and message on the same object, so fields set before the failure
            // stay in this error reply.
            try {
                resultObject.put(StringResolver.resolve(""), 1);
                resultObject.put(StringResolver.resolve(""), e.getLocalizedMessage());
                String result = Base64.encodeToString(resultObject.toString().getBytes(), Base64.NO_WRAP);
                WindVaneBridge.getInstance().sendResponse(webView, result);
            } catch (JSONException e1) {
                Logger2.debug(TAG, e1.getMessage());
            }
        }
    }

    /**
     * Builds fresh layout params of the same family as lp (frame, relative or linear), starting at
     * MATCH_PARENT both ways with zero margins, so nothing from lp itself, such as gravity or
     * rules, is kept. Each rect side other than -999 becomes a margin through CommonUtils.dpToPx,
     * and width or height replace MATCH_PARENT only when above zero. For example, rect (10, -999,
     * -999, 20) with width 0 and height 50 yields left and bottom margins from 10 and 20, width
     * MATCH_PARENT and a height from 50.
     */
    private static ViewGroup.LayoutParams buildLayoutParams(ViewGroup.LayoutParams lp, Rect rect, int width, int height) {
        // A null rect is read as all sides unset, so only width and height can change the result.
        if (rect == null) rect = new Rect(-999, -999, -999, -999);
        Context context = AppContext.getInstance().getContext();
        // Without an application context nothing is converted and lp comes back unchanged.
        if (context == null) return lp;

        if (lp instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            if (rect.left != -999) {
                flp.leftMargin = CommonUtils.dpToPx(context, rect.left);
            }
            if (rect.top != -999) {
                flp.topMargin = CommonUtils.dpToPx(context, rect.top);
            }
            if (rect.right != -999) {
                flp.rightMargin = CommonUtils.dpToPx(context, rect.right);
            }
            if (rect.bottom != -999) {
                flp.bottomMargin = CommonUtils.dpToPx(context, rect.bottom);
            }
            if (width > 0) {
                flp.width = CommonUtils.dpToPx(context, width);
            }
            if (height > 0) {
                flp.height = CommonUtils.dpToPx(context, height);
            }
            return flp;
        } else if (lp instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            if (rect.left != -999) {
                rlp.leftMargin = CommonUtils.dpToPx(context, rect.left);
            }
            if (rect.top != -999) {
                rlp.topMargin = CommonUtils.dpToPx(context, rect.top);
            }
            if (rect.right != -999) {
                rlp.rightMargin = CommonUtils.dpToPx(context, rect.right);
            }
            if (rect.bottom != -999) {
                rlp.bottomMargin = CommonUtils.dpToPx(context, rect.bottom);
            }
            if (width > 0) {
                rlp.width = CommonUtils.dpToPx(context, width);
            }
            if (height > 0) {
                rlp.height = CommonUtils.dpToPx(context, height);
            }
            return rlp;
        } else if (lp instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams llp2 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            lp = llp2;
            if (rect.left != -999) {
                llp2.leftMargin = CommonUtils.dpToPx(context, rect.left);
            }
            if (rect.top != -999) {
                llp2.topMargin = CommonUtils.dpToPx(context, rect.top);
            }
            if (rect.right != -999) {
                llp2.rightMargin = CommonUtils.dpToPx(context, rect.right);
            }
            if (rect.bottom != -999) {
                llp2.bottomMargin = CommonUtils.dpToPx(context, rect.bottom);
            }
            if (width > 0) {
                llp2.width = CommonUtils.dpToPx(context, width);
            }
            if (height > 0) {
                llp2.height = CommonUtils.dpToPx(context, height);
            }
        }
        // Reached for linear params, which lp now points to, and for any other params type, or
        // null, which is returned as given with rect and size ignored.
        return lp;
    }

    /**
     * Creates native endcard view via JS.
     */
    public final void createNativeEC(Object webView, JSONObject params) {
        // Logs the full request before parsing.
        Logger2.debug(TAG, StringResolver.resolve("").concat(String.valueOf(params)));
        try {
            String campaignId = params.optString(StringResolver.resolve(""));
            JSONObject dataObj = params.optJSONObject(StringResolver.resolve(""));
            // Both a data object and a non-empty unit id, read into campaignId, are required
            // before anything is built.
            if (dataObj == null || TextUtils.isEmpty(campaignId)) {
                sendError(webView, StringResolver.resolve(""));
                return;
            }
            String placementId = "";
            // The campaign comes from a nested object; CampaignEx.asJson may return null, and that
            // case is handled only after the view has been registered.
            JSONObject campaignObj = dataObj.optJSONObject(StringResolver.resolve(""));
            CampaignEx campaign = CampaignEx.asJson(campaignObj);
            if (campaign != null && !TextUtils.isEmpty(campaignId)) {
                campaign.setUnitId(campaignId);
                // placementId starts as the id taken from the campaign's URL and serves as the rid
                // unless the calling web view supplies its own.
                placementId = campaign.getPlacementIdFromUrl();
            }
            // The reward setting is parsed from another nested object and tagged with the same
            // unit id when present.
            AdUnitSetting adUnitSetting = AdUnitSetting.parseFromJson(dataObj.optJSONObject(StringResolver.resolve("")));
            if (adUnitSetting != null) {
                adUnitSetting.setUnitId(campaignId);
            }
            // The native end card receives the campaign, a VideoSignalBridge tied to the same
            // campaign and unit id, and the reward setting before it is registered.
            AnythinkBTNativeEC anythinkBTNativeEC = new AnythinkBTNativeEC(AppContext.getInstance().getContext());
            anythinkBTNativeEC.setCampaign(campaign);
            VideoSignalBridge videoSignalBridge = new VideoSignalBridge(null, campaign);
            videoSignalBridge.setUnitId(campaignId);
            anythinkBTNativeEC.setJSCommon(videoSignalBridge);
            anythinkBTNativeEC.setUnitId(campaignId);
            anythinkBTNativeEC.setRewardUnitSetting(adUnitSetting);
            // The call context must be a UrlInfo; any other object throws ClassCastException,
            // which the catch answers as an error. When it carries a web view, that web view's rid
            // replaces the placement id and the new view keeps a reference to it.
            WindVaneWebView window = ((UrlInfo) webView).webView;
            if (window != null) {
                placementId = window.getRid();
                anythinkBTNativeEC.setCreateWebView(window);
            }
            // Registration order: fetch or create the map for unit and rid, take a new id, record
            // its rid, tag the view and store it, so later handlers can find it by that id.
            LinkedHashMap<String, View> viewMap = getViewMap(campaignId, placementId);
            String viewId = generateInstanceId();
            rids.put(viewId, placementId);
            anythinkBTNativeEC.setInstanceId(viewId);
            viewMap.put(viewId, anythinkBTNativeEC);
            // preLoadData runs before the campaign check below; when the campaign is null the view
            // stays registered and the caller receives an error instead of its id.
            anythinkBTNativeEC.preLoadData();
            if (campaign == null) {
                sendError(webView, StringResolver.resolve(""));
                Logger2.debug(TAG, StringResolver.resolve(""));
                return;
            }
            // On success the caller receives the new instance id, which each later handler for
            // this view expects.
            sendSuccess(webView, viewId);
            Logger2.debug(TAG, StringResolver.resolve("").concat(String.valueOf(viewId)));
        } catch (Throwable e) {
            sendError(webView, e.getMessage());
            Logger2.debug(TAG, new StringBuilder(StringResolver.resolve("")).append(e.getMessage()).toString());
        }
    }

    /**
     * Creates a web view on the main thread after the requested delay.
     */
    public final void addSubView(final Object webView, final JSONObject params) {
        try {
            final String unitId = params.optString(StringResolver.resolve(""));
            // A missing unit id is answered at once; the delay and the rect are read only after
            // this check.
            if (TextUtils.isEmpty(unitId)) {
                sendError(webView, StringResolver.resolve(""));
                return;
            }
            // dataObj is not checked for null here; a missing data object throws on the next line
            // and the catch answers with an error.
            JSONObject dataObj = params.optJSONObject(StringResolver.resolve(""));
            // Delay in milliseconds for postDelayed, 0 when absent.
            final int delayTime = dataObj.optInt(StringResolver.resolve(""), 0);
            final String fileURL = dataObj.optString(StringResolver.resolve(""));
            final String filePath = dataObj.optString(StringResolver.resolve(""));
            final String html = dataObj.optString(StringResolver.resolve(""));
            JSONObject rectObj = dataObj.optJSONObject(StringResolver.resolve(""));
            // Each side defaults to UNSET and width and height to 0, which buildLayoutParams later
            // reads as keep MATCH_PARENT.
            Rect rect = new Rect(UNSET, UNSET, UNSET, UNSET);
            final int viewWidth;
            final int viewHeight;
            if (rectObj != null) {
                int left = rectObj.optInt(StringResolver.resolve(""), UNSET);
                int top = rectObj.optInt(StringResolver.resolve(""), UNSET);
                int right = rectObj.optInt(StringResolver.resolve(""), UNSET);
                int bottom = rectObj.optInt(StringResolver.resolve(""), UNSET);
                rect = new Rect(left, top, right, bottom);
                viewWidth = rectObj.optInt(StringResolver.resolve(""));
                viewHeight = rectObj.optInt(StringResolver.resolve(""));
            } else {
                viewWidth = 0;
                viewHeight = 0;
            }
            // Copies into finals because the anonymous Runnable can capture only effectively final
            // locals, and rect is reassigned above.
            final Rect finalRect = rect;
            final int finalViewWidth = viewWidth;
            final int finalViewHeight = viewHeight;
            // All view work runs in this task on the main thread, where WebView calls have to
            // happen. Exceptions thrown inside it are not caught by the outer try, and the page
            // receives its id only when the task has run.
            final Runnable addSubViewRunnable = new Runnable() {
                @Override
                public final void run() {
                    String rid = "";
                    // The rid comes from the calling web view only, not from rids, and stays empty
                    // when the context carries no web view; the cast needs a UrlInfo context.
                    WindVaneWebView windVaneWebView = ((UrlInfo) webView).webView;
                    if (windVaneWebView != null) {
                        rid = windVaneWebView.getRid();
                    }
                    LinkedHashMap<String, View> viewMap = ContainerBridge.this.getViewMap(unitId, rid);
                    String viewId = ContainerBridge.generateInstanceId();
                    // getRids returns the same live map the other create handlers write directly.
                    ContainerBridge.getRids().put(viewId, rid);
                    AnythinkBTWebView anythinkBTWebView = new AnythinkBTWebView(AppContext.getInstance().getContext());
                    viewMap.put(viewId, anythinkBTWebView);
                    anythinkBTWebView.setInstanceId(viewId);
                    anythinkBTWebView.setUnitId(unitId);
                    anythinkBTWebView.setFileURL(fileURL);
                    anythinkBTWebView.setFilePath(filePath);
                    anythinkBTWebView.setHtml(html);
                    anythinkBTWebView.setRect(finalRect);
                    anythinkBTWebView.setWebViewRid(rid);
                    anythinkBTWebView.setCreateWebView(windVaneWebView);
                    // An explicit size is set only when at least one dimension is positive;
                    // otherwise the view keeps its own default size.
                    if (finalViewWidth > 0 || finalViewHeight > 0) {
                        anythinkBTWebView.setLayout(finalViewWidth, finalViewHeight);
                    }
                    // Preloading starts before the success reply is sent.
                    anythinkBTWebView.preload();
                    ContainerBridge.sendSuccess(webView, viewId);
                    Logger2.debug(StringResolver.resolve(""), StringResolver.resolve("").concat(String.valueOf(viewId)));
                }
            };
            // Posting to the main looper lets this method be called from any thread; even with
            // delay 0 the task runs later, after this method has returned.
            new Handler(Looper.getMainLooper()).postDelayed(addSubViewRunnable, delayTime);
        } catch (Throwable e1) {
            sendError(webView, e1.getMessage());
            Logger2.debug(TAG, new StringBuilder(StringResolver.resolve("")).append(e1.getMessage()).toString());
        }
    }

    /**
     * Creates a video view with event listeners.
     */
    public final void createVideoView(Object webView, JSONObject params) {
        try {
            String campaignId = params.optString(StringResolver.resolve(""));
            JSONObject dataObj = params.optJSONObject(StringResolver.resolve(""));
            // Both a data object and a non-empty unit id are required.
            if (dataObj == null || TextUtils.isEmpty(campaignId)) {
                sendError(webView, StringResolver.resolve(""));
                return;
            }
            String rid = "";
            JSONObject campaignObj = dataObj.optJSONObject(StringResolver.resolve(""));
            CampaignEx campaign = CampaignEx.asJson(campaignObj);
            // The campaign URL gives a first rid; the calling web view's rid, when present,
            // replaces it below.
            if (campaign != null && !TextUtils.isEmpty(campaignId)) {
                campaign.setUnitId(campaignId);
                rid = campaign.getPlacementIdFromUrl();
            }
            // Show-time, mute and close options default to 0 and orientation to 1 when absent; all
            // four are passed to the view unchanged.
            int showTime = dataObj.optInt(StringResolver.resolve(""), 0);
            int showMute = dataObj.optInt(StringResolver.resolve(""), 0);
            int showClose = dataObj.optInt(StringResolver.resolve(""), 0);
            int orientation = dataObj.optInt(StringResolver.resolve(""), 1);
            AnythinkBTVideoView videoView = new AnythinkBTVideoView(AppContext.getInstance().getContext());
            videoView.setCampaign(campaign);
            videoView.setUnitId(campaignId);
            videoView.setShowMute(showMute);
            videoView.setShowTime(showTime);
            videoView.setShowClose(showClose);
            videoView.setOrientation(orientation);
            WindVaneWebView window = ((UrlInfo) webView).webView;
            if (window != null) {
                rid = window.getRid();
                videoView.setCreateWebView(window);
            }
            // The view is stored and preloaded before the campaign check, so a null campaign still
            // leaves a registered view behind.
            LinkedHashMap<String, View> viewMap = getViewMap(campaignId, rid);
            String instanceId = generateInstanceId();
            rids.put(instanceId, rid);
            videoView.setInstanceId(instanceId);
            viewMap.put(instanceId, videoView);
            videoView.preLoadData();
            if (campaign == null) {
                sendError(webView, StringResolver.resolve(""));
                Logger2.debug(TAG, StringResolver.resolve(""));
            } else {
                sendSuccess(webView, instanceId);
                Logger2.debug(TAG, StringResolver.resolve("").concat(String.valueOf(instanceId)));
            }
            // The video view is also put into BTVideoController under its instance id, after the
            // reply and whether or not the campaign was null; destroyContainers removes it from
            // there again.
            BTVideoController.getInstance();
            BTVideoController.putView(instanceId, videoView);
        } catch (Throwable e) {
            sendError(webView, e.getMessage());
            Logger2.debug(TAG, new StringBuilder(StringResolver.resolve("")).append(e.getMessage()).toString());
        }
    }

    /**
     * Creates a container (ATTempContainer).
     */
    public final void createContainer(Object webView, JSONObject params) {
        try {
            String campaignId = params.optString(StringResolver.resolve(""));
            JSONObject dataObj = params.optJSONObject(StringResolver.resolve(""));
            // A data object and a non-empty unit id are required.
            if (dataObj == null || TextUtils.isEmpty(campaignId)) {
                sendError(webView, StringResolver.resolve(""));
                return;
            }
            // Mute flag read as an int, 0 when absent, and applied to the container just before it
            // is registered.
            int mute = dataObj.optInt(StringResolver.resolve(""));
            String rid = "";
            JSONObject campaignObj = dataObj.optJSONObject(StringResolver.resolve(""));
            CampaignEx campaign = CampaignEx.asJson(campaignObj);
            if (campaign != null && !TextUtils.isEmpty(campaignId)) {
                campaign.setUnitId(campaignId);
                // Unlike the other create handlers, the rid from the campaign URL wins here, and
                // the calling web view's rid is used only when that one is empty.
                rid = campaign.getPlacementIdFromUrl();
            }
            AdUnitSetting adUnitSetting = AdUnitSetting.parseFromJson(dataObj.optJSONObject(StringResolver.resolve("")));
            if (adUnitSetting != null) {
                adUnitSetting.setUnitId(campaignId);
            }
            // A user id is applied only when non-empty, so an absent one leaves the container's
            // own default.
            String userId = dataObj.optString(StringResolver.resolve(""));
            if (TextUtils.isEmpty(rid)) {
                WindVaneWebView window = ((UrlInfo) webView).webView;
                if (window != null) {
                    rid = window.getRid();
                }
            }
            LinkedHashMap<String, View> viewMap = getViewMap(campaignId, rid);
            String instanceId = generateInstanceId();
            rids.put(instanceId, rid);
            ATTempContainer container = new ATTempContainer(AppContext.getInstance().getContext());
            container.setInstanceId(instanceId);
            container.setUnitId(campaignId);
            container.setCampaign(campaign);
            container.setRewardUnitSetting(adUnitSetting);
            // Every container built here is marked as a big offer.
            container.setBigOffer(true);
            if (!TextUtils.isEmpty(userId)) {
                container.setUserId(userId);
            }
            // Reward data is optional: its id is applied only when non-empty, and the UnitConfig
            // built from a string and an int field is applied only when its name is non-empty.
            JSONObject rewardObj = dataObj.optJSONObject(StringResolver.resolve(""));
            if (rewardObj != null) {
                String rewardId = rewardObj.optString(StringResolver.resolve(""));
                UnitConfig unit = new UnitConfig(
                        rewardObj.optString(StringResolver.resolve("")),
                        rewardObj.optInt(StringResolver.resolve("")));
                if (!TextUtils.isEmpty(rewardId)) {
                    container.setRewardId(rewardId);
                }
                if (!TextUtils.isEmpty(unit.getName())) {
                    container.setReward(unit);
                }
            }
            container.setMute(mute);
            // Besides the view map, only this handler fills unitIds, campaigns and rewardSettings
            // for the new id. Those entries let getCampaign, getRewardSetting, getUnitId and
            // setRewardInfo work with containers, and removeAll clears them.
            viewMap.put(instanceId, container);
            unitIds.put(instanceId, campaignId);
            campaigns.put(instanceId, campaign);
            rewardSettings.put(instanceId, adUnitSetting);
            // The container is not preloaded here; preloadContainer does that for the returned id.
            sendSuccess(webView, instanceId);
            Logger2.debug(TAG, StringResolver.resolve("").concat(String.valueOf(instanceId)));
        } catch (Throwable e) {
            sendError(webView, e.getMessage());
            Logger2.debug(TAG, new StringBuilder(StringResolver.resolve("")).append(e.getMessage()).toString());
        }
    }

    /**
     * Removes a view from its parent and destroys it.
     */
    public final void removeView(Object webView, JSONObject params) {
        try {
            String campaignId = params.optString(StringResolver.resolve(""));
            String instanceId = params.optString(StringResolver.resolve(""));
            JSONObject dataObj = params.optJSONObject(StringResolver.resolve(""));
            // A data object and a unit id are required even though only the ids are used
            // afterwards.
            if (dataObj == null || TextUtils.isEmpty(campaignId)) {
                sendError(webView, StringResolver.resolve(""));
                return;
            }
            // The rid recorded at creation is preferred, so a view created from one web view can
            // be removed through a call from another.
            String rid = getRid(instanceId);
            if (TextUtils.isEmpty(rid)) {
                WindVaneWebView windVaneWebView = ((UrlInfo) webView).webView;
                if (windVaneWebView != null) {
                    rid = windVaneWebView.getRid();
                }
            }
            LinkedHashMap<String, View> viewMap = getViewMap(campaignId, rid);
            // getViewMap never returns null; an id missing from the map is answered with an error.
            if (viewMap != null && viewMap.containsKey(instanceId)) {
                View wrapperView = viewMap.get(instanceId);
                // The entry leaves the map before the view is destroyed, so a later lookup with
                // this id misses; rids keeps its entry for the id.
                viewMap.remove(instanceId);

                // Detaching and the child cleanup happen only for a view that has a parent; an
                // unattached view goes straight to its own destruction below.
                if (wrapperView != null && wrapperView.getParent() != null) {
                    ViewGroup rootView = (ViewGroup) wrapperView.getParent();
                    if (rootView != null) {
                        rootView.removeView(wrapperView);
                    }
                    // Direct children of the three bridge view types are removed from the same
                    // view map by their own instance ids and destroyed; deeper descendants and
                    // children of other types are left as they are.
                    if (wrapperView instanceof ViewGroup) {
                        ViewGroup viewGroup = (ViewGroup) wrapperView;
                        if (viewGroup.getChildCount() > 0) {
                            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                                View childView = viewGroup.getChildAt(i);
                                if (childView instanceof AnythinkBTWebView) {
                                    viewMap.remove(((AnythinkBTWebView) childView).getInstanceId());
                                    ((AnythinkBTWebView) childView).onDestory();
                                } else if (childView instanceof AnythinkBTVideoView) {
                                    viewMap.remove(((AnythinkBTVideoView) childView).getInstanceId());
                                    ((AnythinkBTVideoView) childView).onDestory();
                                } else if (childView instanceof ATTempContainer) {
                                    viewMap.remove(((ATTempContainer) childView).getInstanceId());
                                    ((ATTempContainer) childView).onDestroy();
                                }
                            }
                        }
                    }
                }

                // The removed view itself is then destroyed according to its own type; the three
                // type checks are independent of each other.
                if (wrapperView instanceof ATTempContainer) {
                    ((ATTempContainer) wrapperView).onDestroy();
                }
                if (wrapperView instanceof AnythinkBTWebView) {
                    ((AnythinkBTWebView) wrapperView).onDestory();
                }
                if (wrapperView instanceof AnythinkBTVideoView) {
                    ((AnythinkBTVideoView) wrapperView).onDestory();
                }
                // The success reply goes first, then the named event, both carrying the removed
                // id.
                sendSuccess(webView, instanceId);
                dispatchEvent(webView, StringResolver.resolve(""), instanceId);
                Logger2.debug(TAG, StringResolver.resolve("").concat(String.valueOf(instanceId)));
            } else {
                sendError(webView, StringResolver.resolve(""));
                Logger2.debug(TAG, StringResolver.resolve(""));
            }
        } catch (Throwable e) {
            sendError(webView, e.getMessage());
            Logger2.debug(TAG, StringResolver.resolve(""));
        }
    }


    /**
     * Updates the layout of a view.
     */
    public final void updateLayout(Object webView, JSONObject params) {
        try {
            String campaignId = params.optString(StringResolver.resolve(""));
            String instanceId = params.optString(StringResolver.resolve(""));
            // The rid is looked up by instance id before the data checks, falling back to the
            // calling web view's rid.
            String rid = getRid(instanceId);
            if (TextUtils.isEmpty(rid)) {
                WindVaneWebView windVaneWebView = ((UrlInfo) webView).webView;
                if (windVaneWebView != null) {
                    rid = windVaneWebView.getRid();
                }
            }
            JSONObject dataObj = params.optJSONObject(StringResolver.resolve(""));
            if (dataObj == null) {
                sendError(webView, StringResolver.resolve(""));
                return;
            }
            // Both the data object and its nested rect object are required.
            JSONObject rectObj = dataObj.optJSONObject(StringResolver.resolve(""));
            if (rectObj == null) {
                sendError(webView, StringResolver.resolve(""));
                return;
            }
            LinkedHashMap<String, View> viewMap = getViewMap(campaignId, rid);
            // Sides missing from the rect stay UNSET, and missing width or height read as 0.
            int padding = UNSET;
            int left = rectObj.optInt(StringResolver.resolve(""), padding);
            int top = rectObj.optInt(StringResolver.resolve(""), padding);
            int right = rectObj.optInt(StringResolver.resolve(""), padding);
            int bottom = rectObj.optInt(StringResolver.resolve(""), padding);
            Rect rect = new Rect(left, top, right, bottom);
            int width = rectObj.optInt(StringResolver.resolve(""));
            int height = rectObj.optInt(StringResolver.resolve(""));

            if (viewMap.containsKey(instanceId)) {
                View wrapperView = viewMap.get(instanceId);
                if (wrapperView != null) {
                    // An attached view gets new layout params rebuilt in the family of its current
                    // ones. Since buildLayoutParams starts from MATCH_PARENT, a width of 0 makes
                    // the view match its parent again; requestLayout applies the change on the
                    // next layout pass.
                    if (wrapperView.getParent() != null) {
                        ViewGroup.LayoutParams lp = wrapperView.getLayoutParams();
                        lp = buildLayoutParams(lp, rect, width, height);
                        wrapperView.setLayoutParams(lp);
                        wrapperView.requestLayout();
                    } else {
                        if (wrapperView instanceof AnythinkBTWebView) {
                            ((AnythinkBTWebView) wrapperView).setRect(rect);
                            ((AnythinkBTWebView) wrapperView).setLayout(width, height);
                        }
                        if (wrapperView instanceof AnythinkBTVideoView) {
                            ((AnythinkBTVideoView) wrapperView).setRect(rect);
                            ((AnythinkBTVideoView) wrapperView).setLayout(width, height);
                        }
                    }
                    sendSuccess(webView, instanceId);
                    dispatchEvent(webView, StringResolver.resolve(""), instanceId);
                    Logger2.debug(TAG, StringResolver.resolve("").concat(String.valueOf(instanceId)));
                } else {
                    sendError(webView, StringResolver.resolve(""));
                    Logger2.debug(TAG, StringResolver.resolve(""));
                }
            } else {
                sendError(webView, StringResolver.resolve(""));
                Logger2.debug(TAG, StringResolver.resolve(""));
            }
        } catch (Throwable e) {
            sendError(webView, e.getMessage());
            Logger2.debug(TAG, new StringBuilder(StringResolver.resolve("")).append(e.getMessage()).toString());
        }
    }

    /**
     * Detaches a view from its parent view.
     */
    public final void detachView(Object webView, JSONObject params) {
        try {
            String campaignId = params.optString(StringResolver.resolve(""));
            String instanceId = params.optString(StringResolver.resolve(""));
            String rid = getRid(instanceId);
            if (TextUtils.isEmpty(rid)) {
                WindVaneWebView windVaneWebView = ((UrlInfo) webView).webView;
                if (windVaneWebView != null) {
                    rid = windVaneWebView.getRid();
                }
            }
            JSONObject dataObj = params.optJSONObject(StringResolver.resolve(""));
            if (dataObj == null) {
                sendError(webView, StringResolver.resolve(""));
                return;
            }
            // The view is taken out of its parent but stays in the map and is not destroyed, so it
            // can be attached again with appendChildView, addSubViewTo or a place handler.
            LinkedHashMap<String, View> viewMap = getViewMap(campaignId, rid);
            if (viewMap.containsKey(instanceId)) {
                View wrapperView = viewMap.get(instanceId);
                // A view without a parent, or one missing from the map, is answered with an error.
                if (wrapperView != null && wrapperView.getParent() != null) {
                    ViewGroup rootView = (ViewGroup) wrapperView.getParent();
                    if (rootView != null) {
                        rootView.removeView(wrapperView);
                        sendSuccess(webView, instanceId);
                        dispatchEvent(webView, StringResolver.resolve(""), instanceId);
                        Logger2.debug(TAG, StringResolver.resolve("").concat(String.valueOf(instanceId)));
                    } else {
                        sendError(webView, StringResolver.resolve(""));
                        Logger2.debug(TAG, StringResolver.resolve("").concat(String.valueOf(instanceId)));
                    }
                } else {
                    sendError(webView, StringResolver.resolve(""));
                    Logger2.debug(TAG, StringResolver.resolve("").concat(String.valueOf(instanceId)));
                }
            } else {
                sendError(webView, StringResolver.resolve(""));
                Logger2.debug(TAG, StringResolver.resolve("").concat(String.valueOf(instanceId)));
            }
        } catch (Throwable e) {
            sendError(webView, e.getMessage());
            Logger2.debug(TAG, new StringBuilder(StringResolver.resolve("")).append(e.getMessage()).toString());
        }
    }


    /**
     * Adds a child view into the view of the given instance id.
     * A temporary container is handed to the bridge container with the notch padding applied.
     */
    public final void appendChildView(Object webView, JSONObject params) {
        try {
            String campaignId = params.optString(StringResolver.resolve(""));
            // The top-level instance id names the parent and the child id comes from the data
            // object; both must be in the same view map, found through the parent's rid.
            String parentInstanceId = params.optString(StringResolver.resolve(""));
            String rid = getRid(parentInstanceId);
            if (TextUtils.isEmpty(rid)) {
                WindVaneWebView windVaneWebView = ((UrlInfo) webView).webView;
                if (windVaneWebView != null) {
                    rid = windVaneWebView.getRid();
                }
            }
            JSONObject dataObj = params.optJSONObject(StringResolver.resolve(""));
            if (dataObj == null) {
                sendError(webView, StringResolver.resolve(""));
                return;
            }
            String childId = dataObj.optString(StringResolver.resolve(""));
            LinkedHashMap<String, View> viewMap = getViewMap(campaignId, rid);
            if (viewMap.containsKey(childId) && viewMap.containsKey(parentInstanceId)) {
                // The parent is cast to ViewGroup; a stored view that is not one throws, and the
                // catch answers with an error.
                ViewGroup parentView = (ViewGroup) viewMap.get(parentInstanceId);
                View childView = viewMap.get(childId);
                if (parentView != null && childView != null) {
                    JSONObject rectObj = dataObj.optJSONObject(StringResolver.resolve(""));
                    // A temporary container is not added to parentView: it receives the stored
                    // notch insets and is passed, with the raw rect object, to the first
                    // AnythinkBTContainer in the map's insertion order. When the map holds no such
                    // container nothing is attached, yet the success reply below is still sent.
                    if (childView instanceof ATTempContainer) {
                        Logger2.info(TAG, new StringBuilder(StringResolver.resolve("")).append(String.format(StringResolver.resolve(""), notchLeft, notchTop, notchRight, notchBottom, notchRadius)).toString());
                        ((ATTempContainer) childView).setNotchPadding(notchLeft, notchTop, notchRight, notchBottom, notchRadius);
                        Iterator<View> iterator = viewMap.values().iterator();

                        AnythinkBTContainer anythinkBTContainer;
                        while (true) {
                            if (!iterator.hasNext()) {
                                break;
                            }

                            View view = iterator.next();
                            if (view instanceof AnythinkBTContainer) {
                                anythinkBTContainer = (AnythinkBTContainer) view;
                                anythinkBTContainer.appendSubView(anythinkBTContainer, (ATTempContainer) childView, rectObj);
                                break;
                            }
                        }
                    } else {
                        Rect rect = null;
                        int viewWidth = 0;
                        int viewHeight = 0;
                        // Without a rect in the request, a BTBaseView child supplies the rect and
                        // size it stored earlier, for example through updateLayout; any other
                        // child keeps a null rect and zero size, which means MATCH_PARENT with no
                        // margins.
                        if (rectObj == null) {
                            if (childView instanceof BTBaseView) {
                                rect = ((BTBaseView) childView).getRect();
                                viewWidth = ((BTBaseView) childView).getViewWidth();
                                viewHeight = ((BTBaseView) childView).getViewHeight();
                            }
                        } else {
                            int left = rectObj.optInt(StringResolver.resolve(""), UNSET);
                            int top = rectObj.optInt(StringResolver.resolve(""), UNSET);
                            int right = rectObj.optInt(StringResolver.resolve(""), UNSET);
                            int bottom = rectObj.optInt(StringResolver.resolve(""), UNSET);
                            rect = new Rect(left, top, right, bottom);
                            viewWidth = rectObj.optInt(StringResolver.resolve(""));
                            viewHeight = rectObj.optInt(StringResolver.resolve(""));
                        }
                        // The params family must match the parent type, because buildLayoutParams
                        // converts only frame, relative and linear params; for any other parent
                        // the plain params pass through unchanged.
                        ViewGroup.LayoutParams defaultLayoutParams = new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        if (parentView instanceof FrameLayout) {
                            defaultLayoutParams = new FrameLayout.LayoutParams(
                                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                        } else if (parentView instanceof RelativeLayout) {
                            defaultLayoutParams = new RelativeLayout.LayoutParams(
                                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                        } else if (parentView instanceof LinearLayout) {
                            defaultLayoutParams = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                        }
                        // addView throws IllegalStateException when the child already has a
                        // parent, which the catch reports; detaching or removing it first avoids
                        // that.
                        parentView.addView(childView, buildLayoutParams(defaultLayoutParams, rect, viewWidth, viewHeight));
                    }

                    // The reply and the event carry the parent's id, not the child's.
                    sendSuccess(webView, parentInstanceId);
                    dispatchEvent(webView, StringResolver.resolve(""), parentInstanceId);
                    Logger2.debug(TAG, new StringBuilder(StringResolver.resolve("")).append(parentInstanceId).append(StringResolver.resolve("")).append(childId).toString());
                } else {
                    sendError(webView, StringResolver.resolve(""));
                }
            } else {
                sendError(webView, StringResolver.resolve(""));
                Logger2.debug(TAG, StringResolver.resolve(""));
            }
        } catch (Throwable e) {
            sendError(webView, e.getMessage());
            Logger2.debug(TAG, new StringBuilder(StringResolver.resolve("")).append(e.getMessage()).toString());
        }
    }

    /**
     * Adds a subview to a target parent view.
     */
    public final void addSubViewTo(Object webView, JSONObject params) {
        try {
            String campaignId = params.optString(StringResolver.resolve(""));
            String subInstanceId = params.optString(StringResolver.resolve(""));
            // Here the top-level id names the view being added and the rid is looked up for it,
            // while the target parent's id comes from the data object.
            String rid = getRid(subInstanceId);
            if (TextUtils.isEmpty(rid)) {
                WindVaneWebView windVaneWebView = ((UrlInfo) webView).webView;
                if (windVaneWebView != null) {
                    rid = windVaneWebView.getRid();
                }
            }
            JSONObject dataObj = params.optJSONObject(StringResolver.resolve(""));
            // A non-empty unit id is also required here, which appendChildView does not check.
            if (dataObj == null || TextUtils.isEmpty(campaignId)) {
                sendError(webView, StringResolver.resolve(""));
                return;
            }
            String targetId = dataObj.optString(StringResolver.resolve(""));
            LinkedHashMap<String, View> viewMap = getViewMap(campaignId, rid);
            if (viewMap.containsKey(subInstanceId) && viewMap.containsKey(targetId)) {
                ViewGroup targetView = (ViewGroup) viewMap.get(targetId);
                View subView = viewMap.get(subInstanceId);
                if (targetView != null && subView != null) {
                    JSONObject rectObj = dataObj.optJSONObject(StringResolver.resolve(""));
                    // A temporary container is handed to the first AnythinkBTContainer in the map
                    // as in appendChildView, but the notch insets are not applied to it first.
                    if (subView instanceof ATTempContainer) {
                        Iterator<View> iterator = viewMap.values().iterator();

                        AnythinkBTContainer anythinkBTContainer;
                        while (true) {
                            if (!iterator.hasNext()) {
                                break;
                            }

                            View view = iterator.next();
                            if (view instanceof AnythinkBTContainer) {
                                anythinkBTContainer = (AnythinkBTContainer) view;
                                anythinkBTContainer.appendSubView(anythinkBTContainer, (ATTempContainer) subView, rectObj);
                                break;
                            }
                        }
                    } else {
                        // Rect and size come from the request, or from the view's stored values
                        // when the request has no rect, as in appendChildView.
                        Rect rect = null;
                        int viewWidth = 0;
                        int viewHeight = 0;
                        if (rectObj == null) {
                            if (subView instanceof BTBaseView) {
                                rect = ((BTBaseView) subView).getRect();
                                viewWidth = ((BTBaseView) subView).getViewWidth();
                                viewHeight = ((BTBaseView) subView).getViewHeight();
                            }
                        } else {
                            int padding = UNSET;
                            int left = rectObj.optInt(StringResolver.resolve(""), padding);
                            int top = rectObj.optInt(StringResolver.resolve(""), padding);
                            int right = rectObj.optInt(StringResolver.resolve(""), padding);
                            int bottom = rectObj.optInt(StringResolver.resolve(""), padding);
                            rect = new Rect(left, top, right, bottom);
                            viewWidth = rectObj.optInt(StringResolver.resolve(""));
                            viewHeight = rectObj.optInt(StringResolver.resolve(""));
                        }
                        ViewGroup.LayoutParams defaultLayoutParams = new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        if (targetView instanceof FrameLayout) {
                            defaultLayoutParams = new FrameLayout.LayoutParams(
                                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                        } else if (targetView instanceof RelativeLayout) {
                            // LinearLayout.LayoutParams.MATCH_PARENT is the inherited ViewGroup
                            // constant -1, so these are ordinary match-parent relative params.
                            defaultLayoutParams = new RelativeLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                        } else if (targetView instanceof LinearLayout) {
                            defaultLayoutParams = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                        }
                        ViewGroup.LayoutParams lp = buildLayoutParams(defaultLayoutParams, rect, viewWidth, viewHeight);
                        // As with any addView, a sub view that already has a parent makes this
                        // throw, and the catch reports it.
                        targetView.addView(subView, lp);
                    }

                    // The reply and the event carry the added view's id.
                    sendSuccess(webView, subInstanceId);
                    dispatchEvent(webView, StringResolver.resolve(""), subInstanceId);
                    Logger2.debug(TAG, new StringBuilder(StringResolver.resolve("")).append(targetId).append(StringResolver.resolve("")).append(subInstanceId).toString());
                } else {
                    sendError(webView, StringResolver.resolve(""));
                }
            } else {
                sendError(webView, StringResolver.resolve(""));
                Logger2.debug(TAG, StringResolver.resolve(""));
            }
        } catch (Throwable e) {
            sendError(webView, e.getMessage());
            Logger2.debug(TAG, new StringBuilder(StringResolver.resolve("")).append(e.getMessage()).toString());
        }
    }

    /**
     * Brings a view to front in its parent.
     */
    public final void bringToFront(Object webView, JSONObject params) {
        try {
            String campaignId = params.optString(StringResolver.resolve(""));
            String instanceId = params.optString(StringResolver.resolve(""));
            String rid = getRid(instanceId);
            if (TextUtils.isEmpty(rid)) {
                WindVaneWebView windVaneWebView = ((UrlInfo) webView).webView;
                if (windVaneWebView != null) {
                    rid = windVaneWebView.getRid();
                }
            }
            JSONObject dataObj = params.optJSONObject(StringResolver.resolve(""));
            if (dataObj == null) {
                sendError(webView, StringResolver.resolve(""));
                return;
            }
            LinkedHashMap<String, View> viewMap = getViewMap(campaignId, rid);
            if (viewMap.containsKey(instanceId)) {
                View wrapperView = viewMap.get(instanceId);
                // Only an attached view can be moved. bringChildToFront moves it to the end of its
                // parent's child list, so it is drawn last and sits above its siblings in a
                // FrameLayout.
                if (wrapperView != null && wrapperView.getParent() != null) {
                    ViewGroup rootView = (ViewGroup) wrapperView.getParent();
                    if (rootView != null) {
                        rootView.bringChildToFront(wrapperView);
                        sendSuccess(webView, instanceId);
                        dispatchEvent(webView, StringResolver.resolve(""), instanceId);
                        Logger2.debug(TAG, StringResolver.resolve("").concat(String.valueOf(instanceId)));
                    } else {
                        sendError(webView, StringResolver.resolve(""));
                        Logger2.debug(TAG, StringResolver.resolve(""));
                    }
                } else {
                    sendError(webView, StringResolver.resolve(""));
                    Logger2.debug(TAG, StringResolver.resolve(""));
                }
            } else {
                sendError(webView, StringResolver.resolve(""));
                Logger2.debug(TAG, StringResolver.resolve(""));
            }
        } catch (Throwable e) {
            sendError(webView, e.getMessage());
            Logger2.debug(TAG, new StringBuilder(StringResolver.resolve("")).append(e.getMessage()).toString());
        }
    }

    /**
     * Hides a view (sets visibility GONE).
     */
    public final void hideView(Object webView, JSONObject params) {
        try {
            String campaignId = params.optString(StringResolver.resolve(""));
            String instanceId = params.optString(StringResolver.resolve(""));
            String rid = getRid(instanceId);
            if (TextUtils.isEmpty(rid)) {
                WindVaneWebView windVaneWebView = ((UrlInfo) webView).webView;
                if (windVaneWebView != null) {
                    rid = windVaneWebView.getRid();
                }
            }
            JSONObject dataObj = params.optJSONObject(StringResolver.resolve(""));
            if (dataObj == null) {
                sendError(webView, StringResolver.resolve(""));
                return;
            }
            LinkedHashMap<String, View> viewMap = getViewMap(campaignId, rid);
            if (viewMap.containsKey(instanceId)) {
                View view = viewMap.get(instanceId);
                if (view != null) {
                    // GONE also frees the view's layout space; the view stays attached and in the
                    // map, so showView can bring it back.
                    view.setVisibility(View.GONE);
                    sendSuccess(webView, instanceId);
                    dispatchEvent(webView, StringResolver.resolve(""), instanceId);
                    Logger2.debug(TAG, StringResolver.resolve("").concat(String.valueOf(instanceId)));
                } else {
                    sendError(webView, StringResolver.resolve(""));
                    Logger2.debug(TAG, StringResolver.resolve(""));
                }
            } else {
                sendError(webView, StringResolver.resolve(""));
                Logger2.debug(TAG, StringResolver.resolve(""));
            }
        } catch (Throwable e) {
            sendError(webView, e.getMessage());
            Logger2.debug(TAG, new StringBuilder(StringResolver.resolve("")).append(e.getMessage()).toString());
        }
    }

    /**
     * Shows a view (sets visibility VISIBLE).
     */
    public final void showView(Object webView, JSONObject params) {
        try {
            String campaignId = params.optString(StringResolver.resolve(""));
            String instanceId = params.optString(StringResolver.resolve(""));
            String rid = getRid(instanceId);
            if (TextUtils.isEmpty(rid)) {
                WindVaneWebView windVaneWebView = ((UrlInfo) webView).webView;
                if (windVaneWebView != null) {
                    rid = windVaneWebView.getRid();
                }
            }
            JSONObject dataObj = params.optJSONObject(StringResolver.resolve(""));
            if (dataObj == null) {
                sendError(webView, StringResolver.resolve(""));
                return;
            }
            LinkedHashMap<String, View> viewMap = getViewMap(campaignId, rid);
            if (viewMap.containsKey(instanceId)) {
                View view = viewMap.get(instanceId);
                if (view != null) {
                    // VISIBLE restores a view hidden by hideView; its layout params and position
                    // among its siblings are unchanged.
                    view.setVisibility(View.VISIBLE);
                    sendSuccess(webView, instanceId);
                    dispatchEvent(webView, StringResolver.resolve(""), instanceId);
                    Logger2.debug(TAG, StringResolver.resolve("").concat(String.valueOf(instanceId)));
                } else {
                    sendError(webView, StringResolver.resolve(""));
                    Logger2.debug(TAG, StringResolver.resolve("").concat(String.valueOf(instanceId)));
                }
            } else {
                sendError(webView, StringResolver.resolve(""));
                Logger2.debug(TAG, StringResolver.resolve("").concat(String.valueOf(instanceId)));
            }
        } catch (Throwable e) {
            sendError(webView, e.getMessage());
            Logger2.debug(TAG, new StringBuilder(StringResolver.resolve("")).append(e.getMessage()).toString());
        }
    }

    /**
     * Sets background color on a view.
     */
    public final void setViewBackground(Object webView, JSONObject params) {
        try {
            String campaignId = params.optString(StringResolver.resolve(""));
            String instanceId = params.optString(StringResolver.resolve(""));
            String rid = getRid(instanceId);
            if (TextUtils.isEmpty(rid)) {
                WindVaneWebView windVaneWebView = ((UrlInfo) webView).webView;
                if (windVaneWebView != null) {
                    rid = windVaneWebView.getRid();
                }
            }
            JSONObject dataObj = params.optJSONObject(StringResolver.resolve(""));
            if (dataObj == null) {
                sendError(webView, StringResolver.resolve(""));
                return;
            }
            // An empty color string is rejected before the view lookup.
            String background = dataObj.optString(StringResolver.resolve(""));
            if (TextUtils.isEmpty(background)) {
                sendError(webView, StringResolver.resolve(""));
                return;
            }
            LinkedHashMap<String, View> viewMap = getViewMap(campaignId, rid);
            if (viewMap.containsKey(instanceId)) {
                View view = viewMap.get(instanceId);
                if (view != null) {
                    sendSuccess(webView, instanceId);
                    // Color.parseColor accepts forms such as #RRGGBB and #AARRGGBB, for example
                    // #80FF0000 for half-transparent red, and throws IllegalArgumentException for
                    // text it cannot parse, which the catch reports.
                    view.setBackgroundColor(Color.parseColor(background));
                    dispatchEvent(webView, StringResolver.resolve(""), instanceId);
                    Logger2.debug(TAG, StringResolver.resolve("").concat(String.valueOf(instanceId)));
                } else {
                    sendError(webView, StringResolver.resolve(""));
                    Logger2.debug(TAG, StringResolver.resolve("").concat(String.valueOf(instanceId)));
                }
            } else {
                sendError(webView, StringResolver.resolve(""));
                Logger2.debug(TAG, StringResolver.resolve("").concat(String.valueOf(instanceId)));
            }
        } catch (Throwable e) {
            sendError(webView, e.getMessage());
            Logger2.debug(TAG, new StringBuilder(StringResolver.resolve("")).append(e.getMessage()).toString());
        }
    }

    /**
     * Sets alpha on a view.
     */
    public final void setViewAlpha(Object webView, JSONObject params) {
        try {
            String campaignId = params.optString(StringResolver.resolve(""));
            String instanceId = params.optString(StringResolver.resolve(""));
            String rid = getRid(instanceId);
            if (TextUtils.isEmpty(rid)) {
                WindVaneWebView windVaneWebView = ((UrlInfo) webView).webView;
                if (windVaneWebView != null) {
                    rid = windVaneWebView.getRid();
                }
            }
            JSONObject dataObj = params.optJSONObject(StringResolver.resolve(""));
            if (dataObj == null) {
                sendError(webView, StringResolver.resolve(""));
                return;
            }
            // A missing alpha reads as 1.0, fully opaque. The value is narrowed to float and
            // passed on without clamping, while View alpha is meant to lie between 0 and 1.
            double alpha = dataObj.optDouble(StringResolver.resolve(""), 1d);
            LinkedHashMap<String, View> viewMap = getViewMap(campaignId, rid);
            if (viewMap.containsKey(instanceId)) {
                View view = viewMap.get(instanceId);
                if (view != null) {
                    view.setAlpha((float) alpha);
                    sendSuccess(webView, instanceId);
                    dispatchEvent(webView, StringResolver.resolve(""), instanceId);
                    Logger2.debug(TAG, StringResolver.resolve("").concat(String.valueOf(instanceId)));
                } else {
                    sendError(webView, StringResolver.resolve(""));
                    Logger2.debug(TAG, StringResolver.resolve("").concat(String.valueOf(instanceId)));
                }
            } else {
                sendError(webView, StringResolver.resolve(""));
                Logger2.debug(TAG, StringResolver.resolve("").concat(String.valueOf(instanceId)));
            }
        } catch (Throwable e) {
            sendError(webView, e.getMessage());
            Logger2.debug(TAG, new StringBuilder(StringResolver.resolve("")).append(e.getMessage()).toString());
        }
    }

    /**
     * Sets scale on a view.
     */
    public final void setViewScale(Object webView, JSONObject params) {
        try {
            String campaignId = params.optString(StringResolver.resolve(""));
            String instanceId = params.optString(StringResolver.resolve(""));
            String rid = getRid(instanceId);
            if (TextUtils.isEmpty(rid)) {
                WindVaneWebView windVaneWebView = ((UrlInfo) webView).webView;
                if (windVaneWebView != null) {
                    rid = windVaneWebView.getRid();
                }
            }
            JSONObject dataObj = params.optJSONObject(StringResolver.resolve(""));
            if (dataObj == null) {
                sendError(webView, StringResolver.resolve(""));
                return;
            }
            // Each axis defaults to 1.0 on its own, so a request with only an X factor of 2.0 sets
            // Y to 1.0 rather than keeping its current scale.
            double scaleY = dataObj.optDouble(StringResolver.resolve(""), 1d);
            double scaleX = dataObj.optDouble(StringResolver.resolve(""), 1d);
            LinkedHashMap<String, View> viewMap = getViewMap(campaignId, rid);
            if (viewMap.containsKey(instanceId)) {
                View view = viewMap.get(instanceId);
                if (view != null) {
                    view.setScaleX((float) scaleX);
                    view.setScaleY((float) scaleY);
                    sendSuccess(webView, instanceId);
                    dispatchEvent(webView, StringResolver.resolve(""), instanceId);
                    Logger2.debug(TAG, StringResolver.resolve("").concat(String.valueOf(instanceId)));
                } else {
                    sendError(webView, StringResolver.resolve(""));
                    Logger2.debug(TAG, StringResolver.resolve("").concat(String.valueOf(instanceId)));
                }
            } else {
                sendError(webView, StringResolver.resolve(""));
                Logger2.debug(TAG, StringResolver.resolve("").concat(String.valueOf(instanceId)));
            }
        } catch (Throwable e) {
            sendError(webView, e.getMessage());
            Logger2.debug(TAG, new StringBuilder(StringResolver.resolve("")).append(e.getMessage()).toString());
        }
    }

    /**
     * Places a view after another in its parent.
     */
    public final void placeViewAfter(Object webView, JSONObject params) {
        try {
            String campaignId = params.optString(StringResolver.resolve(""));
            String instanceId = params.optString(StringResolver.resolve(""));
            String rid = getRid(instanceId);
            if (TextUtils.isEmpty(rid)) {
                WindVaneWebView windVaneWebView = ((UrlInfo) webView).webView;
                if (windVaneWebView != null) {
                    rid = windVaneWebView.getRid();
                }
            }
            JSONObject dataObj = params.optJSONObject(StringResolver.resolve(""));
            if (dataObj == null) {
                sendError(webView, StringResolver.resolve(""));
                return;
            }
            // The data object names the target view, and an optional rect there overrides the
            // added view's stored layout.
            String targetId = dataObj.optString(StringResolver.resolve(""));
            JSONObject rectObj = dataObj.optJSONObject(StringResolver.resolve(""));
            LinkedHashMap<String, View> viewMap = getViewMap(campaignId, rid);
            if (viewMap.containsKey(instanceId) && viewMap.containsKey(targetId)) {
                View subView = viewMap.get(instanceId);
                View targetView = viewMap.get(targetId);
                // The target must be attached, because the new view is inserted into the target's
                // own parent.
                if (targetView != null && targetView.getParent() != null) {
                    ViewGroup rootView = (ViewGroup) targetView.getParent();
                    int index = rootView.indexOfChild(targetView);
                    Rect rect = null;
                    int viewWidth = 0;
                    int viewHeight = 0;
                    if (rectObj == null) {
                        if (subView instanceof BTBaseView) {
                            rect = ((BTBaseView) subView).getRect();
                            viewWidth = ((BTBaseView) subView).getViewWidth();
                            viewHeight = ((BTBaseView) subView).getViewHeight();
                        }
                    } else {
                        int left = rectObj.optInt(StringResolver.resolve(""), UNSET);
                        int top = rectObj.optInt(StringResolver.resolve(""), UNSET);
                        int right = rectObj.optInt(StringResolver.resolve(""), UNSET);
                        int bottom = rectObj.optInt(StringResolver.resolve(""), UNSET);
                        rect = new Rect(left, top, right, bottom);
                        viewWidth = rectObj.optInt(StringResolver.resolve(""));
                        viewHeight = rectObj.optInt(StringResolver.resolve(""));
                    }
                    ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    if (rootView instanceof FrameLayout) {
                        lp = new FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                    } else if (rootView instanceof RelativeLayout) {
                        lp = new RelativeLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    } else if (rootView instanceof LinearLayout) {
                        lp = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    }
                    lp = buildLayoutParams(lp, rect, viewWidth, viewHeight);
                    // Inserting at index + 1 puts the view right after the target: with the target
                    // at index 2 the view lands at 3 and the later siblings move up by one. The
                    // view must not already have a parent.
                    rootView.addView(subView, index + 1, lp);
                    sendSuccess(webView, instanceId);
                    dispatchEvent(webView, StringResolver.resolve(""), instanceId);
                    Logger2.debug(TAG, new StringBuilder(StringResolver.resolve("")).append(instanceId).append(StringResolver.resolve("")).append(targetId).toString());
                } else {
                    sendError(webView, StringResolver.resolve(""));
                    Logger2.debug(TAG, StringResolver.resolve("").concat(String.valueOf(instanceId)));
                }
            } else {
                sendError(webView, StringResolver.resolve(""));
                Logger2.debug(TAG, StringResolver.resolve("").concat(String.valueOf(instanceId)));
            }
        } catch (Throwable e) {
            sendError(webView, e.getMessage());
            Logger2.debug(TAG, new StringBuilder(StringResolver.resolve("")).append(e.getMessage()).toString());
        }
    }


    /**
     * Places a view before another in its parent.
     */
    public final void placeView(Object webView, JSONObject params) {
        try {
            String campaignId = params.optString(StringResolver.resolve(""));
            String instanceId = params.optString(StringResolver.resolve(""));
            String rid = getRid(instanceId);
            if (TextUtils.isEmpty(rid)) {
                WindVaneWebView windVaneWebView = ((UrlInfo) webView).webView;
                if (windVaneWebView != null) {
                    rid = windVaneWebView.getRid();
                }
            }
            JSONObject dataObj = params.optJSONObject(StringResolver.resolve(""));
            if (dataObj == null) {
                sendError(webView, StringResolver.resolve(""));
                return;
            }
            String targetId = dataObj.optString(StringResolver.resolve(""));
            JSONObject rectObj = dataObj.optJSONObject(StringResolver.resolve(""));
            LinkedHashMap<String, View> viewMap = getViewMap(campaignId, rid);
            if (viewMap.containsKey(instanceId) && viewMap.containsKey(targetId)) {
                View subView = viewMap.get(instanceId);
                View targetView = viewMap.get(targetId);
                if (targetView != null && targetView.getParent() != null) {
                    ViewGroup rootView = (ViewGroup) targetView.getParent();
                    int index = rootView.indexOfChild(targetView);
                    Rect rect = null;
                    int viewWidth = 0;
                    int viewHeight = 0;
                    if (rectObj == null) {
                        if (subView instanceof BTBaseView) {
                            rect = ((BTBaseView) subView).getRect();
                            viewWidth = ((BTBaseView) subView).getViewWidth();
                            viewHeight = ((BTBaseView) subView).getViewHeight();
                        }
                    } else {
                        int left = rectObj.optInt(StringResolver.resolve(""), UNSET);
                        int top = rectObj.optInt(StringResolver.resolve(""), UNSET);
                        int right = rectObj.optInt(StringResolver.resolve(""), UNSET);
                        int bottom = rectObj.optInt(StringResolver.resolve(""), UNSET);
                        rect = new Rect(left, top, right, bottom);
                        viewWidth = rectObj.optInt(StringResolver.resolve(""));
                        viewHeight = rectObj.optInt(StringResolver.resolve(""));
                    }
                    ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    if (rootView instanceof FrameLayout) {
                        lp = new FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                    } else if (rootView instanceof RelativeLayout) {
                        lp = new RelativeLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    } else if (rootView instanceof LinearLayout) {
                        lp = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    }
                    lp = buildLayoutParams(lp, rect, viewWidth, viewHeight);
                    // Inserting at the target's own index puts the view just before it: with the
                    // target at index 2 the view takes index 2 and the target moves to 3.
                    rootView.addView(subView, index, lp);
                    sendSuccess(webView, instanceId);
                    dispatchEvent(webView, StringResolver.resolve(""), instanceId);
                    Logger2.debug(TAG, StringResolver.resolve("").concat(String.valueOf(instanceId)));
                } else {
                    sendError(webView, StringResolver.resolve(""));
                    Logger2.debug(TAG, StringResolver.resolve("").concat(String.valueOf(instanceId)));
                }
            } else {
                sendError(webView, StringResolver.resolve(""));
                Logger2.debug(TAG, StringResolver.resolve("").concat(String.valueOf(instanceId)));
            }
        } catch (Throwable e) {
            sendError(webView, e.getMessage());
            Logger2.debug(TAG, new StringBuilder(StringResolver.resolve("")).append(e.getMessage()).toString());
        }
    }

    /**
     * Loads content into a WebView.
     */
    public final void loadWebViewData(Object webView, JSONObject params) {
        try {
            String unitId = params.optString(StringResolver.resolve(""));
            // Here campaignId holds the instance id of the web view: it selects the rid and the
            // map entry, while unitId selects the view map.
            String campaignId = params.optString(StringResolver.resolve(""));
            String rid = getRid(campaignId);
            if (TextUtils.isEmpty(rid)) {
                WindVaneWebView windVaneWebView = ((UrlInfo) webView).webView;
                if (windVaneWebView != null) {
                    rid = windVaneWebView.getRid();
                }
            }
            JSONObject dataObj = params.optJSONObject(StringResolver.resolve(""));
            if (dataObj == null) {
                sendError(webView, StringResolver.resolve(""));
                return;
            }
            // Content lives in an object nested in the data object, and it must provide at least
            // one of fileURL, filePath or html, or the call is rejected before the lookup.
            JSONObject jsonObj = dataObj.optJSONObject(StringResolver.resolve(""));
            if (jsonObj == null) {
                sendError(webView, StringResolver.resolve(""));
                return;
            }
            String fileURL = jsonObj.optString(StringResolver.resolve(""));
            String filePath = jsonObj.optString(StringResolver.resolve(""));
            String html = jsonObj.optString(StringResolver.resolve(""));
            if (TextUtils.isEmpty(fileURL) && TextUtils.isEmpty(filePath) && TextUtils.isEmpty(html)) {
                sendError(webView, StringResolver.resolve(""));
                return;
            }
            // Each campaign in the optional array is tagged with the unit id; entries that fail to
            // parse are dropped, and an absent array gives an empty list.
            JSONArray campaignArray = jsonObj.optJSONArray(StringResolver.resolve(""));
            List<CampaignEx> campaigns = new ArrayList<>();
            if (campaignArray != null && campaignArray.length() > 0) {
                for (int i = 0; i < campaignArray.length(); i++) {
                    JSONObject campaignObj = campaignArray.getJSONObject(i);
                    CampaignEx campaign = CampaignEx.asJson(campaignObj);
                    if (campaign != null) {
                        campaign.setUnitId(unitId);
                        campaigns.add(campaign);
                    }
                }
            }
            // The reward setting gets a unit id read from its own field in the nested object, not
            // the request's unit id.
            String unitIdFromSetting = jsonObj.optString(StringResolver.resolve(""));
            AdUnitSetting adUnitSetting = AdUnitSetting.parseFromJson(jsonObj.optJSONObject(StringResolver.resolve("")));
            if (adUnitSetting != null) {
                adUnitSetting.setUnitId(unitIdFromSetting);
            }
            // The rect is read from the top-level params rather than from the data object; missing
            // sides stay UNSET and a missing size is 0.
            JSONObject rectObj = params.optJSONObject(StringResolver.resolve(""));
            int viewWidth = 0, viewHeight = 0;
            Rect rect = new Rect(UNSET, UNSET, UNSET, UNSET);
            if (rectObj != null) {
                int left = rectObj.optInt(StringResolver.resolve(""), UNSET);
                int top = rectObj.optInt(StringResolver.resolve(""), UNSET);
                int right = rectObj.optInt(StringResolver.resolve(""), UNSET);
                int bottom = rectObj.optInt(StringResolver.resolve(""), UNSET);
                rect = new Rect(left, top, right, bottom);
                viewWidth = rectObj.optInt(StringResolver.resolve(""));
                viewHeight = rectObj.optInt(StringResolver.resolve(""));
            }
            int showTime = jsonObj.optInt(StringResolver.resolve(""), 0);
            LinkedHashMap<String, View> viewMap = getViewMap(unitId, rid);
            if (viewMap.containsKey(campaignId)) {
                View wrapperView = viewMap.get(campaignId);
                // Only an AnythinkBTWebView accepts content. All fields are set before webviewLoad
                // starts loading with the given show time, so the load sees the new values.
                if (wrapperView instanceof AnythinkBTWebView) {
                    AnythinkBTWebView webViewObj = (AnythinkBTWebView) wrapperView;
                    webViewObj.setHtml(html);
                    webViewObj.setFilePath(filePath);
                    webViewObj.setFileURL(fileURL);
                    webViewObj.setRect(rect);
                    webViewObj.setLayout(viewWidth, viewHeight);
                    webViewObj.setCampaigns(campaigns);
                    webViewObj.setRewardUnitSetting(adUnitSetting);
                    webViewObj.webviewLoad(showTime);
                    sendSuccess(webView, campaignId);
                    Logger2.debug(TAG, StringResolver.resolve("").concat(String.valueOf(campaignId)));
                } else {
                    sendError(webView, StringResolver.resolve(""));
                    Logger2.debug(TAG, StringResolver.resolve("").concat(String.valueOf(campaignId)));
                }
            } else {
                sendError(webView, StringResolver.resolve(""));
                Logger2.debug(TAG, StringResolver.resolve("").concat(String.valueOf(campaignId)));
            }
        } catch (Throwable e) {
            sendError(webView, e.getMessage());
            Logger2.debug(TAG, new StringBuilder(StringResolver.resolve("")).append(e.getMessage()).toString());
        }
    }

    /**
     * Reloads a WebView.
     */
    public final void reloadWebView(Object webView, JSONObject params) {
        try {
            String unitId = params.optString(StringResolver.resolve(""));
            String campaignId = params.optString(StringResolver.resolve(""));
            String rid = getRid(campaignId);
            if (TextUtils.isEmpty(rid)) {
                WindVaneWebView windVaneWebView = ((UrlInfo) webView).webView;
                if (windVaneWebView != null) {
                    rid = windVaneWebView.getRid();
                }
            }
            JSONObject dataObj = params.optJSONObject(StringResolver.resolve(""));
            if (dataObj == null) {
                sendError(webView, StringResolver.resolve(""));
                return;
            }
            LinkedHashMap<String, View> viewMap = getViewMap(unitId, rid);
            if (viewMap.containsKey(campaignId)) {
                View wrapperView = viewMap.get(campaignId);
                if (wrapperView instanceof AnythinkBTWebView) {
                    // webviewReload reports whether a reload took place; false is answered with an
                    // error.
                    boolean result = ((AnythinkBTWebView) wrapperView).webviewReload();
                    if (result) {
                        sendSuccess(webView, campaignId);
                        Logger2.debug(TAG, StringResolver.resolve("").concat(String.valueOf(campaignId)));
                    } else {
                        sendError(webView, StringResolver.resolve(""));
                        Logger2.debug(TAG, StringResolver.resolve("").concat(String.valueOf(campaignId)));
                    }
                } else {
                    sendError(webView, StringResolver.resolve(""));
                    Logger2.debug(TAG, StringResolver.resolve("").concat(String.valueOf(campaignId)));
                }
            } else {
                sendError(webView, StringResolver.resolve(""));
                Logger2.debug(TAG, StringResolver.resolve("").concat(String.valueOf(campaignId)));
            }
        } catch (Throwable e) {
            sendError(webView, e.getMessage());
            Logger2.debug(TAG, new StringBuilder(StringResolver.resolve("")).append(e.getMessage()).toString());
        }
    }

    /**
     * Navigates a WebView back.
     */
    public final void goBackWebView(Object webView, JSONObject params) {
        try {
            String unitId = params.optString(StringResolver.resolve(""));
            String campaignId = params.optString(StringResolver.resolve(""));
            String rid = getRid(campaignId);
            if (TextUtils.isEmpty(rid)) {
                WindVaneWebView windVaneWebView = ((UrlInfo) webView).webView;
                if (windVaneWebView != null) {
                    rid = windVaneWebView.getRid();
                }
            }
            JSONObject dataObj = params.optJSONObject(StringResolver.resolve(""));
            if (dataObj == null) {
                sendError(webView, StringResolver.resolve(""));
                return;
            }
            LinkedHashMap<String, View> viewMap = getViewMap(unitId, rid);
            if (viewMap.containsKey(campaignId)) {
                View wrapperView = viewMap.get(campaignId);
                if (wrapperView instanceof AnythinkBTWebView) {
                    // The boolean from webviewGoBack decides between a success and an error reply.
                    boolean result = ((AnythinkBTWebView) wrapperView).webviewGoBack();
                    if (result) {
                        sendSuccess(webView, campaignId);
                        Logger2.debug(TAG, StringResolver.resolve("").concat(String.valueOf(campaignId)));
                    } else {
                        sendError(webView, StringResolver.resolve(""));
                        Logger2.debug(TAG, StringResolver.resolve("").concat(String.valueOf(campaignId)));
                    }
                } else {
                    sendError(webView, StringResolver.resolve(""));
                    Logger2.debug(TAG, StringResolver.resolve("").concat(String.valueOf(campaignId)));
                }
            } else {
                sendError(webView, StringResolver.resolve(""));
                Logger2.debug(TAG, StringResolver.resolve("").concat(String.valueOf(campaignId)));
            }
        } catch (Throwable e) {
            sendError(webView, e.getMessage());
            Logger2.debug(TAG, new StringBuilder(StringResolver.resolve("")).append(e.getMessage()).toString());
        }
    }

    /**
     * Navigates a WebView forward.
     */
    public final void goForwardWebView(Object webView, JSONObject params) {
        try {
            String unitId = params.optString(StringResolver.resolve(""));
            String campaignId = params.optString(StringResolver.resolve(""));
            String rid = getRid(campaignId);
            if (TextUtils.isEmpty(rid)) {
                WindVaneWebView windVaneWebView = ((UrlInfo) webView).webView;
                if (windVaneWebView != null) {
                    rid = windVaneWebView.getRid();
                }
            }
            JSONObject dataObj = params.optJSONObject(StringResolver.resolve(""));
            if (dataObj == null) {
                sendError(webView, StringResolver.resolve(""));
                return;
            }
            LinkedHashMap<String, View> viewMap = getViewMap(unitId, rid);
            if (viewMap.containsKey(campaignId)) {
                View wrapperView = viewMap.get(campaignId);
                if (wrapperView instanceof AnythinkBTWebView) {
                    // The boolean from webviewGoForward decides between a success and an error
                    // reply.
                    boolean result = ((AnythinkBTWebView) wrapperView).webviewGoForward();
                    if (result) {
                        sendSuccess(webView, campaignId);
                        Logger2.debug(TAG, StringResolver.resolve("").concat(String.valueOf(campaignId)));
                    } else {
                        sendError(webView, StringResolver.resolve(""));
                        Logger2.debug(TAG, StringResolver.resolve("").concat(String.valueOf(campaignId)));
                    }
                } else {
                    sendError(webView, StringResolver.resolve(""));
                    Logger2.debug(TAG, StringResolver.resolve("").concat(String.valueOf(campaignId)));
                }
            } else {
                sendError(webView, StringResolver.resolve(""));
                Logger2.debug(TAG, StringResolver.resolve("").concat(String.valueOf(campaignId)));
            }
        } catch (Throwable e) {
            sendError(webView, e.getMessage());
            Logger2.debug(TAG, new StringBuilder(StringResolver.resolve("")).append(e.getMessage()).toString());
        }
    }

    /**
     * Plays a video.
     */
    public final void playVideo(Object webView, JSONObject params) {
        try {
            String unitId = params.optString(StringResolver.resolve(""));
            String campaignId = params.optString(StringResolver.resolve(""));
            String rid = getRid(campaignId);
            if (TextUtils.isEmpty(rid)) {
                WindVaneWebView windVaneWebView = ((UrlInfo) webView).webView;
                if (windVaneWebView != null) {
                    rid = windVaneWebView.getRid();
                }
            }
            JSONObject dataObj = params.optJSONObject(StringResolver.resolve(""));
            if (dataObj == null) {
                sendError(webView, StringResolver.resolve(""));
                return;
            }
            LinkedHashMap<String, View> viewMap = getViewMap(unitId, rid);
            if (viewMap.containsKey(campaignId)) {
                View wrapperView = viewMap.get(campaignId);
                // Only an AnythinkBTVideoView is accepted; the reply carries the instance id, and
                // no event is dispatched.
                if (wrapperView instanceof AnythinkBTVideoView) {
                    ((AnythinkBTVideoView) wrapperView).play();
                    sendSuccess(webView, campaignId);
                    Logger2.debug(TAG, StringResolver.resolve(""));
                } else {
                    sendError(webView, StringResolver.resolve(""));
                    Logger2.debug(TAG, StringResolver.resolve("").concat(String.valueOf(campaignId)));
                }
            } else {
                sendError(webView, StringResolver.resolve(""));
                Logger2.debug(TAG, StringResolver.resolve("").concat(String.valueOf(campaignId)));
            }
        } catch (Throwable e) {
            sendError(webView, e.getMessage());
            Logger2.debug(TAG, new StringBuilder(StringResolver.resolve("")).append(e.getMessage()).toString());
        }
    }

    /**
     * Pauses a video.
     */
    public final void pauseVideo(Object webView, JSONObject params) {
        try {
            String unitId = params.optString(StringResolver.resolve(""));
            String campaignId = params.optString(StringResolver.resolve(""));
            String rid = getRid(campaignId);
            if (TextUtils.isEmpty(rid)) {
                WindVaneWebView windVaneWebView = ((UrlInfo) webView).webView;
                if (windVaneWebView != null) {
                    rid = windVaneWebView.getRid();
                }
            }
            JSONObject dataObj = params.optJSONObject(StringResolver.resolve(""));
            if (dataObj == null) {
                sendError(webView, StringResolver.resolve(""));
                return;
            }
            LinkedHashMap<String, View> viewMap = getViewMap(unitId, rid);
            if (viewMap.containsKey(campaignId)) {
                View wrapperView = viewMap.get(campaignId);
                // Uses the same lookup as playVideo; pause is called and the reply carries the
                // instance id.
                if (wrapperView instanceof AnythinkBTVideoView) {
                    ((AnythinkBTVideoView) wrapperView).pause();
                    sendSuccess(webView, campaignId);
                    Logger2.debug(TAG, StringResolver.resolve(""));
                } else {
                    sendError(webView, StringResolver.resolve(""));
                    Logger2.debug(TAG, StringResolver.resolve("").concat(String.valueOf(campaignId)));
                }
            } else {
                sendError(webView, StringResolver.resolve(""));
                Logger2.debug(TAG, StringResolver.resolve("").concat(String.valueOf(campaignId)));
            }
        } catch (Throwable e) {
            sendError(webView, e.getMessage());
            Logger2.debug(TAG, new StringBuilder(StringResolver.resolve("")).append(e.getMessage()).toString());
        }
    }

    /**
     * Resumes a video.
     */
    public final void resumeVideo(Object webView, JSONObject params) {
        try {
            String unitId = params.optString(StringResolver.resolve(""));
            String campaignId = params.optString(StringResolver.resolve(""));
            String rid = getRid(campaignId);
            if (TextUtils.isEmpty(rid)) {
                WindVaneWebView windVaneWebView = ((UrlInfo) webView).webView;
                if (windVaneWebView != null) {
                    rid = windVaneWebView.getRid();
                }
            }
            JSONObject dataObj = params.optJSONObject(StringResolver.resolve(""));
            if (dataObj == null) {
                sendError(webView, StringResolver.resolve(""));
                return;
            }
            LinkedHashMap<String, View> viewMap = getViewMap(unitId, rid);
            if (viewMap.containsKey(campaignId)) {
                View wrapperView = viewMap.get(campaignId);
                // resume is called on the video view found as in playVideo.
                if (wrapperView instanceof AnythinkBTVideoView) {
                    ((AnythinkBTVideoView) wrapperView).resume();
                    sendSuccess(webView, campaignId);
                    Logger2.debug(TAG, StringResolver.resolve(""));
                } else {
                    sendError(webView, StringResolver.resolve(""));
                    Logger2.debug(TAG, StringResolver.resolve("").concat(String.valueOf(campaignId)));
                }
            } else {
                sendError(webView, StringResolver.resolve(""));
                Logger2.debug(TAG, StringResolver.resolve("").concat(String.valueOf(campaignId)));
            }
        } catch (Throwable e) {
            sendError(webView, e.getMessage());
            Logger2.debug(TAG, new StringBuilder(StringResolver.resolve("")).append(e.getMessage()).toString());
        }
    }

    /**
     * Stops a video.
     */
    public final void stopVideo(Object webView, JSONObject params) {
        try {
            String unitId = params.optString(StringResolver.resolve(""));
            String campaignId = params.optString(StringResolver.resolve(""));
            String rid = getRid(campaignId);
            if (TextUtils.isEmpty(rid)) {
                WindVaneWebView windVaneWebView = ((UrlInfo) webView).webView;
                if (windVaneWebView != null) {
                    rid = windVaneWebView.getRid();
                }
            }
            JSONObject dataObj = params.optJSONObject(StringResolver.resolve(""));
            if (dataObj == null) {
                sendError(webView, StringResolver.resolve(""));
                return;
            }
            LinkedHashMap<String, View> viewMap = getViewMap(unitId, rid);
            if (viewMap.containsKey(campaignId)) {
                View wrapperView = viewMap.get(campaignId);
                // stop is called on the video view, which stays in the map until removeView or
                // destroyContainers takes it out.
                if (wrapperView instanceof AnythinkBTVideoView) {
                    ((AnythinkBTVideoView) wrapperView).stop();
                    sendSuccess(webView, campaignId);
                    Logger2.debug(TAG, StringResolver.resolve(""));
                } else {
                    sendError(webView, StringResolver.resolve(""));
                    Logger2.debug(TAG, StringResolver.resolve("").concat(String.valueOf(campaignId)));
                }
            } else {
                sendError(webView, StringResolver.resolve(""));
                Logger2.debug(TAG, StringResolver.resolve("").concat(String.valueOf(campaignId)));
            }
        } catch (Throwable e) {
            sendError(webView, e.getMessage());
            Logger2.debug(TAG, new StringBuilder(StringResolver.resolve("")).append(e.getMessage()).toString());
        }
    }


    /**
     * Unmutes a video.
     */
    public final void unmuteVideo(Object webView, JSONObject params) {
        try {
            String unitId = params.optString(StringResolver.resolve(""));
            String campaignId = params.optString(StringResolver.resolve(""));
            String rid = getRid(campaignId);
            if (TextUtils.isEmpty(rid)) {
                WindVaneWebView windVaneWebView = ((UrlInfo) webView).webView;
                if (windVaneWebView != null) {
                    rid = windVaneWebView.getRid();
                }
            }
            JSONObject dataObj = params.optJSONObject(StringResolver.resolve(""));
            if (dataObj == null) {
                sendError(webView, StringResolver.resolve(""));
                return;
            }
            LinkedHashMap<String, View> viewMap = getViewMap(unitId, rid);
            if (viewMap.containsKey(campaignId)) {
                View wrapperView = viewMap.get(campaignId);
                if (wrapperView instanceof AnythinkBTVideoView) {
                    AnythinkBTVideoView anythinkBTVideoView = (AnythinkBTVideoView) wrapperView;
                    // playUnMute reports whether the change was made; only in that case is the
                    // named event dispatched after the success reply.
                    boolean result = anythinkBTVideoView.playUnMute();
                    if (result) {
                        sendSuccess(webView, campaignId);
                        dispatchEvent(webView, StringResolver.resolve(""), campaignId);
                        Logger2.debug(TAG, StringResolver.resolve(""));
                    } else {
                        sendSuccess(webView, StringResolver.resolve(""));
                        Logger2.debug(TAG, StringResolver.resolve(""));
                    }
                    return;
                }

                sendError(webView, StringResolver.resolve(""));
                Logger2.debug(TAG, StringResolver.resolve(""));
            } else {
                sendError(webView, StringResolver.resolve(""));
                Logger2.debug(TAG, StringResolver.resolve(""));
            }
        } catch (Throwable e) {
            sendError(webView, e.getMessage());
            Logger2.debug(TAG, new StringBuilder(StringResolver.resolve("")).append(e.getMessage()).toString());
        }
    }

    /**
     * Mutes a video.
     */
    public final void muteVideo(Object webView, JSONObject params) {
        try {
            String unitId = params.optString(StringResolver.resolve(""));
            String campaignId = params.optString(StringResolver.resolve(""));
            String rid = getRid(campaignId);
            if (TextUtils.isEmpty(rid)) {
                WindVaneWebView windVaneWebView = ((UrlInfo) webView).webView;
                if (windVaneWebView != null) {
                    rid = windVaneWebView.getRid();
                }
            }
            JSONObject dataObj = params.optJSONObject(StringResolver.resolve(""));
            if (dataObj == null) {
                sendError(webView, StringResolver.resolve(""));
                return;
            }
            LinkedHashMap<String, View> viewMap = getViewMap(unitId, rid);
            if (viewMap.containsKey(campaignId)) {
                View wrapperView = viewMap.get(campaignId);
                if (wrapperView instanceof AnythinkBTVideoView) {
                    AnythinkBTVideoView anythinkBTVideoView = (AnythinkBTVideoView) wrapperView;
                    // playMute reports whether the change was made; false is answered with an
                    // error, and no event follows a success.
                    boolean result = anythinkBTVideoView.playMute();
                    if (result) {
                        sendSuccess(webView, campaignId);
                        Logger2.debug(TAG, StringResolver.resolve(""));
                    } else {
                        sendError(webView, StringResolver.resolve(""));
                        Logger2.debug(TAG, StringResolver.resolve(""));
                    }
                    return;
                }

                sendError(webView, StringResolver.resolve(""));
                Logger2.debug(TAG, StringResolver.resolve(""));
            } else {
                sendError(webView, StringResolver.resolve(""));
                Logger2.debug(TAG, StringResolver.resolve(""));
            }
        } catch (Throwable e) {
            sendError(webView, e.getMessage());
            Logger2.debug(TAG, new StringBuilder(StringResolver.resolve("")).append(e.getMessage()).toString());
        }
    }

    /**
     * Gets the mute state of a video.
     */
    public final void getVideoMute(Object webView, JSONObject params) {
        try {
            String unitId = params.optString(StringResolver.resolve(""));
            String campaignId = params.optString(StringResolver.resolve(""));
            String rid = getRid(campaignId);
            if (TextUtils.isEmpty(rid)) {
                WindVaneWebView windVaneWebView = ((UrlInfo) webView).webView;
                if (windVaneWebView != null) {
                    rid = windVaneWebView.getRid();
                }
            }
            JSONObject dataObj = params.optJSONObject(StringResolver.resolve(""));
            if (dataObj == null) {
                sendError(webView, StringResolver.resolve(""));
                return;
            }
            LinkedHashMap<String, View> viewMap = getViewMap(unitId, rid);
            if (viewMap.containsKey(campaignId)) {
                View wrapperView = viewMap.get(campaignId);
                if (wrapperView instanceof AnythinkBTVideoView) {
                    AnythinkBTVideoView anythinkBTVideoView = (AnythinkBTVideoView) wrapperView;
                    // The reply is built by hand so that its data holds both the instance id and
                    // the int mute state from getMute.
                    int mute = anythinkBTVideoView.getMute();

                    JSONObject resultObj = new JSONObject();
                    resultObj.put(StringResolver.resolve(""), successCode);
                    JSONObject dataObj2 = new JSONObject();
                    dataObj2.put(StringResolver.resolve(""), campaignId);
                    dataObj2.put(StringResolver.resolve(""), mute);
                    resultObj.put(StringResolver.resolve(""), dataObj2);
                    String result = Base64.encodeToString(resultObj.toString().getBytes(), Base64.NO_WRAP);
                    WindVaneBridge.getInstance().sendResponse(webView, result);
                    Logger2.debug(TAG, StringResolver.resolve("").concat(String.valueOf(mute)));
                    return;
                }

                sendError(webView, StringResolver.resolve(""));
                Logger2.debug(TAG, StringResolver.resolve(""));
            } else {
                sendError(webView, StringResolver.resolve(""));
                Logger2.debug(TAG, StringResolver.resolve(""));
            }
        } catch (Throwable e) {
            sendError(webView, e.getMessage());
            Logger2.debug(TAG, new StringBuilder(StringResolver.resolve("")).append(e.getMessage()).toString());
        }
    }


    /**
     * Calls a JS function in the first WindVane web view inside the target view.
     */
    public final void sendToWebView(Object webView, JSONObject params) {
        try {
            // The rid comes only from the calling web view, never from rids, so the target must
            // live in the map of the web view that sends this call.
            String rid = "";
            WindVaneWebView wvWebView = ((UrlInfo) webView).webView;
            if (wvWebView != null) {
                rid = wvWebView.getRid();
            }
            String unitId = params.optString(StringResolver.resolve(""));
            String targetInstanceId = params.optString(StringResolver.resolve(""));
            JSONObject dataObj = params.optJSONObject(StringResolver.resolve(""));
            // dataObj is not checked for null; a missing data object throws here and is answered
            // by the catch.
            String apiName = dataObj.optString(StringResolver.resolve(""));
            JSONObject messageData = dataObj.optJSONObject(StringResolver.resolve(""));
            // A missing message becomes an empty JSON object, so the callee receives valid JSON in
            // that case too.
            if (messageData == null) {
                messageData = new JSONObject();
            }
            LinkedHashMap<String, View> viewMap = getViewMap(unitId, rid);
            if (viewMap.size() > 0) {
                View targetView = viewMap.get(targetInstanceId);
                // Only direct children of the target are searched, and only the first
                // WindVaneWebView among them is called: for children ImageView, web view A and web
                // view B, only A receives the call. A target that is not a ViewGroup or has no
                // such child gets an error.
                if (targetView instanceof ViewGroup) {
                    ViewGroup vg = (ViewGroup) targetView;
                    int childCount = vg.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        View child = vg.getChildAt(i);
                        if (child instanceof WindVaneWebView) {
                            WindVaneWebView destWebView = (WindVaneWebView) child;
                            String encoded = Base64.encodeToString(messageData.toString().getBytes(), Base64.NO_WRAP);
                            WindVaneBridge.getInstance();
                            WindVaneBridge.callFunction(destWebView, apiName, encoded);
                            sendSuccess(webView, targetInstanceId);
                            Logger2.debug(TAG, StringResolver.resolve("").concat(String.valueOf(targetInstanceId)));
                            return;
                        }
                    }
                }
                sendError(webView, StringResolver.resolve(""));
                Logger2.debug(TAG, StringResolver.resolve("").concat(String.valueOf(targetInstanceId)));
            } else {
                sendError(webView, StringResolver.resolve(""));
                Logger2.debug(TAG, StringResolver.resolve(""));
            }
        } catch (Throwable e) {
            sendError(webView, e.getMessage());
            Logger2.debug(TAG, new StringBuilder(StringResolver.resolve("")).append(e.getMessage()).toString());
        }
    }

    /**
     * Broadcasts an event to all views in a unit.
     */
    public final void broadcastEvent(Object webView, JSONObject params) {
        try {
            String rid = "";
            WindVaneWebView wvWebView = ((UrlInfo) webView).webView;
            if (wvWebView != null) {
                rid = wvWebView.getRid();
            }
            String unitId = params.optString(StringResolver.resolve(""));
            String callbackName = params.optString(StringResolver.resolve(""));
            JSONObject dataObj = params.optJSONObject(StringResolver.resolve(""));
            // The rid again comes only from the calling web view.
            LinkedHashMap<String, View> viewMap = getViewMap(unitId, rid);
            if (viewMap != null && viewMap.size() > 0) {
                // Each web view and layout in the map gets the callback name and data, which may
                // be null; a non-empty map with no view of either type still gets a success reply.
                for (View view : viewMap.values()) {
                    if (view instanceof AnythinkBTWebView) {
                        ((AnythinkBTWebView) view).broadcast(callbackName, dataObj);
                    }
                    if (view instanceof AnythinkBTLayout) {
                        ((AnythinkBTLayout) view).broadcast(callbackName, dataObj);
                    }
                }
                sendSuccess(webView, "");
                return;
            }
            sendError(webView, StringResolver.resolve(""));
        } catch (Throwable e) {
            sendError(webView, e.getMessage());
            Logger2.debug(TAG, new StringBuilder(StringResolver.resolve("")).append(e.getMessage()).toString());
        }
    }

    /**
     * Sets reward info.
     */
    public final void setRewardInfo(Object webView, JSONObject params) {
        try {
            String rid = "";
            WindVaneWebView wvWebView = ((UrlInfo) webView).webView;
            if (wvWebView != null) {
                rid = wvWebView.getRid();
            }
            String unitId = params.optString(StringResolver.resolve(""));
            String targetInstanceId = params.optString(StringResolver.resolve(""));
            JSONObject dataObj = params.optJSONObject(StringResolver.resolve(""));
            String userId = dataObj.optString(StringResolver.resolve(""));
            boolean isExpired = dataObj.optBoolean(StringResolver.resolve(""));
            // Without a reward object, rewardUnit stays null and the reward id empty, and both are
            // still applied below, replacing what createContainer set.
            JSONObject rewardObj = dataObj.optJSONObject(StringResolver.resolve(""));
            UnitConfig rewardUnit = null;
            String rewardUnitId = "";
            if (rewardObj != null) {
                rewardUnit = new UnitConfig(rewardObj.optString(StringResolver.resolve("")), rewardObj.optInt(StringResolver.resolve("")));
                rewardUnitId = rewardObj.optString(StringResolver.resolve(""));
            }
            LinkedHashMap<String, View> viewMap = getViewMap(unitId, rid);
            // The target id must be in unitIds, which only createContainer fills, and its view
            // must be an ATTempContainer.
            if (viewMap.size() > 0 && unitIds.containsKey(targetInstanceId)) {
                View view = viewMap.get(targetInstanceId);
                if (view instanceof ATTempContainer) {
                    ATTempContainer tempContainer = (ATTempContainer) view;
                    tempContainer.setReward(rewardUnit);
                    tempContainer.setUserId(userId);
                    tempContainer.setRewardId(rewardUnitId);
                    tempContainer.setCampaignExpired(isExpired);
                    sendSuccess(webView, targetInstanceId);
                    Logger2.debug(TAG, StringResolver.resolve("").concat(String.valueOf(targetInstanceId)));
                } else {
                    sendError(webView, StringResolver.resolve(""));
                    Logger2.debug(TAG, StringResolver.resolve("").concat(String.valueOf(targetInstanceId)));
                }
            } else {
                sendError(webView, StringResolver.resolve(""));
                Logger2.debug(TAG, StringResolver.resolve("").concat(String.valueOf(targetInstanceId)));
            }
        } catch (Throwable e) {
            sendError(webView, e.getMessage());
            Logger2.debug(TAG, new StringBuilder(StringResolver.resolve("")).append(e.getMessage()).toString());
        }
    }

    /**
     * Parses a campaign from the request data and preloads it.
     */
    public final void preloadCampaignFromJson(Object webView, JSONObject params) {
        try {
            JSONObject dataObj = params.optJSONObject(StringResolver.resolve(""));
            if (dataObj == null) {
                sendError(webView, StringResolver.resolve(""));
                return;
            }
            // The data object itself is parsed as the campaign, not a field nested inside it.
            CampaignEx campaign = CampaignEx.asJson(dataObj);
            if (campaign == null) {
                sendError(webView, StringResolver.resolve(""));
                return;
            }
            preloadCampaign(campaign);
            // Success is sent as soon as the background preload thread has started, not when
            // preloading finishes.
            sendSuccess(webView, "");
        } catch (Throwable e) {
            sendError(webView, e.getMessage());
        }
    }


    /**
     * Preloads a temporary container.
     */
    public final void preloadContainer(Object webView, JSONObject params) {
        try {
            String campaignId = params.optString(StringResolver.resolve(""));
            String instanceId = params.optString(StringResolver.resolve(""));
            String rid = getRid(instanceId);
            if (TextUtils.isEmpty(rid)) {
                WindVaneWebView windVaneWebView = ((UrlInfo) webView).webView;
                if (windVaneWebView != null) {
                    rid = windVaneWebView.getRid();
                }
            }
            JSONObject dataObj = params.optJSONObject(StringResolver.resolve(""));
            if (dataObj == null) {
                sendError(webView, StringResolver.resolve(""));
                return;
            }
            LinkedHashMap<String, View> viewMap = getViewMap(campaignId, rid);
            if (viewMap.containsKey(instanceId)) {
                View wrapperView = viewMap.get(instanceId);
                if (wrapperView instanceof ATTempContainer) {
                    ATTempContainer tempContainer = (ATTempContainer) wrapperView;
                    // preload runs on the calling thread and completes before the reply is sent.
                    tempContainer.preload();
                    sendSuccess(webView, instanceId);
                } else {
                    sendError(webView, StringResolver.resolve(""));
                }
            } else {
                sendError(webView, StringResolver.resolve(""));
            }
        } catch (Throwable e) {
            sendError(webView, e.getMessage());
            Logger2.debug(TAG, new StringBuilder(StringResolver.resolve("")).append(e.getMessage()).toString());
        }
    }

    /**
     * Destroys multiple containers and their child views.
     */
    public final void destroyContainers(Object webView, JSONObject params) {
        try {
            String campaignId = params.optString(StringResolver.resolve(""));
            String instanceId = params.optString(StringResolver.resolve(""));
            String rid = getRid(instanceId);
            if (TextUtils.isEmpty(rid)) {
                WindVaneWebView windVaneWebView = ((UrlInfo) webView).webView;
                if (windVaneWebView != null) {
                    rid = windVaneWebView.getRid();
                }
            }
            JSONObject dataObj = params.optJSONObject(StringResolver.resolve(""));
            if (dataObj == null) {
                sendError(webView, StringResolver.resolve(""));
                return;
            }
            LinkedHashMap<String, View> viewMap = getViewMap(campaignId, rid);
            // An empty map, including one just created by getViewMap for unknown ids, is answered
            // with an error.
            if (viewMap.size() <= 0) {
                sendError(webView, StringResolver.resolve(""));
                Logger2.debug(TAG, StringResolver.resolve("").concat(String.valueOf(campaignId)));
                return;
            }
            AnythinkBTContainer mainContainer = null;
            // Views are destroyed by type while the map is iterated; the last AnythinkBTContainer
            // found is kept rather than destroyed, and no view is detached from its parent here.
            for (View view : viewMap.values()) {
                if (view instanceof AnythinkBTContainer) {
                    mainContainer = (AnythinkBTContainer) view;
                } else if (view instanceof AnythinkBTWebView) {
                    ((AnythinkBTWebView) view).onDestory();
                } else if (view instanceof AnythinkBTVideoView) {
                    // Video views leave BTVideoController's registry before they are destroyed.
                    String videoInstanceId = ((AnythinkBTVideoView) view).getInstanceId();
                    BTVideoController.getInstance();
                    BTVideoController.removeView(videoInstanceId);
                    ((AnythinkBTVideoView) view).onDestory();
                } else if (view instanceof ATTempContainer) {
                    ((ATTempContainer) view).onDestroy();
                }
            }
            // onAdClose runs on the main container before the map is cleared.
            if (mainContainer != null) {
                mainContainer.onAdClose();
                viewMaps.remove(viewMap);
                // Clearing the inner map and then removing its outer entry means the next
                // getViewMap for this unit and rid starts with a new empty map, while code still
                // holding the old map sees it empty; rids and the per-instance registries keep
                // their entries.
                viewMap.clear();
                viewMaps.remove(campaignId + StringResolver.resolve("") + rid);
                sendSuccess(webView, instanceId);
            } else {
                sendError(webView, StringResolver.resolve(""));
                Logger2.debug(TAG, StringResolver.resolve(""));
            }
        } catch (Throwable e) {
            sendError(webView, e.getMessage());
            Logger2.debug(TAG, new StringBuilder(StringResolver.resolve("")).append(e.getMessage()).toString());
        }
    }

    /**
     * The JVM initializes this class, and so creates the instance, only when getInstance first
     * touches it.
     */
    public static final class SingletonHolder {
        private static ContainerBridge instance = new ContainerBridge();

        private SingletonHolder() {
        }

        public static ContainerBridge getInstance() {
            return instance;
        }
    }
}
