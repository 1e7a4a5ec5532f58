package com.anythink.core.bidding;

import com.anythink.core.api.ATBaseAdAdapter;
import com.anythink.core.api.ATBidRequestInfo;
import com.anythink.core.common.config.SdkInitManager;
import com.anythink.core.common.model.AdCandidate;
import com.anythink.core.common.model.AdRequestBuilder;
import com.anythink.core.common.util.AdapterFactory;
import com.anythink.core.common.util.task.TaskExecutor;
import com.app.resources.StringResolver;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdapterBidRequest extends BidTask {

    public Map<String, Object> extras;

    /**
     * 构造方法
     */
    public AdapterBidRequest(AdRequestBuilder requestBuilder, List<AdCandidate> adList, BidTaskCallback callback) {
        super(requestBuilder, adList, callback);
        extras = requestBuilder.extras;
        if (extras != null) {
            if (this.requestBuilder != null) {
                String pid = this.requestBuilder.placementId;
                extras.put(StringResolver.resolve(""), pid);
            }
        }
    }

    /**
     * 开始加载Bidding请求
     */
    @Override
    public final void startBidding() {
        for (AdCandidate candidate : ads) {
            ATBaseAdAdapter adapter = AdapterFactory.createAdapter(candidate);
            if (adapter == null) {
                if (callback != null) {
                    callback.onFailed(StringResolver.resolve(""), candidate);
                }
                continue;
            }
            TaskExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    requestBidInfo(adapter, candidate);
                }
            });
        }
    }

    /**
     * 请求 Bidding 信息
     */
    private void requestBidInfo(ATBaseAdAdapter adapter, final AdCandidate candidate) {
        try {
            Map<String, Object> serverInfo = requestBuilder.strategy.getServerInfo(requestBuilder.placementId, requestBuilder.requestId, candidate);
            adapter.getBidRequestInfo(requestBuilder.context, serverInfo, extras, new ATBidRequestInfoCallback() {
                @Override
                public void onBidRequestStart(String msg) {
                }

                @Override
                public void onBidRequestSuccess(ATBidRequestInfo bidRequestInfo) {
                    postBidInfoFor(candidate, bidRequestInfo);
                }

                @Override
                public void onBidRequestFailed(String msg) {
                    if (callback != null) {
                        callback.onFailed(msg, candidate);
                    }
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onFailed(e.getMessage(), candidate);
            }
        }
    }

    /**
     * 生成bidding请求参数并回调
     */
    private void postBidInfoFor(AdCandidate candidate, ATBidRequestInfo bidInfo) {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (bidInfo != null) {
                        JSONObject jsonObject = bidInfo.toRequestJSONObject();
                        if (jsonObject != null) {
                            int adType = requestBuilder.adType;
                            ATBidRequestInfo.fillBaseCommonParams(jsonObject, String.valueOf(adType), candidate.getUnitId(), candidate.getNetworkFirmId());
                            if (candidate.getNetworkFirmId() == 66) {
                                try {
                                    jsonObject.put(StringResolver.resolve(""), candidate.getUnitId());
                                    JSONArray jsonArray = SdkInitManager.getInstance().getExtraListJson();
                                    jsonObject.put(StringResolver.resolve(""), jsonArray);
                                } catch (Throwable e) {
                                    e.printStackTrace();
                                }
                            }
                            if (callback != null) {
                                callback.onBidInfoReady(candidate, jsonObject);
                            }
                            return;
                        }
                    }
                    if (callback != null) {
                        callback.onFailed(StringResolver.resolve(""), candidate);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    if (callback != null) {
                        callback.onFailed(e.getMessage(), candidate);
                    }
                }
            }
        });
    }

    private static void putExtra(Map<String, Object> target, String pid) {
        target.put(StringResolver.resolve(""), pid);
    }

}
