/*
 * Builds analytics events and hands them to the event logger obtained from SdkManager. Several
 * methods wrap one or a few values in a JSON object, store its text as the event content and call
 * track with a false second argument. Others take a caller's EventBuilder, set a tag and/or a
 * timestamp in seconds, and track it. The two asynchronous methods run on a shared pool and check
 * a flag persisted per label in KeyValueStore, so an event is tracked only when its label was not
 * last reported with the same flag.
 */
package com.bytedance.sdk.openadsdk.report;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.app.resources.StringResolver;
import com.bytedance.sdk.openadsdk.core.KeyValueStore;
import com.bytedance.sdk.openadsdk.core.SdkManager;
import com.bytedance.sdk.openadsdk.report.model.EventBuilder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class EventReporter {
    /**
     * Volatile is required by the double-checked locking in getInstance, so a thread that reads a
     * non-null value also sees a fully constructed object.
     */
    private static volatile EventReporter instance;
    /**
     * Five worker threads shared by reportAsyncOnce and reportAsync; the flag lookup and the
     * logging both run on these threads, not on the caller's.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(5);

    private EventReporter() {
    }

    /**
     * The outer check skips locking once the instance exists; the inner check stops two threads
     * that both saw null from each creating an instance.
     */
    public static EventReporter getInstance() {
        if (instance == null) {
            synchronized (EventReporter.class) {
                if (instance == null) {
                    instance = new EventReporter();
                }
            }
        }
        return instance;
    }

    private boolean isNull(EventBuilder event) {
        return event == null;
    }
    
    // Bit 0x02 marks the key as reported, bit 0x01 holds the flag it was reported with
    private boolean checkAndUpdateFlag(String key, int flag) {
        KeyValueStore keyValueStore = KeyValueStore.getInstance(SdkManager.getContext());
        int currentFlag = keyValueStore.getInt(key, 0);
        // Worked values: stored 0 has bit 0x02 clear, so it reports; stored 0x03 with flag 1 gives
        // 0x03&1 == 1, so it is blocked; stored 0x03 with flag 0 gives 1 != 0, so it reports again
        // and stores 0x02.
        boolean canReport = ((currentFlag & 0x02) == 0) || ((currentFlag & 0x01) != flag);

        if (canReport) {
            // Callers pass only 0 or 1, so 0x02 + flag equals 0x02 | flag, setting the reported
            // bit and the flag bit together.
            keyValueStore.putInt(key, 0x02 + flag);
        }

        return canReport;
    }
    
    public void reportName(String name) {
        JSONObject json = new JSONObject();
        try {
            // A failed put is swallowed, so the event is still tracked with whatever the JSON
            // already holds, possibly "{}".
            json.put(StringResolver.resolve(""), name);
        } catch (Throwable ignored) {
        }
        EventBuilder eventBuilder = EventBuilder.create().setTag(StringResolver.resolve("")).setContent(json.toString());
        SdkManager.getEventLogger().track(eventBuilder, false);
    }

    public void reportDuration(long startTime, long endTime, int code) {
        // The duration keeps the units of the inputs and is negative if endTime precedes
        // startTime; it travels as text in extraData, while both raw times go in the content.
        long duration = endTime - startTime;
        JSONObject json = new JSONObject();
        try {
            json.put(StringResolver.resolve(""), startTime);
            json.put(StringResolver.resolve(""), endTime);
            json.put(StringResolver.resolve(""), code);
        } catch (Throwable ignored) {
        }
        EventBuilder content = EventBuilder.create().setTag(StringResolver.resolve("")).setExtraData(String.valueOf(duration)).setContent(json.toString());
        SdkManager.getEventLogger().track(content, false);
    }

    public void reportWithExtras(String name, int code, String detail) {
        JSONObject json = new JSONObject();
        try {
            json.put(StringResolver.resolve(""), name);
            json.put(StringResolver.resolve(""), code);
            json.put(StringResolver.resolve(""), detail);
        } catch (Throwable ignored) {
        }
        EventBuilder content = EventBuilder.create().setTag(StringResolver.resolve("")).setContent(json.toString());
        SdkManager.getEventLogger().track(content, false);
    }

    public void reportMessage(String message) {
        JSONObject json = new JSONObject();
        try {
            json.put(StringResolver.resolve(""), message);
        } catch (Throwable ignored) {
        }
        EventBuilder content = EventBuilder.create().setTag(StringResolver.resolve("")).setContent(json.toString());
        SdkManager.getEventLogger().track(content, false);
    }

    public void reportJson(String tag, JSONObject json) {
        // A null or empty tag, or a null json, drops the event without any report.
        if (!TextUtils.isEmpty(tag) && json != null) {
            EventBuilder content = EventBuilder.create().setTag(tag).setContent(json.toString());
            SdkManager.getEventLogger().track(content, false);
        }
    }

    public void reportEvent(EventBuilder event) {
        if (isNull(event)) {
            return;
        }
        // This overwrites the seconds timestamp set by the EventBuilder constructor with the time
        // of reporting.
        event.setTimestamp(System.currentTimeMillis() / 1000);
        SdkManager.getEventLogger().track(event);
    }

    public void reportTaggedEvent(EventBuilder event) {
        if (isNull(event)) {
            return;
        }
        // The caller's tag is replaced unconditionally, unlike reportEvent, which keeps it.
        event.setTag(StringResolver.resolve(""));
        event.setTimestamp(System.currentTimeMillis() / 1000);
        SdkManager.getEventLogger().track(event);
    }

    public void reportAsyncOnce(@NonNull final EventBuilder event) {
        // The @NonNull annotation is not enforced at runtime, so a null event is still possible
        // and is ignored here.
        if (isNull(event)) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (isNull(event)) {
                    return;
                }
                // The event label is the KeyValueStore key; reportAsync uses the same key with
                // flag 0, so alternating between the two methods re-reports the label each time.
                if (checkAndUpdateFlag(event.getLabel(), 1)) {
                    event.setTag(StringResolver.resolve(""));
                    SdkManager.getEventLogger().track(event);
                }
            }
        });
    }

    public void reportAsync(@NonNull final EventBuilder event) {
        if (isNull(event)) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (isNull(event)) {
                    return;
                }
                if (checkAndUpdateFlag(event.getLabel(), 0)) {
                    event.setTag(StringResolver.resolve(""));
                    SdkManager.getEventLogger().track(event);
                }
            }
        });
    }

    /**
     * Runs on the caller's thread with no flag check, and keeps the timestamp already on the
     * builder.
     */
    public void reportImmediate(@NonNull EventBuilder event) {
        if (isNull(event)) {
            return;
        }
        event.setTag(StringResolver.resolve(""));
        SdkManager.getEventLogger().track(event);
    }

    public void reportTimed(EventBuilder event) {
        if (isNull(event)) {
            return;
        }
        event.setTag(StringResolver.resolve(""));
        // The tag is set before the timestamp; both overwrite whatever the caller set.
        event.setTimestamp(System.currentTimeMillis() / 1000);
        SdkManager.getEventLogger().track(event);
    }
}
