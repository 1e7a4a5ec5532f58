package com.anythink.basead.click;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.anythink.basead.model.ClickParams;
import com.anythink.basead.model.EventMessage;
import com.anythink.basead.model.StatsRecord;
import com.anythink.basead.model.ViewabilityStats;
import com.anythink.basead.request.PlaceholderRequest;
import com.anythink.basead.request.ReportRequest;
import com.anythink.core.common.model.AdSource;
import com.anythink.core.common.model.AdTrackingInfo;
import com.anythink.core.common.util.DeviceUtils;
import com.app.resources.strings.StringDecoder;

import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class TrackingUrlUtils {

    private static String replaceClickMacros(String originUrlStr, ClickParams clickParams) {
        String result = originUrlStr;
        String clickValue = clickParams.value == null ? "" : clickParams.value;
        result = result.replaceAll(StringDecoder.resolve(""), clickValue);
        return result;
    }

    private static String replaceStatsMacros(String originUrlStr, EventMessage eventMessage) {
        String result = originUrlStr;
        ViewabilityStats vs = eventMessage.viewabilityStats;
        int adWidth = eventMessage.adWidth;
        int adHeight = eventMessage.adHeight;

        JSONObject totalOffsetJsonObj = new JSONObject();
        try {
            totalOffsetJsonObj.put(StringDecoder.resolve(""), vs.left);
            totalOffsetJsonObj.put(StringDecoder.resolve(""), vs.top);
            totalOffsetJsonObj.put(StringDecoder.resolve(""), vs.width);
            totalOffsetJsonObj.put(StringDecoder.resolve(""), vs.height);
        } catch (JSONException e) {
            //ignore
        }
        JSONObject ratioJSONObject = new JSONObject();

        try {
            ratioJSONObject.put(StringDecoder.resolve(""), (int) (vs.left / (float) adWidth * 1000f));
            ratioJSONObject.put(StringDecoder.resolve(""), (int) (vs.top / (float) adHeight * 1000f));

            ratioJSONObject.put(StringDecoder.resolve(""), (int) (vs.width / (float) adWidth * 1000f));
            ratioJSONObject.put(StringDecoder.resolve(""), (int) (vs.height / (float) adHeight * 1000f));
        } catch (JSONException e) {
            //ignore
        }

        String encodeTotalOffsetStr = StringDecoder.resolve("");
        try {
            encodeTotalOffsetStr = URLEncoder.encode(totalOffsetJsonObj.toString(), StringDecoder.resolve(""));
        } catch (Throwable e) {
            e.printStackTrace();
        }

        String encodeRatioStr = StringDecoder.resolve("");
        try {
            encodeRatioStr = URLEncoder.encode(ratioJSONObject.toString(), StringDecoder.resolve(""));
        } catch (Throwable e) {
            e.printStackTrace();
        }

        int bigScreen = vs.bigScreen ? 1 : 2;
        result = result.replaceAll(StringDecoder.resolve(""), "" + vs.x1)
                .replaceAll(StringDecoder.resolve(""), "" + vs.y1)
                .replaceAll(StringDecoder.resolve(""), "" + vs.x2)
                .replaceAll(StringDecoder.resolve(""), "" + vs.y2)
                .replaceAll(StringDecoder.resolve(""), "" + vs.left)
                .replaceAll(StringDecoder.resolve(""), "" + vs.top)
                .replaceAll(StringDecoder.resolve(""), "" + vs.width)
                .replaceAll(StringDecoder.resolve(""), "" + vs.height)
                .replaceAll(StringDecoder.resolve(""), encodeTotalOffsetStr)
                .replaceAll(StringDecoder.resolve(""), encodeRatioStr)
                .replaceAll(StringDecoder.resolve(""), String.valueOf(bigScreen));
        if (vs.bigScreen) {
            result = result.replaceAll(StringDecoder.resolve(""), "");
        }
        result = result.replaceAll(vs.extraCode == -1 ? StringDecoder.resolve("") : StringDecoder.resolve(""), vs.extraCode == -1 ? "" : String.valueOf(vs.extraCode));
        result = result.replaceAll(StringDecoder.resolve(""), vs.bigScreen ? StringDecoder.resolve("") : StringDecoder.resolve(""));
        return result;
    }

    public static String replaceAllMacros(String originUrlStr, EventMessage eventMessage, long eventTs) {

        if (TextUtils.isEmpty(originUrlStr)) {
            return "";
        }

        String result = originUrlStr;

        // Replace stats macros
        if (eventMessage.viewabilityStats != null) {
            result = replaceStatsMacros(result, eventMessage);
        }

        // Replace tracking request macros
        if (eventMessage.statsRecord != null) {
            result = replaceTrackingMacros(result, eventMessage.statsRecord);
        }

        // Replace click macros
        if (eventMessage.clickParams != null) {
            result = replaceClickMacros(result, eventMessage.clickParams);
        }

        long eventTsS = eventTs / 1000;

        result = result.replaceAll(StringDecoder.resolve(""), eventMessage.primaryValue == 0 ? StringDecoder.resolve("") : "" + eventMessage.primaryValue)
                .replaceAll(StringDecoder.resolve(""), eventMessage.secondaryValue == 0 ? StringDecoder.resolve("") : "" + eventMessage.secondaryValue)
                .replaceAll(StringDecoder.resolve(""), "" + eventMessage.adWidth)
                .replaceAll(StringDecoder.resolve(""), "" + eventMessage.adHeight)
                .replaceAll(StringDecoder.resolve(""), String.valueOf(eventTsS))
                .replaceAll(StringDecoder.resolve(""), String.valueOf(eventTs))
                .replaceAll(StringDecoder.resolve(""), String.valueOf(eventTsS))
                .replaceAll(StringDecoder.resolve(""), String.valueOf(eventTs))
                .replaceAll(StringDecoder.resolve(""), StringDecoder.resolve(""))
                .replaceAll(StringDecoder.resolve(""), "")
                .replaceAll(StringDecoder.resolve(""), "");
        return result;
    }

    private static String replaceTrackingMacros(String originUrlStr, StatsRecord sr) {
        String result = originUrlStr;
        result = result.replaceAll(StringDecoder.resolve(""), "" + sr.beginPosition)
                .replaceAll(StringDecoder.resolve(""), "" + sr.endPosition)
                .replaceAll(StringDecoder.resolve(""), "" + sr.scene)
                .replaceAll(StringDecoder.resolve(""), "" + sr.type)
                .replaceAll(StringDecoder.resolve(""), "" + sr.status)
                .replaceAll(StringDecoder.resolve(""), "" + sr.mode)
                .replaceAll(StringDecoder.resolve(""), "" + sr.position)
                .replaceAll(StringDecoder.resolve(""), "" + sr.order)
                .replaceAll(StringDecoder.resolve(""), "" + sr.flags)
                .replaceAll(StringDecoder.resolve(""), "" + sr.duration)
                .replaceAll(StringDecoder.resolve(""), "" + sr.startTime / 1000)
                .replaceAll(StringDecoder.resolve(""), "" + sr.startTime)
                .replaceAll(StringDecoder.resolve(""), "" + sr.endTime / 1000)
                .replaceAll(StringDecoder.resolve(""), "" + sr.endTime)
                .replaceAll(StringDecoder.resolve(""), "" + sr.duration / 1000)
                .replaceAll(StringDecoder.resolve(""), "" + sr.duration);
        return result;
    }

    private static void fireSingleEvent(int type, @NonNull EventMessage eventMessage, AdTrackingInfo trackingInfo, AdSource adSource, Map<String, Object> extraMap) {
        String trackingUrl = "";
        switch (type) {
            case 1:
                trackingUrl = adSource.getType1ReportJson();
                break;
            case 2:
                trackingUrl = adSource.getType2ReportJson();
                break;
            case 3:
                trackingUrl = adSource.getType3ReportJson();
                break;
            case 4:
                trackingUrl = adSource.getType4ReportJson();
                break;
            case 5:
                trackingUrl = adSource.getType5ReportJson();
                break;
            case 6:
                trackingUrl = adSource.getType6ReportJson();
                break;
            case 7:
                trackingUrl = adSource.getType7ReportJson();
                break;
            case 8:
                trackingUrl = adSource.getType8ReportJson();
                break;
            case 9:
                trackingUrl = adSource.getType9ReportJson();
                break;
            case 10:
                trackingUrl = adSource.getType10ReportJson();
                break;
            case 11:
                trackingUrl = adSource.getType11ReportJson();
                break;
            case 12:
                trackingUrl = adSource.getType12ReportJson();
                break;
            case 13:
                trackingUrl = adSource.getType13ReportJson();
                break;
            case 14:
                trackingUrl = adSource.getType14ReportJson();
                break;
            case 15:
                trackingUrl = adSource.getType15ReportJson();
                break;
            case 16:
                trackingUrl = adSource.getType16ReportJson();
                break;
            case 17:
                trackingUrl = adSource.getType17ReportJson();
                break;
            case 18:
                trackingUrl = adSource.getType18ReportJson();
                break;
            case 19:
                trackingUrl = adSource.getType19ReportJson();
                break;
            case 20:
                trackingUrl = adSource.getType20ReportJson();
                break;
            case 21:
                trackingUrl = adSource.getType21ReportJson();
                break;
            case 23:
                trackingUrl = adSource.getType23ReportJson();
                break;
            case 24:
                trackingUrl = adSource.getType24ReportJson();
                break;
            case 25:
                trackingUrl = adSource.getType25ReportJson();
                break;
            case 26:
                trackingUrl = adSource.getType26ReportJson();
                break;
            case 27:
                trackingUrl = adSource.getType27ReportJson();
                break;
            case 28:
                trackingUrl = adSource.getType28ReportJson();
                break;
            case 29:
                trackingUrl = adSource.getType29ReportJson();
                break;
            case 30:
                trackingUrl = adSource.getType30ReportJson();
                break;
            case 31:
                trackingUrl = adSource.getType31ReportJson();
                break;
            case 33:
                trackingUrl = adSource.getType33ReportJson();
                break;
            case 34:
                trackingUrl = adSource.getType34ReportJson();
                break;
        }

        if (isBlankJson(trackingUrl)) return;

        ReportRequest reportRequest = new ReportRequest(type, trackingInfo, trackingUrl, extraMap);
        reportRequest.addParam(eventMessage.requestParam);
        reportRequest.load(0, null);
    }

    public static void fireEvent(int type, AdTrackingInfo trackingInfo, @NonNull EventMessage eventMessage) {
        final AdSource adSource = trackingInfo.getAdSource();
        final Map<String, Object> extraMap = DeviceUtils.parseJsonToMap(adSource.getExtraJson());

        try {
            String[] urls = null;
            switch (type) {
                case 1:
                    urls = adSource.getType1TrackingUrls();
                    break;
                case 2:
                    urls = adSource.getType2TrackingUrls();
                    break;
                case 3:
                    urls = adSource.getType3TrackingUrls();
                    break;
                case 4:
                    urls = adSource.getType4TrackingUrls();
                    break;
                case 5:
                    urls = adSource.getType5TrackingUrls();
                    break;
                case 6:
                    urls = adSource.getType6TrackingUrls();
                    break;
                case 7:
                    urls = adSource.getType7TrackingUrls();
                    break;
                case 8:
                    urls = adSource.getType8TrackingUrls();
                    break;
                case 9:
                    urls = adSource.getType9TrackingUrls();
                    break;
                case 10:
                    urls = adSource.getType10TrackingUrls();
                    break;
                case 11:
                    urls = adSource.getType11TrackingUrls();
                    break;
                case 12:
                    urls = adSource.getType12TrackingUrls();
                    break;
                case 13:
                    urls = adSource.getType13TrackingUrls();
                    break;
                case 14:
                    urls = adSource.getType14TrackingUrls();
                    break;
                case 15:
                    urls = adSource.getType15TrackingUrls();
                    break;
                case 16:
                    urls = adSource.getType16TrackingUrls();
                    break;
                case 17:
                    urls = adSource.getType17TrackingUrls();
                    break;
                case 18:
                    urls = adSource.getType18TrackingUrls();
                    break;
                case 19:
                    urls = adSource.getType19TrackingUrls();
                    break;
                case 20:
                    urls = adSource.getType20TrackingUrls();
                    break;
                case 21:
                    urls = adSource.getType21TrackingUrls();
                    break;
                case 23:
                    urls = adSource.getType23TrackingUrls();
                    break;
                case 24:
                    urls = adSource.getType24TrackingUrls();
                    break;
                case 25:
                    urls = adSource.getType25TrackingUrls();
                    break;
                case 26:
                    urls = adSource.getType26TrackingUrls();
                    break;
                case 27:
                    urls = adSource.getType27TrackingUrls();
                    break;
                case 28:
                    urls = adSource.getType28TrackingUrls();
                    break;
                case 29:
                    urls = adSource.getType29TrackingUrls();
                    break;
                case 30:
                    urls = adSource.getType30TrackingUrls();
                    break;
                case 31:
                    urls = adSource.getType31TrackingUrls();
                    break;
                case 32:
                    final StatsRecord sr = eventMessage.statsRecord;
                    Map<Integer, String[]> extraTrackingUrls = adSource.getExtraTrackingUrls();
                    if (sr != null && extraTrackingUrls != null) {
                        urls = extraTrackingUrls.get(sr.trackingKey);
                    }
                    break;
                case 33:
                    urls = adSource.getType33TrackingUrls();
                    break;
                case 34:
                    urls = adSource.getType34TrackingUrls();
                    break;
            }
            if (urls != null) {
                final long ts = System.currentTimeMillis();
                for (String url : urls) {
                    url = replaceAllMacros(url, eventMessage, ts);
                    PlaceholderRequest placeholderRequest = new PlaceholderRequest(type, url, trackingInfo, extraMap);
                    placeholderRequest.load(0, null);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        String defaultTrackingUrl = "";
        switch (type) {
            case 1:
                defaultTrackingUrl = adSource.getType1ReportJson();
                break;
            case 2:
                defaultTrackingUrl = adSource.getType2ReportJson();
                break;
            case 3:
                defaultTrackingUrl = adSource.getType3ReportJson();
                break;
            case 4:
                defaultTrackingUrl = adSource.getType4ReportJson();
                break;
            case 5:
                defaultTrackingUrl = adSource.getType5ReportJson();
                break;
            case 6:
                defaultTrackingUrl = adSource.getType6ReportJson();
                break;
            case 7:
                defaultTrackingUrl = adSource.getType7ReportJson();
                break;
            case 8:
                defaultTrackingUrl = adSource.getType8ReportJson();
                break;
            case 9:
                defaultTrackingUrl = adSource.getType9ReportJson();
                break;
            case 10:
                defaultTrackingUrl = adSource.getType10ReportJson();
                break;
            case 11:
                defaultTrackingUrl = adSource.getType11ReportJson();
                break;
            case 12:
                defaultTrackingUrl = adSource.getType12ReportJson();
                break;
            case 13:
                defaultTrackingUrl = adSource.getType13ReportJson();
                break;
            case 14:
                defaultTrackingUrl = adSource.getType14ReportJson();
                break;
            case 15:
                defaultTrackingUrl = adSource.getType15ReportJson();
                break;
            case 16:
                defaultTrackingUrl = adSource.getType16ReportJson();
                break;
            case 17:
                defaultTrackingUrl = adSource.getType17ReportJson();
                break;
            case 18:
                defaultTrackingUrl = adSource.getType18ReportJson();
                break;
            case 19:
                defaultTrackingUrl = adSource.getType19ReportJson();
                break;
            case 20:
                defaultTrackingUrl = adSource.getType20ReportJson();
                break;
            case 21:
                defaultTrackingUrl = adSource.getType21ReportJson();
                break;
            case 23:
                defaultTrackingUrl = adSource.getType23ReportJson();
                break;
            case 24:
                defaultTrackingUrl = adSource.getType24ReportJson();
                break;
            case 25:
                defaultTrackingUrl = adSource.getType25ReportJson();
                break;
            case 26:
                defaultTrackingUrl = adSource.getType26ReportJson();
                break;
            case 27:
                defaultTrackingUrl = adSource.getType27ReportJson();
                break;
            case 28:
                defaultTrackingUrl = adSource.getType28ReportJson();
                break;
            case 29:
                defaultTrackingUrl = adSource.getType29ReportJson();
                break;
            case 30:
                defaultTrackingUrl = adSource.getType30ReportJson();
                break;
            case 31:
                defaultTrackingUrl = adSource.getType31ReportJson();
                break;
            case 33:
                defaultTrackingUrl = adSource.getType33ReportJson();
                break;
            case 34:
                defaultTrackingUrl = adSource.getType34ReportJson();
                break;
        }

        if (isBlankJson(defaultTrackingUrl)) return;

        ReportRequest reportRequest = new ReportRequest(type, trackingInfo, defaultTrackingUrl, extraMap);
        reportRequest.addParam(eventMessage.requestParam);
        reportRequest.load(0, null);
    }


    private static void fireUrlList(int type, AdTrackingInfo trackingInfo, AdSource adSource, Map<String, Object> extraMap, @NonNull EventMessage eventMessage) {

        try {
            String[] urls = null;
            switch (type) {
                case 1:
                    urls = adSource.getType1TrackingUrls();
                    break;
                case 2:
                    urls = adSource.getType2TrackingUrls();
                    break;
                case 3:
                    urls = adSource.getType3TrackingUrls();
                    break;
                case 4:
                    urls = adSource.getType4TrackingUrls();
                    break;
                case 5:
                    urls = adSource.getType5TrackingUrls();
                    break;
                case 6:
                    urls = adSource.getType6TrackingUrls();
                    break;
                case 7:
                    urls = adSource.getType7TrackingUrls();
                    break;
                case 8:
                    urls = adSource.getType8TrackingUrls();
                    break;
                case 9:
                    urls = adSource.getType9TrackingUrls();
                    break;
                case 10:
                    urls = adSource.getType10TrackingUrls();
                    break;
                case 11:
                    urls = adSource.getType11TrackingUrls();
                    break;
                case 12:
                    urls = adSource.getType12TrackingUrls();
                    break;
                case 13:
                    urls = adSource.getType13TrackingUrls();
                    break;
                case 14:
                    urls = adSource.getType14TrackingUrls();
                    break;
                case 15:
                    urls = adSource.getType15TrackingUrls();
                    break;
                case 16:
                    urls = adSource.getType16TrackingUrls();
                    break;
                case 17:
                    urls = adSource.getType17TrackingUrls();
                    break;
                case 18:
                    urls = adSource.getType18TrackingUrls();
                    break;
                case 19:
                    urls = adSource.getType19TrackingUrls();
                    break;
                case 20:
                    urls = adSource.getType20TrackingUrls();
                    break;
                case 21:
                    urls = adSource.getType21TrackingUrls();
                    break;
                case 23:
                    urls = adSource.getType23TrackingUrls();
                    break;
                case 24:
                    urls = adSource.getType24TrackingUrls();
                    break;
                case 25:
                    urls = adSource.getType25TrackingUrls();
                    break;
                case 26:
                    urls = adSource.getType26TrackingUrls();
                    break;
                case 27:
                    urls = adSource.getType27TrackingUrls();
                    break;
                case 28:
                    urls = adSource.getType28TrackingUrls();
                    break;
                case 29:
                    urls = adSource.getType29TrackingUrls();
                    break;
                case 30:
                    urls = adSource.getType30TrackingUrls();
                    break;
                case 31:
                    urls = adSource.getType31TrackingUrls();
                    break;
                case 32:
                    final StatsRecord sr = eventMessage.statsRecord;
                    Map<Integer, String[]> extraTrackingUrls = adSource.getExtraTrackingUrls();
                    if (sr != null && extraTrackingUrls != null) {
                        urls = extraTrackingUrls.get(sr.trackingKey);
                    }
                    break;
                case 33:
                    urls = adSource.getType33TrackingUrls();
                    break;
                case 34:
                    urls = adSource.getType34TrackingUrls();
                    break;
            }
            if (urls != null) {
                final long ts = System.currentTimeMillis();
                for (String url : urls) {
                    url = replaceAllMacros(url, eventMessage, ts);
                    PlaceholderRequest placeholderRequest = new PlaceholderRequest(type, url, trackingInfo, extraMap);
                    placeholderRequest.load(0, null);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    // Blank unless the payload parses to a non-empty JSON object.
    private static boolean isBlankJson(String trackingUrl) {
        if (TextUtils.isEmpty(trackingUrl)) return true;
        try {
            JSONObject jsonObject = new JSONObject(trackingUrl);
            if (jsonObject.length() <= 0) return true;
        } catch (Throwable e) {
            return true;
        }
        return false;
    }
}
