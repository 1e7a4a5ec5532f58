package com.anythink.core.common;

import android.content.Context;

import com.anythink.core.common.config.SdkInitManager;
import com.anythink.core.common.model.RequestRecord;
import com.anythink.core.common.report.upload.EventRequest;
import com.anythink.core.common.request.ConfigRequest;
import com.anythink.core.common.request.RequestCallback;
import com.anythink.core.api.AdError;
import com.anythink.core.common.util.PrefUtil;
import com.app.resources.StringResolver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the uploads that failed (tracking info, TCP events) in the preferences and sends them again later.
 */
public final class ReportManager {

    static final String PREFS = "anythink_failed_requests";
    static final String KEY_RECORDS = StringResolver.resolve("");
    private static final ReportManager instance = new ReportManager();

    private ReportManager() {
    }

    public static ReportManager getInstance() {
        return instance;
    }

    /** Keeps a failed request: its method (1 HTTP POST, 2 HTTP GET, 3 TCP event upload), URL, headers and body. */
    public synchronized void report(int method, String url, String headers, String body) {
        Context context = SdkInitManager.getInstance().getContext();
        if (context == null) {
            return;
        }
        try {
            JSONArray records = new JSONArray(PrefUtil.getString(context, PREFS, KEY_RECORDS, "[]"));
            JSONObject record = new JSONObject();
            record.put(StringResolver.resolve(""), method);
            record.put(StringResolver.resolve(""), url);
            record.put(StringResolver.resolve(""), headers);
            record.put(StringResolver.resolve(""), body);
            records.put(record);
            PrefUtil.putString(context, PREFS, KEY_RECORDS, records.toString());
        } catch (Exception e) {
            // a broken store is started again
            PrefUtil.remove(context, PREFS, KEY_RECORDS);
        }
    }

    /** Sends every kept request once more and forgets them; one that fails again is kept anew by its sender. */
    public void replay(Context context) {
        List<RequestRecord> records = new ArrayList<>();
        synchronized (this) {
            try {
                JSONArray array = new JSONArray(PrefUtil.getString(context, PREFS, KEY_RECORDS, "[]"));
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    records.add(new RequestRecord(item.optInt(StringResolver.resolve("")), item.optString(StringResolver.resolve("")),
                            item.optString(StringResolver.resolve("")), item.optString(StringResolver.resolve(""))));
                }
            } catch (Exception e) {
                // nothing readable is kept
            }
            PrefUtil.remove(context, PREFS, KEY_RECORDS);
        }
        for (final RequestRecord record : records) {
            if (record.method == 3) {
                new EventRequest(record.body).sendAsync(null);
            } else {
                new ConfigRequest(record).load(0, new RequestCallback() {
                    @Override
                    public void onLoadStart(int requestType) {
                    }

                    @Override
                    public void onLoadFinish(int requestType, Object response) {
                    }

                    @Override
                    public void onLoadError(int requestType, String message, AdError error) {
                        report(record.method, record.url, record.headers, record.body);
                    }

                    @Override
                    public void onLoadCanceled(int requestType) {
                    }
                });
            }
        }
    }
}
