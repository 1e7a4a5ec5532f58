/*
 * Lazily builds one shared helper that reads cached event rows through a provider client and
 * deletes them. The helper stores the SDK context once it is available. Until then, both
 * queryEvents and flushEvents only retry initialization and return without touching storage.
 * queryEvents turns each row into an EventRecord by parsing one column as JSON. flushEvents
 * deletes rows using the same selection argument 5, so callers read before flushing.
 */
package com.bytedance.sdk.openadsdk.eventcache;

import android.content.Context;
import android.database.Cursor;

import com.app.resources.StringResolver;
import com.bytedance.sdk.openadsdk.core.SdkManager;
import com.bytedance.sdk.openadsdk.multipro.provider.ProviderClient;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class EventDbHelper {

	/**
	 * Set only after a non-null context has been stored, and never reset.
	 */
	private AtomicBoolean initialized = new AtomicBoolean(false);

	/**
	 * The field is volatile so that other threads see a fully constructed instance through the
	 * unlocked check in getInstance.
	 */
	private static volatile EventDbHelper instance;

	private Context appContext;

	private EventDbHelper() {
		init();
	}

	public static EventDbHelper getInstance() {
		if (instance == null) {
			synchronized (EventDbHelper.class) {
				if (instance == null) {
					instance = new EventDbHelper();
				}
			}
		}
		return instance;
	}

	/**
	 * If the SDK context is still null, this returns without setting the flag, so a later call
	 * tries again.
	 */
	public void init() {
		if (initialized.get()) {
			return;
		}

		if (SdkManager.getContext() == null) {
			return;
		}

		appContext = SdkManager.getContext();
		initialized.set(true);
	}

	/**
	 * A call made before initialization only attempts init and deletes nothing, so the caller has
	 * to call again.
	 */
	public synchronized void flushEvents() {
		if (!initialized.get()) {
			init();
			return;
		}

		String table = StringResolver.resolve("");
		String whereClause = StringResolver.resolve("");
		// Any failure of the delete is swallowed, and the caller gets no signal.
		try {
			ProviderClient.delete(appContext, table, whereClause, new String[] {
					String.valueOf(5)
			});
		} catch (Throwable e) {
			// ignored
		}
	}

	/**
	 * The result is never null. It is empty when the helper is uninitialized, the cursor is null,
	 * or there are no rows.
	 */
	public synchronized List<EventTracker.EventRecord> queryEvents() {
		List<EventTracker.EventRecord> records = new LinkedList<EventTracker.EventRecord>();
		if (!initialized.get()) {
			init();
			return records;
		}

		String[] columns = {
				StringResolver.resolve(""),
				StringResolver.resolve("")
		};
		String[] selectionArgs = {
				String.valueOf(5)
		};
		Cursor cursor = ProviderClient.query(appContext, StringResolver.resolve(""), columns,
				StringResolver.resolve(""), selectionArgs, null, null, null);
		if (cursor != null) {
			try {
				while (cursor.moveToNext()) {
					String eventId = cursor.getString(cursor
							.getColumnIndex(StringResolver.resolve("")));
					String payload = cursor.getString(cursor
							.getColumnIndex(StringResolver.resolve("")));
					// A payload that fails to parse skips only that row instead of aborting the
					// whole read.
					try {
						JSONObject payloadObj = new JSONObject(payload);
						records.add(new EventTracker.EventRecord(
								eventId, payloadObj));
					} catch (Exception e) {
						// ignore json parsing exception;
					}
				}
			} finally {
				// Runs even if a column lookup throws, so the cursor is always released.
				cursor.close();
			}
		}

		return records;
	}
}
