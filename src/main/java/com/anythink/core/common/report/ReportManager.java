/*
 * Sends one ReportInfo per request through BulkRequest, using a context that init must supply
 * first. Until init has run, report drops every event without any error.
 */
package com.anythink.core.common.report;

import android.content.Context;

import com.anythink.core.common.model.ReportInfo;
import com.anythink.core.common.request.BulkRequest;
import com.anythink.core.common.request.RequestCallback;

import java.util.Collections;

/**
 * Sends the events that are not batched, one request each.
 */
public final class ReportManager {

    /**
     * Created eagerly when the class loads; the context arrives later through init.
     */
    private static final ReportManager instance = new ReportManager();
    private Context context;

    private ReportManager() {
    }

    public static ReportManager getInstance() {
        return instance;
    }

    /**
     * Must run before report; a later call replaces the stored context.
     */
    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void report(ReportInfo reportInfo) {
        if (context == null) {
            return;
        }
        // The report is sent as its JSON text in a one-element list, with type 0 and no callback.
        new BulkRequest(context, 0, Collections.singletonList(reportInfo.toJson().toString()))
                .load(0, (RequestCallback) null);
    }
}
