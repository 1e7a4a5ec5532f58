package com.anythink.expressad.video.module.tracking;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.expressad.foundation.campaign.CampaignEx;
import com.anythink.expressad.foundation.init.AppContext;
import com.anythink.expressad.foundation.net.request.RequestParams;
import com.anythink.expressad.foundation.util.CodecUtils;
import com.anythink.expressad.foundation.util.Logger2;
import com.anythink.expressad.network.AdUrlDispatcher;
import com.anythink.expressad.video.module.deviceinfo.DeviceInfoReporter;
import com.anythink.expressad.videocommon.model.UnitConfig;
import com.app.resources.StringResolver;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * This class is for tracking a video ad.
 */
public final class TrackingUtils {
    // Log message label
    private static final String logTag = StringResolver.resolve("");
    public static HashMap<String, ArrayList<String>> urlListCache = new HashMap<String, ArrayList<String>>();

    /**
     * Appends the encoded parameters to the given URL.
     *
     * @param url    base URL.
     * @param params parameters to append.
     * @return the full URL, or an empty string when there are no parameters.
     */
    private static String buildUrl(final String url, final RequestParams params) {
        String urlParams = params.toUrlEncodedString().trim();
        String fullUrl = "";

        if (!TextUtils.isEmpty(urlParams)) {
            fullUrl = url;
            if (!fullUrl.endsWith(StringResolver.resolve("")) && !fullUrl.endsWith(StringResolver.resolve(""))) {
                fullUrl += fullUrl.contains(StringResolver.resolve("")) ? StringResolver.resolve("") : StringResolver.resolve("");
            }

            fullUrl += urlParams;
        }

        return fullUrl;
    }

    public static void initialize() {

    }


    public static void sendPrimaryUrls(final Context context, final CampaignEx campaignEx) {
        if (campaignEx == null || campaignEx.getTracking() == null || campaignEx.getTracking().getPrimaryUrls() == null) {
            return;
        }
        AdUrlDispatcher.sendUrls(context, campaignEx, campaignEx.getUnitId(),
                campaignEx.getTracking().getPrimaryUrls(), false, true);
    }

    /**
     * Sends the progress URLs with the given progress encoded into each.
     *
     * @param context          context used for sending.
     * @param campaignEx       campaign holding the URLs.
     * @param progress         progress value to encode.
     * @param playerViewOption value appended to each URL.
     */
    public static void sendProgressUrls(final Context context, final CampaignEx campaignEx, final int progress, int playerViewOption) {
        try {
            String[] urls = campaignEx.getTracking().getProgressUrls();

            if (campaignEx.getTracking() != null && urls != null) {
                String[] progressUrls = new String[urls.length];
                for (int i = 0; i < urls.length; i++) {
                    String url = urls[i];
                    JSONObject body = new JSONObject();
                    body.put(StringResolver.resolve(""), progress);
                    String resultStr = body.toString();
                    url += StringResolver.resolve("") + URLEncoder.encode(CodecUtils.encode(resultStr));

                    if (campaignEx.getAdType() == 1) {
                        url += StringResolver.resolve("") + campaignEx.getTrackingParam() + StringResolver
                                .resolve("");
                    } else {
                        url += StringResolver.resolve("") + campaignEx.getTrackingParam() + StringResolver.resolve("");
                    }
                    url += playerViewOption;
                    progressUrls[i] = url;
                }
                AdUrlDispatcher.sendUrls(context, campaignEx, campaignEx.getUnitId(),
                        progressUrls, false, true);
            }
        } catch (Throwable e) {
            Logger2.debug(logTag, StringResolver.resolve(""));
        }
    }

    public static void sendTimedProgressUrls(final Context context, final CampaignEx campaignEx, int position, int totalDuration, int playerViewOption) {

        if (totalDuration == 0) {
            return;
        }

        if (context == null || campaignEx == null) {
            return;
        }
        try {
            List<Map<Integer, String>> progressList = campaignEx.getTracking().getTimedProgressUrls();
            int currentProgress = (position + 1) * 100 / totalDuration;
            if (progressList != null) {
                for (int i = 0; i < progressList.size(); i++) {
                    Map<Integer, String> map = progressList.get(i);
                    if (map != null && map.size() > 0) {
                        Iterator<Map.Entry<Integer, String>> it = map.entrySet().iterator();
                        while (it.hasNext()) {
                            Map.Entry<Integer, String> entry = it.next();
                            Integer key = entry.getKey();
                            String value = entry.getValue();
                            if (campaignEx.getAdType() == 1) {
                                value += StringResolver.resolve("") + campaignEx.getTrackingParam() + StringResolver
                                        .resolve("");
                            } else {
                                value += StringResolver.resolve("") + campaignEx.getTrackingParam() + StringResolver.resolve("");
                            }
                            value += playerViewOption;
                            if (key <= currentProgress && !TextUtils.isEmpty(value)) {
                                String[] urls = new String[1];
                                urls[0] = value;
                                AdUrlDispatcher.sendUrls(context, campaignEx, campaignEx.getUnitId(), urls, false, true);
                                it.remove();
                            }
                        }
                        if (map.isEmpty()) {
                            progressList.remove(i);
                            i = i - 1;
                        }
                    }

                }
            }
        } catch (Throwable e) {
            Logger2.debug(logTag, StringResolver.resolve(""));
        }


    }

    /**
     * Removes the cached list for the given key.
     *
     * @param unitId key of the cached list to delete.
     */
    public static void removeCachedList(final String unitId) {
        urlListCache.remove(unitId);
    }

    /**
     * Sends a device request report.
     *
     * @param campaignEx  campaign holding the report URL.
     * @param unitConfig  campaign unit configuration information.
     * @param errorString value encoded into the report.
     */
    public static void sendRequestReport(final CampaignEx campaignEx,
                                         final UnitConfig unitConfig, final String requestId, final String errorString) {
        if (campaignEx == null || unitConfig == null) {
            return;
        }

        try {
            DeviceInfoReporter idfaReporter = new DeviceInfoReporter(
                    AppContext.getInstance().getContext());
            RequestParams params = new RequestParams();

            params.put(StringResolver.resolve(""), CodecUtils.encode(errorString));
            params.put(StringResolver.resolve(""), StringResolver.resolve(""));
            params.put(StringResolver.resolve(""),
                    unitConfig.getUnitId());
            params.put(StringResolver.resolve(""), "" + unitConfig.getVersion());
            params.put(StringResolver.resolve(""), requestId);
            params.put(StringResolver.resolve(""), campaignEx.getId());

            idfaReporter.appendParams("", params);

            String pathSuffix = StringResolver.resolve("");
            String path = campaignEx.getReportUrl() + pathSuffix;
            final String urlParams = params.toUrlEncodedString().trim();
            String fullUrl = "";

            if (!TextUtils.isEmpty(urlParams)) {
                {
                    fullUrl = path;
                    if (!fullUrl.endsWith(StringResolver.resolve("")) && !fullUrl.endsWith(StringResolver.resolve(""))) {
                        fullUrl += fullUrl.contains(StringResolver.resolve("")) ? StringResolver.resolve(
                                "") : StringResolver.resolve("");
                    }

                    fullUrl += urlParams;
                }
            }
            Logger2.debug(logTag, StringResolver.resolve("").concat(String.valueOf(fullUrl)));

            AdUrlDispatcher.sendUrl(AppContext.getInstance().getContext(),
                    campaignEx, campaignEx.getUnitId(), fullUrl, false, false);
        } catch (Throwable e) {
            Logger2.error(logTag, e.getMessage(), e);
        }
    }

    public static void sendListUrls(final CampaignEx campaignEx, String unitId) {
        try {
            if (campaignEx != null && campaignEx.getDlList() != null && campaignEx.getDlList().size() > 0) {
                Iterator<String> it = campaignEx.getDlList().iterator();
                while (it.hasNext()) {
                    String entry = it.next();
                    if (!TextUtils.isEmpty(entry)) {
                        AdUrlDispatcher.sendUrl(AppContext.getInstance().getContext(),
                                campaignEx, unitId, entry, false, false);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void sendMappedUrls(final CampaignEx campaignEx, Map<Integer, String> urlMap, String unitId, int position) {
        try {
            if (campaignEx != null && urlMap != null && urlMap.size() > 0) {
                Iterator<Map.Entry<Integer, String>> it = urlMap.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<Integer, String> entry = it.next();
                    Integer key = entry.getKey();
                    String value = entry.getValue();
                    if ((position == key) && (!TextUtils.isEmpty(value))) {
                        AdUrlDispatcher.sendUrl(AppContext.getInstance().getContext(),
                                campaignEx, unitId, value, false, false);
                        it.remove();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void sendSecondaryUrls(final Context context, final CampaignEx campaignEx) {
        if (campaignEx != null && campaignEx.getTracking() != null && campaignEx.getTracking().getSecondaryUrls() != null) {
            AdUrlDispatcher.sendUrls(context, campaignEx, campaignEx.getUnitId(), campaignEx.getTracking().getSecondaryUrls(), false, false);
        }
    }

    public static void sendTertiaryUrls(final Context context, final CampaignEx campaignEx) {
        if (campaignEx != null && campaignEx.getTracking() != null && campaignEx.getTracking().getTertiaryUrls() != null) {
            AdUrlDispatcher.sendUrls(context, campaignEx, campaignEx.getUnitId(), campaignEx.getTracking().getTertiaryUrls(), false, false);
        }
    }

    public static void sendCloseUrls(final Context context, final CampaignEx campaignEx) {
        if (campaignEx != null && campaignEx.getTracking() != null && campaignEx.getTracking().getCloseUrls() != null) {
            AdUrlDispatcher.sendUrls(context, campaignEx, campaignEx.getUnitId(), campaignEx.getTracking().getCloseUrls(), false, false);
        }
    }

    public static void sendPlayUrls(final Context paramContext, final CampaignEx paramCampaignEx) {
        if ((paramCampaignEx != null) && (paramCampaignEx.getTracking() != null) && (paramCampaignEx.getTracking().getPlayUrls() != null))
            AdUrlDispatcher.sendUrls(paramContext, paramCampaignEx, paramCampaignEx.getUnitId(), paramCampaignEx.getTracking().getPlayUrls(), false, false);
    }

    private static void sendInitUrls(final Context context, final CampaignEx campaignEx) {
        if (campaignEx != null && campaignEx.getTracking() != null && campaignEx.getTracking().getInitUrls() != null) {
            AdUrlDispatcher.sendUrls(context, campaignEx, campaignEx.getUnitId(), campaignEx.getTracking().getInitUrls(), false, true);
        }
    }

    private static void sendErrorUrls(final Context context, final CampaignEx campaignEx) {
        if (campaignEx != null && campaignEx.getTracking() != null && campaignEx.getTracking().getErrorUrls() != null) {
            AdUrlDispatcher.sendUrls(context, campaignEx, campaignEx.getUnitId(), campaignEx.getTracking().getErrorUrls(), false, false);
        }
    }

    private static void sendPauseUrls(final Context context, final CampaignEx campaignEx) {
        if (campaignEx != null && campaignEx.getTracking() != null && campaignEx.getTracking().getPauseUrls() != null) {
            AdUrlDispatcher.sendUrls(context, campaignEx, campaignEx.getUnitId(), campaignEx.getTracking().getPauseUrls(), false, false);
        }
    }

    private static void sendReplayUrls(final Context context, final CampaignEx campaignEx) {
        if (campaignEx != null && campaignEx.getTracking() != null && campaignEx.getTracking().getReplayUrls() != null) {
            AdUrlDispatcher.sendUrls(context, campaignEx, campaignEx.getUnitId(), campaignEx.getTracking().getReplayUrls(), false, false);
        }
    }

    private static void sendEndUrls(final Context context, final CampaignEx campaignEx) {
        if (campaignEx != null && campaignEx.getTracking() != null && campaignEx.getTracking().getEndUrls() != null) {
            AdUrlDispatcher.sendUrls(context, campaignEx, campaignEx.getUnitId(), campaignEx.getTracking().getEndUrls(), false, false);
        }
    }

    private static void sendCachedUrls(final Context context, final CampaignEx campaignEx) {

        if (campaignEx != null && campaignEx.getTracking() != null && campaignEx.getTracking().getCachedUrls() != null) {
            String unitId = campaignEx.getUnitId();
            ArrayList<String> cachedList = urlListCache.get(unitId);

            if (cachedList == null) {
                cachedList = new ArrayList<String>();
                urlListCache.put(unitId, cachedList);
            }

            if (!cachedList.contains(campaignEx.getUniqueId())) {
                AdUrlDispatcher.sendUrls(context, campaignEx, campaignEx.getUnitId(), campaignEx.getTracking().getCachedUrls(), true, false);
                cachedList.add(campaignEx.getUniqueId());
            }
        }
    }
}
