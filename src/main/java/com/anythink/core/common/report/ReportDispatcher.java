/*
 * Collects reports that ReportHelper.dispatchReport routes to batching and uploads them as a group
 * on a TaskExecutor thread. One shared instance holds the queue it inherits from BatchQueue.
 * upload turns each queued ReportInfo into its JSON text, then reads the app's SettingsConfig to
 * pick a transport. A fill strategy of 1 sends a BatchUploadRequest with the settings' bid token
 * as header 1. Any other strategy value sends a BulkRequest with that value, and missing settings
 * send one with 0. Neither path passes a callback, so results are not observed here.
 */
package com.anythink.core.common.report;

import android.content.Context;

import com.anythink.core.cache.CacheManager;
import com.anythink.core.cache.SettingsConfig;
import com.anythink.core.common.BatchQueue;
import com.anythink.core.common.config.SdkInitManager;
import com.anythink.core.common.model.ReportInfo;
import com.anythink.core.common.request.BulkRequest;
import com.anythink.core.common.request.RequestCallback;
import com.anythink.core.common.report.upload.BaseRequest;
import com.anythink.core.common.report.upload.BatchUploadRequest;
import com.anythink.core.common.util.thread.TaskExecutor;

import java.util.ArrayList;
import java.util.List;

public final class ReportDispatcher extends BatchQueue<ReportInfo> {
    private static ReportDispatcher instance;

    private ReportDispatcher(Context context) {
        super(context);
    }

    /**
     * Synchronized so that two threads making the first call still get one instance. Only the
     * first caller's context reaches the super constructor; contexts passed on later calls are
     * ignored.
     */
    public synchronized static ReportDispatcher getInstance(Context context) {
        if (instance == null) {
            instance = new ReportDispatcher(context);
        }
        return instance;
    }

    @Override
    public final void upload(final List<ReportInfo> data) {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public final void run() {
                List<String> list = new ArrayList<String>();
                for (ReportInfo reportInfo : data) {
                    list.add(reportInfo.toJson().toString());
                }
                SettingsConfig settingsConfig = CacheManager.getInstance(SdkInitManager.getInstance().getContext()).loadEntry(SdkInitManager.getInstance().getAppId());
                if (settingsConfig != null) {


                    final int serverType = settingsConfig.getFillStrategy();

                    if (serverType != 1) {
                        new BulkRequest(context, serverType, list).load(0, (RequestCallback) null);
                    } else {
                        BaseRequest request = new BatchUploadRequest(list);
                        request.setHeader(1, settingsConfig.getBidToken());
                        request.sendAsync(null);
                    }
                } else {
                    new BulkRequest(context, 0, list).load(0, (RequestCallback) null);
                }
            }
        });
    }
}
