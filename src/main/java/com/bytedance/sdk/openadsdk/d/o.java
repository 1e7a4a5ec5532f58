/*
 * Keeps event records in a local database table through the multipro helper, and keeps a retry
 * count and a flag in the a_4 helper under fixed keys. a(record) inserts a record's id and JSON
 * with the current time and a zero counter. a(maxCount, factor) reads rows back, parsing each JSON
 * text into a record. a(records) and a(records, count, startInsertTime) delete rows by id in
 * chunks of at most 1000; the second also logs how long the insert took. Each database-touching
 * method uses e(), which falls back to core.n.a() when the stored context is null, and c() for the
 * table name.
 */
package com.bytedance.sdk.openadsdk.d;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import androidx.annotation.VisibleForTesting;

import com.app.resources.strings.StringDecoder;
import com.bytedance.sdk.openadsdk.core.c_2;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 实现事件存储到本地缓存
 */
public class o implements f<com.bytedance.sdk.openadsdk.d.a> {
	private final Context b;
	public final c_2 a_4;

	public o(Context context) {
		this.b = context;
		// Built from e() rather than the raw argument, so a null context still yields a working
		// helper.
		a_4 = c_2.a(e());
	}
	/**
	 * 第一个非空字符串
	 *
	 * @param inListStr 第一个非空字符串
	 * @param or        为空时替换的字符串
	 */
	private static String a(String inListStr, String or) {
		// Both null and "" count as empty, so either returns the fallback.
		return TextUtils.isEmpty(inListStr) ? or : inListStr;
	}

	/**
	 * 将列表按每组最多1000个分组，拼接成条件语句
	 */
	private static String a(String sqlAppend, List<?> list, int limitSql, boolean deleteOrUpdate) {
		String inTail = StringDecoder.resolve(deleteOrUpdate ? "" : "");
		String unionRep = StringDecoder.resolve(deleteOrUpdate ? "" : "");
		// Chunk size is capped at 1000 and must be positive, or the divisions below throw
		// ArithmeticException.
		int countPerSql = Math.min(limitSql, 1000);
		int listSize = list.size();
		// Ceiling division. For example, 2500 ids with limitSql 1000 gives countSql 3, covering
		// indexes 0-999, 1000-1999 and 2000-2499.
		int countSql = listSize % countPerSql == 0 ? listSize / countPerSql : listSize / countPerSql + 1;

		StringBuilder unionSqlSB = new StringBuilder();
		for (int sqlIndex = 0; sqlIndex < countSql; sqlIndex++) {
			int subListStart = sqlIndex * countPerSql;
			int subListEnd = Math.min(subListStart + countPerSql, listSize);
			List<?> progressFields = list.subList(subListStart, subListEnd);
			String joinProgressIdContent = a(TextUtils.join(StringDecoder.resolve(""), progressFields), "");
			// The separator goes only between chunks, never before the first.
			if (sqlIndex != 0) {
				unionSqlSB.append(unionRep);
			}
			unionSqlSB.append(sqlAppend);
			unionSqlSB.append(inTail);
			unionSqlSB.append(StringDecoder.resolve(""));
			unionSqlSB.append(joinProgressIdContent);
			unionSqlSB.append(StringDecoder.resolve(""));
		}
		String finalStr = unionSqlSB.toString();
		// An empty list runs no loop iterations, so the result falls back to the prefix, the tail
		// and a fixed suffix.
		return a(finalStr, sqlAppend + inTail + StringDecoder.resolve(""));
	}
	private synchronized void b(int count, long startInsertTime) {
		// Duration runs from the caller's start time, so it covers everything done since the
		// caller captured it.
		long insertDuration = System.currentTimeMillis() - startInsertTime;
		//写库耗时打点
		Context innerContext = e();
		String funcTblName = c();
		String sql = StringDecoder.resolve("");
		// Duration and count are passed as string arguments in that order.
		String[] args = {insertDuration + "", count + ""};
		com.bytedance.sdk.openadsdk.multipro.a.a.a(innerContext, funcTblName, sql, args);
	}

	@VisibleForTesting
	private synchronized void b(List<com.bytedance.sdk.openadsdk.d.a> records) {
		List<String> ids = new LinkedList<>();
		for (com.bytedance.sdk.openadsdk.d.a record : records) {
			ids.add(record.a);
		}
		String delSql =         		StringDecoder.resolve("")
				+ c() + StringDecoder.resolve("")
				+ StringDecoder.resolve("")
				+ StringDecoder.resolve("")
				+ StringDecoder.resolve("")
				+ StringDecoder.resolve("")
				+ StringDecoder.resolve("")
				+ a( StringDecoder.resolve(""), ids, 1000, true);
		// Runs the built statement through the multipro helper with the same context as the other
		// calls.
		com.bytedance.sdk.openadsdk.multipro.a.a.a(e(), delSql);
	}
	public static String f() {
		String sql = StringDecoder.resolve("") +                StringDecoder.resolve("") +
				StringDecoder.resolve("") +
				StringDecoder.resolve("") +
				StringDecoder.resolve("") +
				StringDecoder.resolve("") +
				StringDecoder.resolve("") +
				StringDecoder.resolve("") +
				StringDecoder.resolve("") +
				StringDecoder.resolve("") +
				StringDecoder.resolve("") +
				StringDecoder.resolve("");
		return sql;
	}
	@Override
	public List<com.bytedance.sdk.openadsdk.d.a> a(int maxCount, String factor) {
		Cursor cursor = null;
		String sql = null;
		// The clause is added only when maxCount is positive and factor is non-empty; otherwise
		// sql stays null and is passed as such.
		if (maxCount > 0 && !TextUtils.isEmpty(factor)) {
			sql = factor + StringDecoder.resolve("") + maxCount;
		}
		List<com.bytedance.sdk.openadsdk.d.a> eventRecords = new LinkedList<>();
		try {
			cursor = com.bytedance.sdk.openadsdk.multipro.a.a.a(e(), c(), new String[]{StringDecoder.resolve(""), 			StringDecoder.resolve("")}, null, null, null, null, sql);
			if (cursor != null) {
				while (cursor.moveToNext()) {
					final String id = cursor.getString(cursor.getColumnIndex(StringDecoder.resolve("")));
					String data = cursor.getString(cursor.getColumnIndex( StringDecoder.resolve("")));
					// A row whose text fails to parse as JSON is skipped, so the result can be
					// shorter than the row count.
					try {
						JSONObject jsonObject = new JSONObject(data);
						com.bytedance.sdk.openadsdk.d.a record = new com.bytedance.sdk.openadsdk.d.a(id, jsonObject);
						eventRecords.add(record);
					} catch (JSONException e) {
						continue;
					}
				}
			}
		} finally {
			// The cursor is closed on both normal exit and exceptions.
			if (cursor != null) {
				cursor.close();
			}
		}
		return eventRecords;
	}
	@Override
	public void a(int retryCount) {
		a_4.a(StringDecoder.resolve(""), retryCount);
	}
	@Override
	public synchronized void a(int count, long startInsertTime) {
		b(count, startInsertTime);
	}
	@Override
	public synchronized void a(com.bytedance.sdk.openadsdk.d.a eventRecord) {
		ContentValues contentValues = new ContentValues();
		// Four columns are filled: the record id, its JSON text, the insert time and a counter
		// starting at 0.
		String key = StringDecoder.resolve("");
		String value = eventRecord.a;
		contentValues.put(key, value);
		key = 			StringDecoder.resolve("");
		value = eventRecord.b.toString();
		contentValues.put(key, value);
		key = StringDecoder.resolve("");
		contentValues.put(key, System.currentTimeMillis());
		key = 			StringDecoder.resolve("");
		contentValues.put(key, 0);
		com.bytedance.sdk.openadsdk.multipro.a.a.a(e(), c(), contentValues);
	}
	@Override
	public synchronized void a(List<com.bytedance.sdk.openadsdk.d.a> records) {
		// Returns before any database work when the utility check on the list holds.
		if (com.bytedance.sdk.openadsdk.utils.o.a(records)) {
			return;
		}
		List<String> eventIds = new LinkedList<>();
		for (com.bytedance.sdk.openadsdk.d.a record : records) {
			eventIds.add(record.a);
		}
		String deleteSql =         		StringDecoder.resolve("")
				+ c()
				+ StringDecoder.resolve("")
				+ a( StringDecoder.resolve(""), eventIds, 1000, true);
		com.bytedance.sdk.openadsdk.multipro.a.a.a(e(), deleteSql);
	}
	@Override
	public synchronized void a(List<com.bytedance.sdk.openadsdk.d.a> records, int count, long startInsertTime) {
		if (com.bytedance.sdk.openadsdk.utils.o.a(records)) {
			return;
		}
		// Any exception is swallowed; if deletion throws, the timing call is skipped.
		try {
			b(records);
			b(count, startInsertTime);
		} catch (Exception e) {
		}
	}
	@Override
	public void a(boolean flag) {
		a_4.a(StringDecoder.resolve(""), flag);
	}
	@Override
	public boolean a() {
		// Returns false when the key has no stored value.
		return a_4.b(StringDecoder.resolve(""), false);
	}
	@Override
	public int b() {
		// Returns 0 when no retry count is stored.
		return a_4.b(StringDecoder.resolve(""), 0);
	}
	public String c() {
		return StringDecoder.resolve("");
	}
	public Context e() {
		return b == null ? com.bytedance.sdk.openadsdk.core.n.a() : b;
	}
}
