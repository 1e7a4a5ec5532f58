package com.anythink.core.common.report;

import android.text.TextUtils;

import com.anythink.core.api.AdError;
import com.anythink.core.cache.CacheManager;
import com.anythink.core.cache.ConfigCache;
import com.anythink.core.cache.PlacementConfig;
import com.anythink.core.cache.SettingsConfig;
import com.anythink.core.common.config.SdkInitManager;
import com.anythink.core.common.model.AdCandidate;
import com.anythink.core.common.model.AdInfo;
import com.anythink.core.common.model.AdInfo2;
import com.anythink.core.common.model.AdInfo3;
import com.anythink.core.common.model.AdRequestBuilder;
import com.anythink.core.common.model.AdTrackingInfo;
import com.anythink.core.common.model.NetworkInfo2;
import com.anythink.core.common.model.NetworkResultB;
import com.anythink.core.common.model.OfferInfo;
import com.anythink.core.common.model.ReportInfo;
import com.anythink.core.common.util.thread.TaskExecutor;
import com.app.resources.text.StringDecoder;

import java.util.Map;

import org.json.JSONArray;

public class ReportHelper {
    public static final int TYPE_NONE = 0;
    public static final int TYPE_REQUEST = 1;
    public static final int TYPE_SHOW = 1;
    public static final int TYPE_CLICK = 2;
    public static final int TYPE_CLOSE = 3;
    public static final int TYPE_REWARD = 4;

    public static void sendBaseEvent() {
        ReportInfo baseReportInfo = new ReportInfo();
        baseReportInfo.key = StringDecoder.resolve("");

        dispatchReport(baseReportInfo);
    }

    public static void sendTimingEvent(int loadStartTime, int adSourceId, int timeoutStatus, int limitStatus) {
        ReportInfo baseReportInfo = new ReportInfo();
        baseReportInfo.key = StringDecoder.resolve("");
        baseReportInfo.msg = String.valueOf(loadStartTime);
        baseReportInfo.msg1 = String.valueOf(adSourceId);
        baseReportInfo.msg2 = String.valueOf(timeoutStatus);
        baseReportInfo.msg3 = String.valueOf(limitStatus);
        dispatchReport(baseReportInfo);
    }

    public static void sendDurationEvent(int eventStatus, long timeStartTime, long timeEndTime, String eventBlock) {
        ReportInfo baseReportInfo = new ReportInfo();
        baseReportInfo.key = StringDecoder.resolve("");
        baseReportInfo.sessionKey = eventBlock;
        baseReportInfo.msg = String.valueOf(eventStatus);
        baseReportInfo.msg1 = String.valueOf(timeStartTime);
        baseReportInfo.msg2 = String.valueOf(timeEndTime);
        baseReportInfo.msg3 = String.valueOf(timeEndTime - timeStartTime);
        dispatchReport(baseReportInfo);
    }

    public static void sendDurationEventWithExtra(int eventStatus, long timeStartTime, long timeEndTime, String eventBlock, String extJSON) {

        ReportInfo baseReportInfo = new ReportInfo();
        baseReportInfo.key = StringDecoder.resolve("");
        baseReportInfo.sessionKey = eventBlock;
        baseReportInfo.msg = String.valueOf(eventStatus);
        baseReportInfo.msg1 = String.valueOf(timeEndTime - timeStartTime);
        baseReportInfo.msg2 = extJSON;

        dispatchReport(baseReportInfo);
    }

    public static void sendAdLoadEvent(AdCandidate candidate, AdRequestBuilder requestBuilder, long spendTime, boolean isSuccess) {
        ReportInfo baseReportInfo = new ReportInfo();
        baseReportInfo.key = StringDecoder.resolve("");

        PlacementConfig config = requestBuilder.strategy;

        baseReportInfo.requestId = requestBuilder.requestId;
        baseReportInfo.placementId = requestBuilder.placementId;

        baseReportInfo.format = String.valueOf(config != null ? config.getPageSize() : "");
        baseReportInfo.sortType = String.valueOf(config != null ? config.getSortType() : "");
        baseReportInfo.unitId = config != null ? config.getUnitId() : "";
        baseReportInfo.msg = String.valueOf(candidate.getNetworkFirmId());
        baseReportInfo.msg1 = candidate.getAdSourceId();
        baseReportInfo.msg2 = isSuccess ? StringDecoder.resolve("")
                : StringDecoder.resolve("");
        baseReportInfo.msg3 = String.valueOf(spendTime);
        dispatchReport(baseReportInfo);
    }

    public static void sendAdEvent(AdInfo adInfo) {
        try {
            ReportInfo baseReportInfo = new ReportInfo();
            baseReportInfo.key = StringDecoder.resolve("");
            baseReportInfo.requestId = adInfo.getRequestId();
            baseReportInfo.format = String.valueOf(adInfo.getFormat());
            baseReportInfo.sortType = String.valueOf(adInfo.getSortType());
            baseReportInfo.placementId = adInfo.getPlacementId();
            baseReportInfo.msg = String.valueOf(adInfo.getNetworkFirmId());
            baseReportInfo.msg1 = adInfo.getAdSourceId();
            baseReportInfo.msg2 = String.valueOf(adInfo.getLevel());
            baseReportInfo.msg3 = String.valueOf(adInfo.getStartTime());
            baseReportInfo.msg4 = String.valueOf(adInfo.getEndTime());
            baseReportInfo.placementModelId = adInfo.getPlacementModelId();
            dispatchReport(baseReportInfo);
        } catch (Throwable e) {
        }
    }

    public static void sendAdErrorEvent(AdInfo adInfo, int loadStep, AdError adError) {
        try {
            sendAdInfoEvent(adInfo.getRequestId(), adInfo.getPlacementId(), adInfo.getFormat(), adInfo.getImpressionId(),
                    adInfo.getNetworkFirmId(), adInfo.getAdSourceId(), adInfo.getPlacementModelId(),
                    -1, loadStep, adError, adInfo.getBidType(), adInfo.getPrice(), 0, adInfo.getSortType());
        } catch (Throwable e) {
        }
    }

    public static void sendAdErrorEventWithCost(AdInfo adInfo, int loadStep, AdError adError, long costTime) {
        try {

            sendAdInfoEvent(adInfo.getRequestId(), adInfo.getPlacementId(), adInfo.getFormat(), adInfo.getImpressionId(),
                    adInfo.getNetworkFirmId(), adInfo.getAdSourceId(), adInfo.getPlacementModelId(),
                    adInfo.getLevel(), loadStep, adError, adInfo.getBidType(), adInfo.getPrice(), costTime, adInfo.getSortType());
        } catch (Throwable e) {
        }
    }

    public static void sendAdRequestEvent(AdInfo adInfo, int loadStep, String adSource, String targetOfferId) {
        try {
            ReportInfo baseReportInfo = new ReportInfo();
            baseReportInfo.key = StringDecoder.resolve("");
            baseReportInfo.requestId = adInfo.getRequestId();
            baseReportInfo.placementId = adInfo.getPlacementId();
            baseReportInfo.format = String.valueOf(adInfo.getFormat());
            baseReportInfo.impressionId = String.valueOf(adInfo.getImpressionId());
            baseReportInfo.sortType = String.valueOf(adInfo.getSortType());
            baseReportInfo.msg = String.valueOf(loadStep);
            baseReportInfo.msg1 = adSource;
            baseReportInfo.msg4 = targetOfferId;
            baseReportInfo.msg5 = TextUtils.equals(targetOfferId, adInfo.getRequestId()) ?
                    StringDecoder.resolve("") : StringDecoder.resolve("");

            PlacementConfig strategyConfig = ConfigCache.getInstance(SdkInitManager.getInstance().getContext()).loadConfig(adInfo.getPlacementId());
            baseReportInfo.unitId = strategyConfig != null ? strategyConfig.getUnitId() : "";
            baseReportInfo.placementModelId = adInfo.getPlacementModelId();

            dispatchReport(baseReportInfo);
        } catch (Throwable e) {
        }
    }

    public static void sendAdFailEvent(AdInfo adInfo, AdError error) {
        try {
            ReportInfo baseReportInfo = new ReportInfo();
            baseReportInfo.key = StringDecoder.resolve("");
            baseReportInfo.requestId = adInfo.getRequestId();
            baseReportInfo.placementId = adInfo.getPlacementId();
            baseReportInfo.sortType = String.valueOf(adInfo.getSortType());
            baseReportInfo.format = String.valueOf(adInfo.getFormat());
            baseReportInfo.impressionId = String.valueOf(adInfo.getImpressionId());

            PlacementConfig strategyConfig = ConfigCache.getInstance(SdkInitManager.getInstance().getContext()).loadConfig(adInfo.getPlacementId());
            baseReportInfo.unitId = strategyConfig != null ? strategyConfig.getUnitId() : "";


            if (error != null) {
                baseReportInfo.msg = error.printStackTrace();
                baseReportInfo.msg1 = error.getCode();
            }
            baseReportInfo.placementModelId = adInfo.getPlacementModelId();

            dispatchReport(baseReportInfo);
        } catch (Throwable e) {
        }
    }

    public static void sendAdPlacementEvent(AdInfo adInfo, PlacementConfig config, String cause, String platformMsg) {
        try {
            ReportInfo baseReportInfo = new ReportInfo();
            baseReportInfo.key = StringDecoder.resolve("");
            baseReportInfo.requestId = adInfo.getRequestId();
            baseReportInfo.placementId = adInfo.getPlacementId();
            baseReportInfo.format = String.valueOf(adInfo.getFormat());
            baseReportInfo.impressionId = String.valueOf(adInfo.getImpressionId());
            baseReportInfo.sortType = String.valueOf(adInfo.getSortType());
            baseReportInfo.unitId = config != null ? config.getUnitId() : "";

            baseReportInfo.msg = String.valueOf(adInfo.getNetworkFirmId());
            baseReportInfo.msg1 = adInfo.getAdSourceId();
            baseReportInfo.msg2 = adInfo.getNetworkName();
            baseReportInfo.msg3 = adInfo.getNetworkVersion();
            baseReportInfo.msg4 = adInfo.extraMessage;
            baseReportInfo.msg5 = cause;
            baseReportInfo.msg6 = platformMsg;
            dispatchReport(baseReportInfo);
        } catch (Throwable e) {
        }
    }

    public static void sendAdPriceEvent(AdInfo adInfo, AdCandidate candidate, double timeWindow, String url) {
        ReportInfo baseReportInfo = new ReportInfo();
        baseReportInfo.key = StringDecoder.resolve("");
        baseReportInfo.requestId = adInfo.getRequestId();
        baseReportInfo.placementId = adInfo.getPlacementId();
        baseReportInfo.format = String.valueOf(adInfo.getFormat());
        baseReportInfo.sortType = String.valueOf(adInfo.getSortType());
        baseReportInfo.unitId = adInfo.getUnitId();
        baseReportInfo.msg = String.valueOf(candidate.getNetworkFirmId());
        baseReportInfo.msg1 = candidate.getAdSourceId();
        baseReportInfo.msg2 = String.valueOf(timeWindow);
        baseReportInfo.msg3 = url;
        dispatchReport(baseReportInfo);
    }

    public static void sendAdStatusEvent(AdInfo adInfo, String json) {
        try {
            ReportInfo baseReportInfo = new ReportInfo();
            baseReportInfo.key = StringDecoder.resolve("");
            baseReportInfo.requestId = adInfo.getRequestId();
            baseReportInfo.placementId = adInfo.getPlacementId();
            baseReportInfo.sortType = String.valueOf(adInfo.getSortType());
            baseReportInfo.format = String.valueOf(adInfo.getFormat());
            baseReportInfo.msg = String.valueOf(adInfo.getNetworkFirmId());
            baseReportInfo.msg1 = adInfo.getAdSourceId();
            baseReportInfo.msg2 = String.valueOf(adInfo.getLevel());
            baseReportInfo.msg3 = json;
            baseReportInfo.placementModelId = adInfo.getPlacementModelId();
            dispatchReport(baseReportInfo);
        } catch (Throwable e) {
        }
    }

    public static void sendAdShowEvent(AdInfo adInfo, boolean isSuccess) {
        ReportInfo baseReportInfo = new ReportInfo();
        baseReportInfo.key = StringDecoder.resolve("");
        baseReportInfo.requestId = adInfo.getRequestId();
        baseReportInfo.placementId = adInfo.getPlacementId();
        baseReportInfo.format = String.valueOf(adInfo.getFormat());
        baseReportInfo.impressionId = String.valueOf(adInfo.getImpressionId());
        baseReportInfo.sortType = String.valueOf(adInfo.getSortType());
        baseReportInfo.msg = String.valueOf(adInfo.getNetworkFirmId());
        baseReportInfo.msg1 = adInfo.getAdSourceId();
        baseReportInfo.msg2 = String.valueOf(adInfo.getSegmentId());
        baseReportInfo.msg3 = isSuccess ? StringDecoder.resolve("") : StringDecoder.resolve("");
        baseReportInfo.msg4 = String.valueOf(adInfo.requestMode);

        PlacementConfig strategyConfig = ConfigCache.getInstance(SdkInitManager.getInstance().getContext()).loadConfig(adInfo.getPlacementId());
        baseReportInfo.unitId = strategyConfig != null ? strategyConfig.getUnitId() : "";

        baseReportInfo.placementModelId = adInfo.getPlacementModelId();
        dispatchReport(baseReportInfo);
    }

    public static void sendAdAsyncEvent(final AdInfo adInfo, final boolean isSuccess, final int isRequested, final int readyResult,
                                        final String showResult, final int cacheResult, final String sortingResult,
                                        final String cancelReason, final String replaceResult,
                                        final boolean isSecond, final String autoReload) {
        try {
            TaskExecutor.getInstance().execute(new Runnable() {
                @Override
                public final void run() {
                    ReportInfo baseReportInfo = new ReportInfo();
                    baseReportInfo.key = StringDecoder.resolve("");
                    baseReportInfo.requestId = adInfo.getRequestId();
                    baseReportInfo.placementId = adInfo.getPlacementId();
                    baseReportInfo.format = String.valueOf(adInfo.getFormat());
                    baseReportInfo.impressionId = String.valueOf(adInfo.getImpressionId());
                    baseReportInfo.sortType = String.valueOf(adInfo.getSortType());

                    baseReportInfo.msg = isSuccess ? StringDecoder.resolve("") :
                            StringDecoder.resolve("");
                    baseReportInfo.msg1 = String.valueOf(isRequested);
                    baseReportInfo.msg2 = String.valueOf(readyResult);
                    baseReportInfo.msg3 = showResult;
                    baseReportInfo.msg4 = String.valueOf(cacheResult);

                    baseReportInfo.msg5 = sortingResult;
                    baseReportInfo.msg6 = cancelReason;

                    baseReportInfo.msg7 = replaceResult;
                    baseReportInfo.msg8 = TextUtils.equals(replaceResult, adInfo.getRequestId()) ?
                            StringDecoder.resolve("") : StringDecoder.resolve("");
                    baseReportInfo.msg9 = isSecond ? StringDecoder.resolve("") : StringDecoder.resolve("");
                    baseReportInfo.msg10 = autoReload;

                    PlacementConfig strategyConfig = ConfigCache.getInstance(SdkInitManager.getInstance().getContext()).loadConfig(adInfo.getPlacementId());
                    baseReportInfo.unitId = strategyConfig != null ? strategyConfig.getUnitId() : "";

                    baseReportInfo.placementModelId = adInfo.getPlacementModelId();

                    dispatchReport(baseReportInfo);
                }
            });
        } catch (Exception e) {
        }
    }

    public static void sendAdTimingEvent(AdInfo adInfo, boolean isSuccess, long isShownTime, long errorCodeStr, long errorCode) {
        try {
            ReportInfo baseReportInfo = new ReportInfo();
            baseReportInfo.key = StringDecoder.resolve("");
            baseReportInfo.requestId = adInfo.getRequestId();
            baseReportInfo.placementId = adInfo.getPlacementId();
            baseReportInfo.format = String.valueOf(adInfo.getFormat());
            baseReportInfo.impressionId = String.valueOf(adInfo.getImpressionId());
            baseReportInfo.sortType = String.valueOf(adInfo.getSortType());
            baseReportInfo.msg = adInfo.getPlacementModelId();

            baseReportInfo.msg1 = String.valueOf(isShownTime);
            baseReportInfo.msg2 = String.valueOf(errorCodeStr);
            baseReportInfo.msg3 = String.valueOf(errorCode);

            baseReportInfo.msg4 = String.valueOf(adInfo.getNetworkFirmId());
            baseReportInfo.msg5 = adInfo.getAdSourceId();
            baseReportInfo.msg6 = String.valueOf(adInfo.getSegmentId());
            baseReportInfo.msg7 = String.valueOf(adInfo.requestMode);

            baseReportInfo.msg8 = isSuccess ? StringDecoder.resolve("") : StringDecoder.resolve("");
            PlacementConfig strategyConfig = ConfigCache.getInstance(SdkInitManager.getInstance().getContext()).loadConfig(adInfo.getPlacementId());
            baseReportInfo.unitId = strategyConfig != null ? strategyConfig.getUnitId() : "";
            baseReportInfo.placementModelId = adInfo.getPlacementModelId();
            dispatchReport(baseReportInfo);
        } catch (Throwable e) {
        }
    }

    public static void dispatchReport(final ReportInfo reportInfo) {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public final void run() {
                if (TextUtils.isEmpty(reportInfo.sessionKey)) {
                    reportInfo.sessionKey = SdkInitManager.getInstance().getSessionKey();
                }
                if (!TextUtils.isEmpty(reportInfo.placementId)) {
                    reportInfo.token = SdkInitManager.getInstance().getToken(reportInfo.placementId);
                }
                reportInfo.timestamp = String.valueOf(System.currentTimeMillis());

                SettingsConfig settingsConfig = CacheManager.getInstance(SdkInitManager.getInstance().getContext()).loadEntry(SdkInitManager.getInstance().getAppId());
                if (settingsConfig != null) {

                    // values listed here are not reported at all
                    String reportPlacement = settingsConfig.getDeeplinkUrl();
                    if (!TextUtils.isEmpty(reportPlacement)) {
                        if (checkReportPlacement(reportInfo, reportPlacement)) {
                            return;
                        }
                    }
                    // matching events are dropped
                    Map<String, String> mPlacements = settingsConfig.getQueryParams();
                    if (mPlacements != null) {
                        boolean isPre = false;
                        if (TextUtils.isEmpty(reportInfo.placementModelId)) {
                            isPre = mPlacements.containsKey(reportInfo.key);
                        } else if (mPlacements.containsKey(reportInfo.key)) {
                            String platformGroupType = mPlacements.get(reportInfo.key);
                            if (!TextUtils.isEmpty(platformGroupType) && platformGroupType.contains(reportInfo.placementModelId)) {
                                isPre = true;
                            }
                        }
                        if (isPre) {
                            return;
                        }
                    }
                    // matching events are queued for batch upload
                    Map<String, String> headers = settingsConfig.getHeaders();
                    if (headers != null) {
                        boolean isBatchUpload = false;
                        if (TextUtils.isEmpty(reportInfo.placementModelId)) {
                            isBatchUpload = headers.containsKey(reportInfo.key);
                        } else if (headers.containsKey(reportInfo.key)) {
                            String platformGroupType = headers.get(reportInfo.key);
                            if (!TextUtils.isEmpty(platformGroupType) && platformGroupType.contains(reportInfo.placementModelId)) {
                                isBatchUpload = true;
                            }
                        }
                        if (isBatchUpload) {
                            ReportDispatcher.getInstance(SdkInitManager.getInstance().getContext()).add(reportInfo);
                            return;
                        }
                    }

                }

                ReportManager.getInstance().report(reportInfo);
            }
        });
    }


    public static void sendNetworkEvent(AdInfo3 adInfo, NetworkInfo2 networkInfo, String eventName, String status) {
        ReportInfo baseReportInfo = new ReportInfo();
        baseReportInfo.key = StringDecoder.resolve("");
        baseReportInfo.placementId = networkInfo.placementId;
        baseReportInfo.msg = String.valueOf(networkInfo.networkFirmId);
        baseReportInfo.msg1 = networkInfo.adSourceId;
        if (adInfo instanceof OfferInfo) {

            baseReportInfo.msg2 = StringDecoder.resolve("");
        } else if (adInfo instanceof AdInfo2) {

            baseReportInfo.msg2 = StringDecoder.resolve("");
        } else if (adInfo instanceof NetworkResultB) {

            baseReportInfo.msg2 = StringDecoder.resolve("");
        }
        baseReportInfo.msg3 = eventName;

        if (TextUtils.equals(StringDecoder.resolve(""), eventName)) {
            baseReportInfo.msg4 = status;
        }
        baseReportInfo.msg5 = adInfo.getOfferId();
        baseReportInfo.msg6 = adInfo.getCreativeId();
        baseReportInfo.msg7 = adInfo.getResourceType();
        baseReportInfo.msg8 = adInfo.getTitle();
        baseReportInfo.msg9 = adInfo.getDescription();
        baseReportInfo.msg10 = adInfo.getIconUrl();
        baseReportInfo.msg11 = adInfo.getImageUrl();
        baseReportInfo.msg12 = adInfo.getClickUrl();

        try {
            if (adInfo instanceof AdTrackingInfo) {
                StringBuilder urls = new StringBuilder();
                String downloadUrl = ((AdTrackingInfo) adInfo).getDownloadUrl();
                if (!TextUtils.isEmpty(downloadUrl)) {
                    JSONArray jsonArray = new JSONArray(downloadUrl);
                    int length = jsonArray.length();
                    for (int i = 0; i < length; i++) {
                        urls.append(jsonArray.optString(i)).append(StringDecoder.resolve(""));
                    }
                    if (urls.length() > 1) {
                        urls.deleteCharAt(urls.length() - 1);
                    }
                    baseReportInfo.msg13 = urls.toString();
                }
            }
        } catch (Throwable e) {
        }
        dispatchReport(baseReportInfo);
    }

    public static void sendStrategyEvent(String placementId, AdCandidate candidate, boolean isSuccess, long costTime) {
        ReportInfo baseReportInfo = new ReportInfo();
        baseReportInfo.key = StringDecoder.resolve("");
        baseReportInfo.placementId = placementId;
        baseReportInfo.msg = String.valueOf(candidate.getNetworkFirmId());
        baseReportInfo.msg1 = candidate.getAdSourceId();
        baseReportInfo.msg2 = String.valueOf(isSuccess ? 1 : 2);
        baseReportInfo.msg3 = String.valueOf(costTime);
        dispatchReport(baseReportInfo);
    }


    private static void sendAdInfoEvent(String sortKey, String placementId, int networkFirmId, int impressionId,
                                        int shownTime, String nwFirm, String adSourceId,
                                        int clickTime, int requestNum, AdError adError, int networkType, double scenarioId, long costTime,
                                        int replaceKey) {
        ReportInfo baseReportInfo = new ReportInfo();
        baseReportInfo.key = StringDecoder.resolve("");
        baseReportInfo.requestId = sortKey;
        baseReportInfo.placementId = placementId;
        baseReportInfo.format = String.valueOf(networkFirmId);
        baseReportInfo.impressionId = String.valueOf(impressionId);
        baseReportInfo.sortType = String.valueOf(replaceKey);
        baseReportInfo.msg = String.valueOf(shownTime);
        baseReportInfo.msg1 = nwFirm;
        baseReportInfo.msg2 = String.valueOf(clickTime);
        baseReportInfo.msg3 = String.valueOf(requestNum);

        baseReportInfo.msg4 = adError != null ? adError.getPlatformCode() : "";
        baseReportInfo.msg5 = adError != null ? adError.getPlatformMSG() : "";

        baseReportInfo.msg6 = String.valueOf(networkType);
        baseReportInfo.msg7 = String.valueOf(scenarioId);
        if (requestNum == 0) {
            baseReportInfo.msg8 = String.valueOf(costTime);
        }


        PlacementConfig strategyConfig = ConfigCache.getInstance(SdkInitManager.getInstance().getContext()).loadConfig(placementId);
        baseReportInfo.unitId = strategyConfig != null ? strategyConfig.getUnitId() : "";
        baseReportInfo.placementModelId = adSourceId;

        dispatchReport(baseReportInfo);
    }

    public static void sendRawEvent(String placementId, String nwFirm, int snapshotStatus, String screenType, String eventName, String adType, String snapshotType) {
        ReportInfo baseReportInfo = new ReportInfo();
        baseReportInfo.key = StringDecoder.resolve("");
        baseReportInfo.placementId = placementId;
        baseReportInfo.msg = nwFirm;
        baseReportInfo.msg1 = String.valueOf(snapshotStatus);
        baseReportInfo.msg2 = screenType;
        baseReportInfo.msg3 = eventName;
        baseReportInfo.msg4 = adType;
        baseReportInfo.msg5 = snapshotType;
        dispatchReport(baseReportInfo);
    }

    public static void sendSimpleEvent(String placementId, String nwFirm, String status, String result, String eventName, int adDuplicate) {
        ReportInfo baseReportInfo = new ReportInfo();
        baseReportInfo.key = StringDecoder.resolve("");
        baseReportInfo.placementId = placementId;
        baseReportInfo.msg = nwFirm;
        baseReportInfo.msg1 = status;
        baseReportInfo.msg2 = result;
        baseReportInfo.msg3 = eventName;
        baseReportInfo.msg4 = String.valueOf(adDuplicate);
        dispatchReport(baseReportInfo);
    }

    public static void sendFullEvent(String nwFirm, String adSourceId, String networkFirmId, String scenarioId, String placementId, String impressionId, String offerImpressionId) {
        ReportInfo baseReportInfo = new ReportInfo();
        baseReportInfo.key = StringDecoder.resolve("");
        baseReportInfo.placementId = placementId;
        baseReportInfo.msg = nwFirm;
        baseReportInfo.msg1 = adSourceId;
        baseReportInfo.msg2 = networkFirmId;
        baseReportInfo.msg3 = scenarioId;
        baseReportInfo.msg4 = impressionId;
        baseReportInfo.msg5 = offerImpressionId;
        baseReportInfo.placementId = placementId;
        dispatchReport(baseReportInfo);
    }


    public static void sendDetailEvent(String placementId, String nwFirm, String adSourceId, String networkFirmId, long scenarioId, String impressionId, long offerImpressionId, long placementId2, int offerImpressionId2, long placementModelId) {

        ReportInfo baseReportInfo = new ReportInfo();
        baseReportInfo.key = StringDecoder.resolve("");
        baseReportInfo.placementId = placementId;
        baseReportInfo.msg = nwFirm;
        baseReportInfo.msg1 = adSourceId;
        baseReportInfo.msg2 = networkFirmId;
        baseReportInfo.msg3 = String.valueOf(scenarioId);
        baseReportInfo.msg4 = impressionId;
        baseReportInfo.msg5 = String.valueOf(offerImpressionId);
        baseReportInfo.msg6 = String.valueOf(placementId2);

        baseReportInfo.msg7 = StringDecoder.resolve("").equals(networkFirmId) ?
                String.valueOf(placementModelId) : null;
        baseReportInfo.msg8 = String.valueOf(offerImpressionId2);

        dispatchReport(baseReportInfo);
    }

    public static void sendInfoEvent(String placementId, String nwFirm, String adSourceId, String networkFirmId) {
        ReportInfo baseReportInfo = new ReportInfo();
        baseReportInfo.key = StringDecoder.resolve("");
        baseReportInfo.placementId = placementId;
        baseReportInfo.msg = nwFirm;
        baseReportInfo.msg1 = adSourceId;
        baseReportInfo.msg2 = networkFirmId;
        dispatchReport(baseReportInfo);
    }

    public static void sendMessageEvent(String status, String result, String eventName) {
        ReportInfo baseReportInfo = new ReportInfo();
        baseReportInfo.key = StringDecoder.resolve("");
        baseReportInfo.sessionKey = eventName;
        baseReportInfo.msg = result;
        baseReportInfo.msg1 = status;
        dispatchReport(baseReportInfo);
    }

    public static void sendTimeEvent(String nwFirm, String placementId, long adSourceId, long requestEndTime, long costTime) {
        ReportInfo baseReportInfo = new ReportInfo();
        baseReportInfo.key = StringDecoder.resolve("");

        if (!TextUtils.isEmpty(placementId)) {
            baseReportInfo.placementId = placementId;
        }
        baseReportInfo.msg = nwFirm;
        baseReportInfo.msg1 = String.valueOf(adSourceId);
        baseReportInfo.msg2 = String.valueOf(requestEndTime);
        baseReportInfo.msg3 = String.valueOf(costTime);

        dispatchReport(baseReportInfo);
    }

    public static void sendPlacementEvent(String sortKey, String placementId, PlacementConfig config, String networkType) {
        ReportInfo baseReportInfo = new ReportInfo();
        baseReportInfo.key = StringDecoder.resolve("");
        baseReportInfo.requestId = sortKey;
        baseReportInfo.placementId = placementId;
        baseReportInfo.format = String.valueOf(config.getPageSize());
        baseReportInfo.sortType = String.valueOf(config.getSortType());
        baseReportInfo.unitId = config.getUnitId();
        baseReportInfo.msg7 = String.valueOf(networkType);
        dispatchReport(baseReportInfo);
    }

    public static void sendFlowEvent(String sortKey, String placementId, String nwFirm, int flowType, String errorCode, long timestamp, long flowCode) {
        ReportInfo baseReportInfo = new ReportInfo();
        baseReportInfo.key = StringDecoder.resolve("");
        baseReportInfo.requestId = sortKey;
        baseReportInfo.msg = placementId;
        baseReportInfo.msg1 = nwFirm;
        baseReportInfo.msg2 = String.valueOf(flowType);

        if (flowType == 3) {
            baseReportInfo.msg3 = errorCode;
        } else if (flowType == 2) {

            baseReportInfo.msg4 = String.valueOf(timestamp);
            baseReportInfo.msg5 = String.valueOf(flowCode / 1024F);
        }
        dispatchReport(baseReportInfo);
    }

    /** Reports the download of an offer's main image: its URL, its status, its size and how long it took. */
    public static void reportResourceDownload(String placementId, String requestId, String url, String status, long downloadTag,
                                              String errorMsg, long requestTime, long contentLength, int format, long costTime) {
        ReportInfo reportInfo = new ReportInfo();
        reportInfo.key = StringDecoder.resolve("");
        reportInfo.placementId = placementId;
        reportInfo.requestId = requestId;
        reportInfo.format = String.valueOf(format);
        reportInfo.msg = url;
        reportInfo.msg1 = status;
        reportInfo.msg2 = String.valueOf(downloadTag);
        reportInfo.msg3 = errorMsg;
        reportInfo.msg4 = String.valueOf(requestTime);
        reportInfo.msg5 = String.valueOf(contentLength);
        reportInfo.msg6 = String.valueOf(costTime);
        dispatchReport(reportInfo);
    }

    public static boolean checkReportPlacement(ReportInfo reportInfo, String reportPlacement) {
        return matchReportPlacement(reportInfo, reportPlacement);
    }

    public static void sendAdDenyEvent(AdInfo adInfo, AdError error) {
        ReportInfo baseReportInfo = new ReportInfo();
        baseReportInfo.key = StringDecoder.resolve("");
        baseReportInfo.requestId = adInfo.getRequestId();
        baseReportInfo.placementId = adInfo.getPlacementId();
        baseReportInfo.format = String.valueOf(adInfo.getFormat());
        baseReportInfo.impressionId = String.valueOf(adInfo.getImpressionId());
        baseReportInfo.sortType = String.valueOf(adInfo.getSortType());
        baseReportInfo.msg = String.valueOf(adInfo.getNetworkFirmId());
        baseReportInfo.msg1 = adInfo.getAdSourceId();
        baseReportInfo.msg2 = String.valueOf(adInfo.getSegmentId());
        baseReportInfo.msg3 = error.getCode();
        baseReportInfo.msg4 = error.getPlatformCode();
        baseReportInfo.msg5 = error.getPlatformMSG();

        PlacementConfig strategyConfig = ConfigCache.getInstance(SdkInitManager.getInstance().getContext()).loadConfig(adInfo.getPlacementId());
        baseReportInfo.unitId = strategyConfig != null ? strategyConfig.getUnitId() : "";

        baseReportInfo.placementModelId = adInfo.getPlacementModelId();
        dispatchReport(baseReportInfo);
    }

    /**
     * Returns true when the value carried by this event (chosen by its key) is listed
     * in the given JSON array.
     */
    private static boolean matchReportPlacement(ReportInfo reportInfo, String reportPlacement) {
        boolean hideNetworkType = false;
        String eventKey = reportInfo.key;
        int keyIndex;
        switch (eventKey.hashCode()) {
            case 1958138321:
                if (eventKey.equals(StringDecoder.resolve(""))) {
                    keyIndex = 0;
                    break;
                }
                keyIndex = -1;
                break;
            case 1958138324:
                if (eventKey.equals(StringDecoder.resolve(""))) {
                    keyIndex = 1;
                    break;
                }
                keyIndex = -1;
                break;
            case 1958138326:
                if (eventKey.equals(StringDecoder.resolve(""))) {
                    keyIndex = 2;
                    break;
                }
                keyIndex = -1;
                break;
            case 1958138329:
                if (eventKey.equals(StringDecoder.resolve(""))) {
                    keyIndex = 3;
                    break;
                }
                keyIndex = -1;
                break;
            case 1958138351:
                if (eventKey.equals(StringDecoder.resolve(""))) {
                    keyIndex = 4;
                    break;
                }
                keyIndex = -1;
                break;
            case 1958138354:
                if (eventKey.equals(StringDecoder.resolve(""))) {
                    keyIndex = 6;
                    break;
                }
                keyIndex = -1;
                break;
            case 1958138357:
                if (eventKey.equals(StringDecoder.resolve(""))) {
                    keyIndex = 5;
                    break;
                }
                keyIndex = -1;
                break;
            default:
                keyIndex = -1;
                break;
        }

        String typeStr;
        switch (keyIndex) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                typeStr = reportInfo.msg;
                break;
            case 6:
                typeStr = reportInfo.msg4;
                break;
            default:
                typeStr = null;
                break;
        }

        if (!TextUtils.isEmpty(typeStr)) {
            try {
                JSONArray jsonArray = new JSONArray(reportPlacement);
                int length = jsonArray.length();
                for (int i = 0; i < length; i++) {
                    String str = jsonArray.optString(i);
                    if (TextUtils.equals(typeStr, str)) {
                        hideNetworkType = true;
                        break;
                    }
                }
            } catch (Throwable e) {
            }
        }

        return hideNetworkType;
    }
}
