package com.plugin;

import android.content.Context;
import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the outside ad plug-in's event reporter (not its real code): it sends nothing; it logs
 * each event and keeps it, with the thread it came on, in {@link #reports}.
 */
public final class EventReporter {
    public static final List<String> reports = new CopyOnWriteArrayList<>();

    private EventReporter() {
    }

    public static void report(Context context, String type, boolean sync, int count) {
        String report = type + " sync=" + sync + " count=" + count + " thread=" + Thread.currentThread().getName();
        Log.i("EventReporter", report);
        reports.add(report);
    }
}
