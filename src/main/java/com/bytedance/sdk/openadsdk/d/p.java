/*
 * Turns a batch of stored event records into one upload request. It puts each record's b payload
 * into a JSON array, wraps it in an outer object and passes it to l.b, returning that result. It
 * returns null without sending when the list is null or empty or when core.g.d.a() is false.
 */
package com.bytedance.sdk.openadsdk.d;

import com.app.resources.strings.StringDecoder;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 实现批量事件上报
 */
public class p extends h<com.bytedance.sdk.openadsdk.d.a> {
	private com.bytedance.sdk.openadsdk.core.o<com.bytedance.sdk.openadsdk.d.a> l;
	public p(String eventId, String tableName,
					   f eventStorage,
					   com.bytedance.sdk.openadsdk.core.o cache,
					   h.b interval, h.a dataCondition) {
		super(eventId, tableName, eventStorage, cache, interval, dataCondition);
		l = com.bytedance.sdk.openadsdk.core.n.f();
	}
	@Override
	public i a(List<com.bytedance.sdk.openadsdk.d.a> events) {
		// Fetched again here because the constructor's lookup may have returned null.
		if (l == null) {
			l = com.bytedance.sdk.openadsdk.core.n.f();
		}
		if (events == null || events.size() == 0) {
			return null;
		}
		if (!com.bytedance.sdk.openadsdk.core.g.d.a()) {
			return null;
		}
		//组装成上报结构
		JSONObject outerObj = new JSONObject();
		try {
			JSONArray jsonArray = new JSONArray();
			for (com.bytedance.sdk.openadsdk.d.a record : events) {
				jsonArray.put(record.b);
			}
			// Exceptions while building are swallowed, so a partly filled or empty object can
			// still be sent.
			outerObj.put(StringDecoder.resolve(""), jsonArray);
		} catch (Exception e) {
		}
		//调用上报接口
		return l.b(outerObj);
	}
}
