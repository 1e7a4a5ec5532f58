/*
 * Reports the timing and outcome of one ad network load to the server on a background task.
 * report() drops adapters whose server report type is not 1, settles the end time, and reads the
 * placement config. BidParser then turns the JSON from buildReport into request content. Empty
 * content is logged as a placement event with the parser's error; otherwise a NetworkRequest posts
 * it. Every exception inside the task is swallowed, so any failure sends nothing.
 */
package com.anythink.core.common.network;

import android.os.SystemClock;
import android.text.TextUtils;

import com.anythink.core.api.ATBaseAdAdapter;
import com.anythink.core.cache.ConfigCache;
import com.anythink.core.cache.PlacementConfig;
import com.anythink.core.common.config.ReportBuilder;
import com.anythink.core.common.config.SdkInitManager;
import com.anythink.core.common.model.AdInfo;
import com.anythink.core.common.report.ReportHelper;
import com.anythink.core.common.request.RequestCallback;
import com.anythink.core.common.tracker.Reporter;
import com.anythink.core.common.util.task.TaskExecutor;
import com.app.resources.strings.StringDecoder;

import java.util.Map;

import org.json.JSONObject;

/**
 * 用于处理请求Network的埋点日志信息
 */
public final class LoadReporter implements Reporter {
    @Override
    public final void report(final long startTime, final long endTime, final ATBaseAdAdapter adapter, final AdInfo adInfo) {

        // The config lookup and networking run on TaskExecutor rather than on the caller's thread.
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public final void run() {
                try {
                    // Only a server report type of exactly 1 is reported; any other value ends the
                    // task silently.
                    if (adapter.getUnitGroupInfo().getServerReportType() != 1) {
                        return;
                    }

                    // The end time is now, unless endTime is nonzero and not later than now:
                    // endTime 5000 with now 7000 gives 5000, while endTime 9000 or 0 gives 7000.
                    // startTime needs the same elapsed-realtime base for the duration to mean
                    // anything.
                    long time = SystemClock.elapsedRealtime();
                    if (endTime != 0L && time >= endTime) {
                        time = endTime;
                    }
                    String placemreantid = adInfo.getPlacementId();
                    PlacementConfig placementConfig = ConfigCache.getInstance(SdkInitManager.getInstance().getContext()).loadConfig(placemreantid);
                    // The per-ad-type config string must be valid JSON; a malformed one throws,
                    // and the catch swallows it.
                    String config = BidParser.resolveConfig(placementConfig.getAdType());

                    JSONObject json = new JSONObject(config);
                    // The API version read here becomes the NetworkRequest type, and the template
                    // string read next is filled with the report by buildRequest.
                    int apiVersion = json.optInt(StringDecoder.resolve(""));
                    ParseResult result = BidParser.buildRequest(json.optString(StringDecoder.resolve("")), buildReport(startTime, time, adInfo, adapter));
                    // Empty content means no request could be built, so the parser's error is
                    // logged with an empty code instead.
                    if (TextUtils.isEmpty(result.getContent())) {
                        ReportHelper.sendAdPlacementEvent(adInfo, placementConfig, "", result.getError());
                    } else {
                        // No callback is passed; NetworkRequest handles its own retry and failure
                        // reporting.
                        new NetworkRequest(SdkInitManager.getInstance().getContext(), apiVersion, result.getContent(), adInfo, placementConfig).load(0, (RequestCallback) null);
                    }
                } catch (Throwable tr) {
                }
            }
        });
    }

    /**
     * 拼装要上报的内容
     */
    public static String buildReport(long networkRequestStartTime, long networkRequestEndTime, AdInfo adInfo, ATBaseAdAdapter adapter) {
        return buildReportJson(networkRequestStartTime, networkRequestEndTime, adInfo, adapter);
    }

    private static String buildReportJson(long networkRequestStartTime, long networkRequestEndTime, AdInfo adInfo, ATBaseAdAdapter adapter) {
        // infoJson stays empty when the adapter has no map or conversion throws, so the report is
        // still built.
        String infoJson = "";
        try {
            Map<String, Object> infoMap = adapter.getNetworkInfoMap();
            if (infoMap != null) {
                infoJson = (new JSONObject(infoMap)).toString();
            }
        } catch (Throwable throwable) {

        }

        try {
            JSONObject reqObj = new JSONObject();
            reqObj.put(StringDecoder.resolve(""), adInfo.getPlacementId());
            reqObj.put(StringDecoder.resolve(""), adInfo.getAdSourceId());
            reqObj.put(StringDecoder.resolve(""), adInfo.getErrorCode());
            reqObj.put(StringDecoder.resolve(""), adInfo.getErrorMsg());
            reqObj.put(StringDecoder.resolve(""), adInfo.getRequestId());
            reqObj.put(StringDecoder.resolve(""), adInfo.tag);
            reqObj.put(StringDecoder.resolve(""), networkRequestStartTime);
            reqObj.put(StringDecoder.resolve(""), networkRequestEndTime);
            // The duration is end minus start: a start of 1000 and an end of 1350 give 350.
            reqObj.put(StringDecoder.resolve(""), networkRequestEndTime - networkRequestStartTime);
            reqObj.put(StringDecoder.resolve(""), adInfo.getNetworkFirmId());
            reqObj.put(StringDecoder.resolve(""), infoJson);
            reqObj.put(StringDecoder.resolve(""), adapter.getUserId());
            reqObj.put(StringDecoder.resolve(""), adapter.getUserCustomData());
            // This is wall-clock time at build, separate from the elapsed-realtime timings above.
            reqObj.put(StringDecoder.resolve(""), System.currentTimeMillis());
            // The network header is stored as JSON text inside the report, not as a nested object.
            reqObj.put(StringDecoder.resolve(""), ReportBuilder.buildNetworkHeader(adInfo, adapter).toString());
            return reqObj.toString();
        } catch (Throwable e) {
            // Any failure, such as a throwing getter, yields an empty string, which report() still
            // passes to buildRequest.
            return "";
        }
    }
}
