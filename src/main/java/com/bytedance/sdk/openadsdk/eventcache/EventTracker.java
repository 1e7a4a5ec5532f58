package com.bytedance.sdk.openadsdk.eventcache;

import android.text.TextUtils;

import com.app.resources.StringResolver;
import com.bytedance.sdk.openadsdk.cache.Event;
import com.bytedance.sdk.openadsdk.core.SdkManager;
import com.bytedance.sdk.openadsdk.core.report.ReportState;
import com.bytedance.sdk.openadsdk.report.model.AdEvent;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class EventTracker implements EventTrackerApi {

    private final List<EventRecord> events = Collections
            .synchronizedList(new LinkedList<EventRecord>());

    private final ExecutorService executor = Executors
            .newSingleThreadExecutor();

    private final EventDbHelper dbHelper = EventDbHelper.getInstance();

    public static EventTrackerApi getDefault() {
        return EventTrackerFactory.getInstance();
    }

    @Override
    public void loadEvents() {
        // 读取已缓存的事件, 然后清理数据库中的记录.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                List<EventRecord> list = dbHelper.queryEvents();
                if (list != null) {
                    events.addAll(list);
                    // the cached events are reported as new ones are, before their records are cleared
                    for (EventRecord record : list) {
                        SdkManager.getEventReporter().report(record);
                    }
                }
                dbHelper.flushEvents();
            }
        });
    }

    @Override
    public void track(AdEvent event) {
        track(event, false);
    }

    @Override
    public void track(AdEvent event, boolean synchronous) {
        if (event != null && ReportState.isActive()) {
            EventRecord record = new EventRecord(UUID
                    .randomUUID().toString(), event.toJson());
            (synchronous ? SdkManager.getSyncEventReporter() : SdkManager.getEventReporter())
                    .report(record);
        }
    }

    @Override
    public void shutdown() {
        if (executor != null) {
            executor.shutdownNow();
        }
    }

    public static class EventRecord implements Event {

        public final String eventId;
        public final JSONObject payload;

        public EventRecord(String eventId, JSONObject payload) {
            this.eventId = eventId;
            this.payload = payload;
        }

        @Override
        public String getEventId() {
            return eventId;
        }

        public static EventRecord parse(String repr) {
            if (TextUtils.isEmpty(repr)) {
                return null;
            }

            try {
                JSONObject jsonObj = new JSONObject(repr);
                String id = jsonObj.optString(StringResolver.resolve(""), null);
                JSONObject eventObj = jsonObj.optJSONObject(StringResolver.resolve(""));
                if (TextUtils.isEmpty(id) || eventObj == null) {
                    return null;
                }

                return new EventRecord(id, eventObj);
            } catch (Throwable t) {
                return null;
            }
        }

        public String toJson() {
            if (TextUtils.isEmpty(eventId) || payload == null) {
                return null;
            }

            JSONObject obj = new JSONObject();
            String idKey = StringResolver.resolve("");
            try {
                obj.put(idKey, eventId);
            } catch (Throwable ignore) {
                return obj.toString();
            }

            String payloadKey = StringResolver.resolve("");
            try {
                obj.put(payloadKey, payload);
            } catch (Throwable ignore) {
            }
            return obj.toString();
        }
    }
}
