/*
 * Builds and fills the AdInfo tracking record that travels with an ad load. createTrackingInfo
 * starts a record from the request and copies placement-level fields through copyUnitGroupFields.
 * fillAdapterTracking then adds a candidate's fields through fillTrackingFromOffer and hands the
 * same mutated object to the adapter. FrequencyCapper data feeds fillTrackingFromOffer, per
 * placement and unit, and updateTrackingCounts, which totals the records for a format. The class
 * keeps no state of its own and writes only into the AdInfo it is given.
 */
package com.anythink.core.common.util;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.api.ATBaseAdAdapter;
import com.anythink.core.cache.ConfigCache;
import com.anythink.core.cache.PlacementConfig;
import com.anythink.core.capping.FrequencyCapper;
import com.anythink.core.common.config.SdkInitManager;
import com.anythink.core.common.model.AdCandidate;
import com.anythink.core.common.model.AdInfo;
import com.anythink.core.common.model.AdInfo3;
import com.anythink.core.common.model.BidResponse;
import com.anythink.core.common.model.DailyRecord;
import com.app.resources.strings.StringDecoder;

import java.util.Map;

import org.json.JSONObject;

public final class TrackingInfoHelper {

    /**
     * 将广告候选信息填充到适配器（ATBaseAdAdapter）中。
     *
     * @param adapter        ATBaseAdAdapter 对象，用于获取相关信息。
     * @param offer          原始广告信息。
     * @param candidate      广告候选信息。
     * @return 填充信息后的 AdInfo 对象。
     */
    public static AdInfo fillAdapterTracking(ATBaseAdAdapter adapter, AdInfo offer, AdCandidate candidate, int waterfallCount) {
        // Runs first, so the candidate's fields are on offer before the adapter receives it below.
        fillTrackingFromOffer(offer, candidate, waterfallCount);

        adapter.setUnitGroupInfo(candidate);

        // Refresh is on only when network type 2 equals 1.
        adapter.setRefresh(offer.getNetworkType2() == 1);

        // The adapter's SDK version call is guarded, so a throwing adapter leaves title unchanged
        // instead of aborting the fill.
        try {
            offer.title = adapter.getNetworkSDKVersion();
        } catch (Throwable e) {

        }

        // The candidate's network name wins; the adapter's name is used only when the candidate's
        // is null or empty.
        offer.setNetworkName(TextUtils.isEmpty(candidate.getNetworkName()) ? adapter.getNetworkName() : candidate.getNetworkName());

        // The session id field holds the adapter's fully qualified class name.
        offer.setSessionId(adapter.getClass()
                .getName());

        // Handed over last, so the adapter gets the fully filled record; the returned object is
        // this same offer instance.
        adapter.setTrackingInfo(offer);

        return offer;
    }

    /**
     * 创建一个包含广告信息的 AdInfo 对象。
     *
     * @param placementConfig 版位配置。
     * @return AdInfo 对象，包含广告信息。
     */
    public static AdInfo createTrackingInfo(String serverPayload, String placementId, String creativeId, PlacementConfig placementConfig,
                                            String impressionId, int adFormat, boolean isBiddingNet, int retryCount) {
        AdInfo offer = new AdInfo();
        offer.setPlacementId(placementId);
        offer.setServerPayload(serverPayload);
        offer.setExtra(creativeId);
        offer.setResourceUrl(impressionId);
        offer.setPriority(adFormat);
        // A bidding network is marked with network type 1; any other network is marked 0.
        offer.setNetworkType(isBiddingNet ? 1 : 0);
        offer.clickCount = 0;
        offer.impressionCount = 2;
        offer.errorCount = 0;

        // Placement fields are copied before load status and tag are set; a null placementConfig
        // skips the copy and leaves those fields at their defaults.
        copyUnitGroupFields(offer, placementConfig);
        offer.setLoadStatus(1);
        // The tag records SdkInitManager's status at creation time.
        offer.setTag(SdkInitManager.getInstance()
                .getStatus());
        offer.setReloadCount(retryCount);
        return offer;
    }

    /**
     * 根据频次记录更新统计计数，并将耗时记录到日志中。
     *
     * @param context  上下文。
     * @param adInfo 广告信息。
     */
    public static void updateTrackingCounts(Context context, AdInfo adInfo) {
        long currentTimeMillis = System.currentTimeMillis();
        Map<String, DailyRecord> records = FrequencyCapper.getInstance(context)
                .getRecords(Integer.parseInt(adInfo.getFormatId()));
        int clicksTotal = 0;
        int downloadsTotal = 0;
        DailyRecord record = null;

        // Totals run over every placement recorded for this format, then the entry for this
        // placement is picked out.
        if (records != null) {
            for (DailyRecord stat : records.values()) {
                clicksTotal += stat.impressCount;
                downloadsTotal += stat.requestCount;
            }
            record = records.get(adInfo.getPlacementId());
        }

        // Each value is a count plus one. Example: records with impressCount 3 and 5 and
        // requestCount 4 and 6, with this placement being the first, give ClickX 9, ClickY 11,
        // DownX 4 and DownY 5. With no records, all four are 1.
        adInfo.setClickX(clicksTotal + 1);
        adInfo.setClickY(downloadsTotal + 1);

        adInfo.setDownX((record != null ? record.impressCount : 0) + 1);
        adInfo.setDownY((record != null ? record.requestCount : 0) + 1);

        // Logs the milliseconds spent in this method.
        Logger2.b(StringDecoder.resolve( ""),
                StringDecoder.resolve( "") + (System.currentTimeMillis() - currentTimeMillis));
    }

    /**
     * 将广告信息填充到已有的 AdInfo 对象中。
     *
     * @param offer          原始广告信息。
     * @param candidate      广告候选信息。
     */
    public static void fillTrackingFromOffer(AdInfo offer, AdCandidate candidate, int waterfallCount) {
        // Record for this placement and unit; when there is none, both counters set below are 0.
        DailyRecord.Record record = FrequencyCapper.getInstance(SdkInitManager.getInstance()
                        .getContext())
                .getRecord(offer.getPlacementId(), candidate.getUnitId());

        offer.setCacheTime(candidate.getCacheTime());
        offer.setAdType(candidate.getAdType());
        offer.setAdId2(candidate.getUnitId());
        offer.setDailyCap(candidate.getDailyCap());
        offer.setHourlyCap(candidate.getHourlyCap());
        offer.setPacing(candidate.getPacing());
        // The waterfall count passed in becomes the sort value.
        offer.setSort(waterfallCount);
        offer.setBundle(candidate.getContent());
        // retryCount takes the record's impressCount and closeDelay takes its requestCount.
        offer.setRetryCount(record != null ? record.impressCount : 0);
        offer.setCloseDelay(record != null ? record.requestCount : 0);

        double rewardAmount;
        // Score and reward amount come from the candidate only when scoring is enabled on it;
        // otherwise both are 0.0.
        if (candidate.isScoreEnabled()) {
            offer.setScore(candidate.getScore());
            rewardAmount = candidate.getRewardAmount();
        } else {
            rewardAmount = 0.0;
            offer.setScore(0.0);
        }
        offer.setRewardAmount(rewardAmount);

        offer.setShowInterval(candidate.getShowInterval());
        offer.setBidType(candidate.getBidType());
        offer.sourceType = candidate.getSourceType();
        offer.sourceLevel = candidate.getSourceLevel();
        offer.sourceWeight = candidate.getSourceWeight();
        offer.setAutoRefresh(candidate.getAutoRefresh());
        offer.setRefreshInterval(candidate.getRefreshInterval());
        offer.setPriceType(candidate.getPriceType());

        // For ad type 35, the content is JSON whose decoded field gives a network app id. When the
        // placement config has a network entry for that id, the id and the entry's network key are
        // stored as extra data.
        if (35 == candidate.getAdType()) {
            // Bad JSON, a missing config or a missing entry leaves the extra data unchanged.
            try {
                String appId = new JSONObject(candidate.getContent()).optString(StringDecoder.resolve( ""));
                PlacementConfig pConfig = ConfigCache.getInstance(SdkInitManager.getInstance()
                        .getContext())
                        .loadConfig(offer.getPlacementId());

                if (pConfig != null) {
                    AdInfo3 offerToNetwork = pConfig.getNetworkConfig(appId);

                    if (offerToNetwork != null) {
                        JSONObject extraDataObject = new JSONObject();
                        extraDataObject.put(StringDecoder.resolve( ""), appId);
                        extraDataObject.put(StringDecoder.resolve( ""), offerToNetwork.getNetworkKey());
                        offer.setExtraData(extraDataObject.toString());
                    }
                }
            } catch (Throwable ignore) {
            }
        }

        BidResponse bidResponse = candidate.getBidResponse();
        // The fill id is the bid response's click URL, or an empty string when the candidate has
        // no bid response.
        offer.setFillId(bidResponse != null ? bidResponse.clickUrl : "");
    }

    /**
     * 将版位配置中的字段复制到广告信息对象中。
     *
     * @param target          要填充的广告信息对象。
     * @param placementConfig 提供数据的版位信息。
     */
    public static void copyUnitGroupFields(AdInfo target, PlacementConfig placementConfig) {
        // If either argument is null, nothing is copied.
        if (target == null || placementConfig == null) {
            return;
        }

        // The media id is one of two decoded strings, chosen by whether loadRetry equals a decoded
        // integer; the same loadRetry is also stored as text below.
        target.setMediaId(placementConfig.getLoadRetry() == Integer.parseInt(StringDecoder.resolve( "")) ?
                StringDecoder.resolve( "") : StringDecoder.resolve( ""));
        target.setSortType(placementConfig.getSortType());
        target.setGroupId(placementConfig.getUnitId());
        target.setFormat(placementConfig.getPageSize());
        target.setLoadRetryValue(String.valueOf(placementConfig.getLoadRetry()));

        target.setCreativeUrl(placementConfig.getAppSecret());
        target.setAdTitle(placementConfig.getAppKey());
        target.setBidPrice(placementConfig.getRatio());
        target.setCurrency(placementConfig.getCurrency());

        target.setRewardInfoMap(placementConfig.getRewardInfos());
        target.setRewardInfo(placementConfig.getRewardInfo());
        target.setExtraMap(placementConfig.getExtraParams());

        // The placement's load and show timeouts become the load and ready times.
        target.setLoadTime(placementConfig.getLoadTimeout());
        target.setReadyTime(placementConfig.getShowTimeout());
    }
}
